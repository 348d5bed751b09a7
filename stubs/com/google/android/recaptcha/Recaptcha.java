// Stand-in for the bot-protection entry point: hands back a client for the given site key.
package com.google.android.recaptcha;

import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class Recaptcha {
    public static Task<RecaptchaTasksClient> fetchTaskClient(Application application, String siteKey) {
        return Tasks.forResult(new RecaptchaTasksClient(application, siteKey));
    }
}
