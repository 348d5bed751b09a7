// Stand-in for a shrunk styleable table: e lists the image-view attributes (background, src, tint, tintMode).
package h;

public final class a_2 {
    public static final int[] e = {android.R.attr.background, android.R.attr.src, android.R.attr.tint,
            android.R.attr.tintMode};
}
