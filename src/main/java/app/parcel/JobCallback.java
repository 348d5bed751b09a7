/*
 * A callback told through onJobFinished that a job with these parameters has finished.
 */
package app.parcel;

import android.app.job.JobParameters;

public interface JobCallback {
    void onJobFinished(JobParameters params);
}
