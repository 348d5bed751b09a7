/*
 * An immutable pair of width and height values.
 */
package render;

public final class SizeInfo {
    public final int width;
    public final int height;

    public SizeInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
