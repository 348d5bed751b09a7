/*
 * Schedules the upload job through JobScheduler and reports whether client upload is possible. The
 * result depends on whether a scheduler is present and on the CLIENT_UPLOAD flag.
 */
package app.parcel;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import com.google.android.gms.internal.measurement.zzih;

public final class JobManager extends ScionComponent {
    public JobScheduler jobScheduler;

    public JobManager(AdsManager manager) {
        super(manager);
    }

    @Override
    public boolean onInitialize() {
        return true;
    }

    public zzih getUploadEligibility() {
        if (this.jobScheduler == null) {
            // The scheduler is checked first, so a missing scheduler is reported even when the
            // flag is on.
            return zzih.MISSING_JOB_SCHEDULER;
        }
        return ((AdsManager) this.host).config.isEnabled(null, Flags.CLIENT_UPLOAD) ? zzih.CLIENT_UPLOAD_ELIGIBLE : zzih.CLIENT_UPLOAD_DISABLED;
    }

    public void scheduleUpload(Long delayMillis) {
        Context context = ((AdsManager) this.host).context;
        ComponentName service = new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementJobService");
        // The job id is the package name's hash, so each schedule replaces this app's previous
        // job. The deadline is twice the minimum delay; for example, a 500 ms delay gets a 1000 ms
        // deadline.
        JobInfo job = new JobInfo.Builder(context.getPackageName().hashCode(), service)
                .setMinimumLatency(delayMillis)
                .setOverrideDeadline(delayMillis * 2)
                .build();
        this.jobScheduler.schedule(job);
    }
}
