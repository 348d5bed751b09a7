package app.plugin.bridge;

import android.os.IBinder;

public interface h_2 {
    Object b(IBinder binder) throws Exception;
}
