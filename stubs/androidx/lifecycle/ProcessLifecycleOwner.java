// Stand-in for the process-wide lifecycle owner: counts started/resumed activities and dispatches process events.
package androidx.lifecycle;

public class ProcessLifecycleOwner {

    public int startedCounter;
    public int resumedCounter;
    public boolean pauseSent = true;
    public boolean stopSent = true;
    public final LifecycleRegistry registry = new LifecycleRegistry();
}
