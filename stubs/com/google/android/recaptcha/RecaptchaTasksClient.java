// Stand-in for the bot-protection client: the application and site key it was made for.
package com.google.android.recaptcha;

import android.app.Application;

public class RecaptchaTasksClient {
    public final Application application;
    public final String siteKey;

    public RecaptchaTasksClient(Application application, String siteKey) {
        this.application = application;
        this.siteKey = siteKey;
    }
}
