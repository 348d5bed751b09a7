package recycler;

// Animates item changes of a list.
public class ItemAnimation {

    public long moveDuration = 250L;
    public long changeDuration = 250L;
}
