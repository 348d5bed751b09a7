/*
 * Each category carries a raw int equal to its declaration position.
 */
package messages;

public enum CategoryType {
    GENERAL(0), MEDIA(1), SYSTEM(2);

    public final int raw;

    CategoryType(int raw) {
        this.raw = raw;
    }
}
