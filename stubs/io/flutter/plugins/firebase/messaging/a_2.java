// Stand-in for the shrunk messaging job service: a work engine, a fallback list, c(intent) handles one intent, d() ends the run.
package io.flutter.plugins.firebase.messaging;

import android.content.Intent;
import java.util.ArrayList;
import java.util.List;
import jobwork.WorkEngine;

public class a_2 {

    public WorkEngine a_3;
    public final ArrayList<Object> e = new ArrayList<>();
    public final List<Intent> handled = new ArrayList<>();
    public boolean finished;

    public void c(Intent intent) {
        this.handled.add(intent);
    }

    public void d() {
        this.finished = true;
    }
}
