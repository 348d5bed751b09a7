// Stand-in for the reCAPTCHA verification activity (its static U is only read for class initialization).
package com.google.firebase.auth.internal;

import android.app.Activity;

public class RecaptchaActivity extends Activity {
    public static long U;
}
