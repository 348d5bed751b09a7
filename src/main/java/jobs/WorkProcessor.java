/*
 * Holds a service object and an Android Handler together, both fixed at construction.
 */
package jobs;

import android.os.Handler;

public final class WorkProcessor {

    public final Object service;
    public final Handler handler;

    public WorkProcessor(Object service, Handler handler) {
        this.service = service;
        this.handler = handler;
    }
}
