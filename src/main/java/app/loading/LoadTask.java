package app.loading;

import java.io.IOException;

/** One load of an owner: it either finishes or its owner fails with an error. */
public final class LoadTask {
    public final Owner owner = new Owner();
    public boolean finished;

    public void finish() {
        this.finished = true;
    }

    public static final class Owner {
        public IOException error;

        public void fail(IOException error) {
            this.error = error;
        }
    }
}
