/*
 * A plain Activity subclass that adds no behaviour of its own.
 */
package app.fragment;

import android.app.Activity;

public class HostActivity extends Activity {
}
