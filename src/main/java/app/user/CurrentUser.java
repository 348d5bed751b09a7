package app.user;

/** The signed-in user of an auth instance. */
public abstract class CurrentUser {
}
