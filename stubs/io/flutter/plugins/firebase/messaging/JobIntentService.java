// Stand-in for the shrunk messaging job service: a work engine, a fallback queue, onHandleWork(intent) handles one intent, processorFinished() ends the run.
package io.flutter.plugins.firebase.messaging;

import android.content.Intent;
import java.util.ArrayList;
import java.util.List;
import jobwork.WorkEngine;

public class JobIntentService {

    public WorkEngine workEngine;
    public final ArrayList<Object> fallbackQueue = new ArrayList<>();
    public final List<Intent> handled = new ArrayList<>();
    public boolean finished;

    public void onHandleWork(Intent intent) {
        this.handled.add(intent);
    }

    public void processorFinished() {
        this.finished = true;
    }
}
