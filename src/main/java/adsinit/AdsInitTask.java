/*
 * Wraps a Runnable and runs it synchronously on the caller's thread when zzc is called.
 */
package adsinit;

public final class AdsInitTask {

    public final Runnable work;

    public AdsInitTask(Runnable work) {
        this.work = work;
    }

    public void zzc() {
        this.work.run();
    }
}
