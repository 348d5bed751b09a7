package app.android;

// A delayed resumption posted on a HandlerDispatcher.
public final class ResumeRunnable implements Runnable {

    public final Runnable resume;

    public ResumeRunnable(Runnable resume) {
        this.resume = resume;
    }

    @Override
    public void run() {
        this.resume.run();
    }
}
