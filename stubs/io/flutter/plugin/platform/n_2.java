// Stand-in for a shrunk platform-views class: records the flag it was last given through e(boolean).
package io.flutter.plugin.platform;

public class n_2 {

    public Boolean lastFlag;

    public void e(boolean flag) {
        this.lastFlag = flag;
    }
}
