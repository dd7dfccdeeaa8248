/*
 * Declares callbacks a job-service host implements: intent handling, job start, and per-type
 * support checks.
 */
package app.flags;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobServiceCallbacks {

    void handleIntent(Intent intent);
    void onStartJob(JobParameters params);
    boolean isSupported(int type);

}
