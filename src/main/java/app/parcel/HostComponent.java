package app.parcel;

// A part of the measurement host that may only be used on its worker, once ready.
public class HostComponent {

    public final AdsManager host;
    public boolean ready = true;

    public HostComponent(AdsManager host) {
        this.host = host;
    }

    public void checkOnWorker() {
        this.host.worker.checkOnWorker();
    }

    public void checkReady() {
        if (!this.ready) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
