// Stand-in for a shrunk personalization logger: its personalization holder.
package S5;

public class PersonalizationLogger {
    public final P2.Personalization personalization;

    public PersonalizationLogger(P2.Personalization personalization) {
        this.personalization = personalization;
    }
}
