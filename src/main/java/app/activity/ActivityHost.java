/*
 * Host with a ready flag that the static onReady sets on a given instance.
 */
package app.activity;

public class ActivityHost {

    public boolean ready;

    public static void onReady(ActivityHost host) {
        host.ready = true;
    }
}
