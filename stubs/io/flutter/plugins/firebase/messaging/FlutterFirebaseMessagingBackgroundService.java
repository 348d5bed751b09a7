// Stand-in for the messaging plugin's background service: flutterBackgroundExecutor runs message intents in the background and counts the latch down.
package io.flutter.plugins.firebase.messaging;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class FlutterFirebaseMessagingBackgroundService {
    public static final class BackgroundRunner {
        public final List<Intent> handled = new ArrayList<>();

        public synchronized void executeDartCallbackInBackgroundIsolate(Intent intent, CountDownLatch latch) {
            this.handled.add(intent);
            if (latch != null) {
                latch.countDown();
            }
        }
    }

    public static final BackgroundRunner flutterBackgroundExecutor = new BackgroundRunner();
}
