/*
 * A BoundComponent for the hub that adds nothing beyond passing the hub to its superclass.
 */
package app.parcel;

import app.base.BoundComponent;

public final class ApiComponent extends BoundComponent {
    public ApiComponent(AdsManager hub) {
        super(hub);
    }
}
