// Stand-in for Play services' measurement upload job service: the job that JobManager schedules; a started job finishes through the project's ActionRunnable kind 20.
package com.google.android.gms.measurement;

import android.app.job.JobParameters;
import android.app.job.JobService;

import app.holder.ServiceHolder;
import app.parcel.JobCallback;
import app.tasks2.ActionRunnable;

public final class AppMeasurementJobService extends JobService implements JobCallback {

    @Override
    public boolean onStartJob(JobParameters params) {
        new ActionRunnable(20, new ServiceHolder(this), params).run();
        return true;
    }

    @Override
    public void onJobFinished(JobParameters params) {
        jobFinished(params, false);
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
