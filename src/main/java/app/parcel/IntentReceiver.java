/*
 * A callback that receives an Intent through onIntent.
 */
package app.parcel;

import android.content.Intent;

public interface IntentReceiver {
    void onIntent(Intent intent);
}
