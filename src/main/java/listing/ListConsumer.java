/*
 * Callback that takes a raw-typed ArrayList and returns nothing.
 */
package listing;

import java.util.ArrayList;

public interface ListConsumer {
    void accept(ArrayList list);
}
