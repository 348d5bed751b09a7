// Stand-in for a shrunk signed-in user base type.
package i5;

public abstract class FirebaseUser extends app.user.CurrentUser {
}
