/*
 * Single-method interface for a click notification that carries no data.
 */
package ads.bridge;

public interface ClickCallback {
    void onClicked();
}
