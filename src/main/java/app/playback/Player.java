package app.playback;

/** A player and the controller that hears about its audio sink. */
public final class Player {
    public final Controller controller = new Controller();

    public static final class Controller {
        public int sinkReleases;

        public void onSinkReleased() {
            this.sinkReleases++;
        }
    }
}
