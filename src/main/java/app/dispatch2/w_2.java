package app.dispatch2;

// Item state: the query (d), a changed flag (R) and how often it was refreshed (z()).
public final class w_2 {
    public final q_2 d = new q_2();
    public boolean R;
    public int refreshes;

    public void z() {
        this.refreshes++;
    }
}
