// Stand-in for a shrunk styleable table: imageView lists the image-view attributes (background, src, tint, tintMode).
package h;

public final class StyleableAttrs {
    public static final int[] imageView = {android.R.attr.background, android.R.attr.src, android.R.attr.tint,
            android.R.attr.tintMode};
}
