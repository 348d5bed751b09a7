// Stand-in for the transport runtime's job service: records the job it was started with.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class JobInfoSchedulerService extends JobService {
    public static int a;

    public JobParameters started;

    @Override
    public boolean onStartJob(JobParameters params) {
        this.started = params;
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        this.started = null;
        return false;
    }
}
