/*
 * Checks that each new InstanceRegistry adds itself to the static instances collection, so both of
 * the two constructed objects are found there.
 */
package app.webview;

import static org.junit.Assert.*;

import org.junit.Test;

public class InstanceRegistryTest {

    @Test
    public void everyInstanceIsKept() {
        InstanceRegistry first = new InstanceRegistry();
        InstanceRegistry second = new InstanceRegistry();
        assertTrue(InstanceRegistry.instances.contains(first));
        assertTrue(InstanceRegistry.instances.contains(second));
    }
}
