package app.fragment;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

/** The permission requests waiting for a result, oldest first, and the active fragments by their "who" id. */
public final class FragmentController {
    public final ArrayDeque<PendingRequest> pendingLaunches = new ArrayDeque<>();
    public final FragmentStore fragmentStore = new FragmentStore();

    public static final class PendingRequest {
        public final String who;

        public PendingRequest(String who) {
            this.who = who;
        }
    }

    public static final class FragmentStore {
        public final Map<String, Object> active = new HashMap<>();

        public Object findActiveFragment(String who) {
            return this.active.get(who);
        }
    }
}
