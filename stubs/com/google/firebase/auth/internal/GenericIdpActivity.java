// Stand-in for the identity-provider sign-in activity (its static U is only read for class initialization).
package com.google.firebase.auth.internal;

import android.app.Activity;

public class GenericIdpActivity extends Activity {
    public static long U;
}
