package app.plugin.bridge;

import android.util.Log;

public class d_2 {
    public static final d_2 c = new d_2("AuthUtil");

    public final String a;

    public d_2(String tag) {
        this.a = tag;
    }

    public void f(String message) {
        Log.w(this.a, message);
    }
}
