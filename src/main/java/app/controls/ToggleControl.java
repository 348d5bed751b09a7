/*
 * Holds a checked flag; setChecked stores it with no other effect.
 */
package app.controls;

public class ToggleControl {

    public boolean checked;

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
