/*
 * Abstract common supertype that PendingIntentAction extends; it adds nothing to ParcelableBase.
 */
package action;

import app.base.ParcelableBase;

public abstract class PendingAction extends ParcelableBase {
}
