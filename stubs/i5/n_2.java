// Stand-in for a shrunk signed-in user base type.
package i5;

public abstract class n_2 extends app.user.CurrentUser {
}
