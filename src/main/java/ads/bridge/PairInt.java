/*
 * Copies the two ints of a RequestConfig into its own final fields, primary to first and secondary
 * to second.
 */
package ads.bridge;

import ads.RequestConfig;

public final class PairInt {
    public final int first;
    public final int second;

    public PairInt(RequestConfig config) {
        this.first = config.primary;
        this.second = config.secondary;
    }
}
