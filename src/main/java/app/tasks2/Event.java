package app.tasks2;

public final class Event {
    public final String name;

    public Event(String name) {
        this.name = name;
    }
}
