/*
 * Holds the context, name, callback and flag that an open helper is built from, each fixed at
 * construction; the class stores them and does nothing else with them.
 */
package databaseimpl;

import android.content.Context;

import database.OpenHelper;
import tasks.TaskCallback;

public final class DefaultOpenHelper implements OpenHelper {
    public final Context context;
    public final String name;
    public final TaskCallback callback;
    public final boolean flag;

    public DefaultOpenHelper(Context context, String name, TaskCallback callback, boolean flag) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.flag = flag;
    }
}
