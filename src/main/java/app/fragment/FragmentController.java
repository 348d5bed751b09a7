package app.fragment;

import android.app.Fragment;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

/** The permission requests waiting for a result, oldest first, and the active fragments by their "who" id. */
public final class FragmentController {
    public final ArrayDeque<PendingRequest> pendingLaunches = new ArrayDeque<>();
    public final FragmentStore fragmentStore = new FragmentStore();

    public static final class PendingRequest {
        public final String who;
        public final int requestCode;

        public PendingRequest(String who, int requestCode) {
            this.who = who;
            this.requestCode = requestCode;
        }
    }

    public static final class FragmentStore {
        public final Map<String, Fragment> active = new HashMap<>();

        public Fragment findActiveFragment(String who) {
            return this.active.get(who);
        }
    }
}
