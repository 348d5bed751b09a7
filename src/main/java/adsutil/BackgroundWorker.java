package adsutil;

// Ads background work, bound to the thread that runs it.
public final class BackgroundWorker {

    public final Runnable work;
    public Thread thread;

    public BackgroundWorker(Runnable work) {
        this.work = work;
    }

    public static void zzc(BackgroundWorker worker, Thread thread) {
        worker.thread = thread;
    }

    public void zza() {
        this.work.run();
    }
}
