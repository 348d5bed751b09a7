/*
 * Styling model for a native ad template. Style groups a template type with a main background and
 * four TextStyles. Each TextStyle holds a background color, a text color, a FontStyle and an
 * optional size. AdManager is told of a loaded ad by its id, together with its ResponseInfo.
 * templateView is the only mutable field and stays null until it is assigned.
 */
package app.ads;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.ResponseInfo;

/** A native ad slot: its id, context, the styles asked for, the manager told of loads, and the rendered template. */
public final class NativeAdHolder {
    public final int adId;
    public final Context context;
    public final Style templateStyle;
    public final AdManager adManager;
    public TemplateView templateView;

    public NativeAdHolder(int adId, Context context, Style templateStyle, AdManager adManager) {
        this.adId = adId;
        this.context = context;
        this.templateStyle = templateStyle;
        this.adManager = adManager;
    }

    public interface AdManager {
        /**
         * Passing the id lets a single manager serve many holders and tell which one loaded.
         */
        void onAdLoaded(int adId, ResponseInfo responseInfo);
    }

    public static final class TemplateType {
        public final int layoutId;

        public TemplateType(int layoutId) {
            this.layoutId = layoutId;
        }
    }

    public enum FontStyle {
        NORMAL, BOLD, ITALIC, MONOSPACE;

        /**
         * Maps each style to a stock Typeface, and NORMAL falls through to Typeface.DEFAULT.
         * ITALIC is built from the default family with the italic style flag, because Typeface has
         * no ready-made italic constant.
         */
        public Typeface typeface() {
            switch (this) {
                case BOLD:
                    return Typeface.DEFAULT_BOLD;
                case ITALIC:
                    return Typeface.defaultFromStyle(Typeface.ITALIC);
                case MONOSPACE:
                    return Typeface.MONOSPACE;
                default:
                    return Typeface.DEFAULT;
            }
        }
    }

    public static final class TextStyle {
        public final ColorDrawable backgroundColor;
        public final ColorDrawable textColor;
        public final FontStyle fontStyle;
        /**
         * The size is boxed, so it may be null. textSize returns it as it is, so callers must
         * check for null before unboxing it to a float.
         */
        private final Float size;

        public TextStyle(ColorDrawable backgroundColor, ColorDrawable textColor, FontStyle fontStyle, Float size) {
            this.backgroundColor = backgroundColor;
            this.textColor = textColor;
            this.fontStyle = fontStyle;
            this.size = size;
        }

        public Float textSize() {
            return this.size;
        }
    }

    /**
     * The constructor accepts null for any color or text style and checks nothing.
     */
    public static final class Style {
        public final TemplateType templateType;
        public final ColorDrawable mainBackgroundColor;
        public final TextStyle callToActionStyle;
        public final TextStyle primaryTextStyle;
        public final TextStyle secondaryTextStyle;
        public final TextStyle tertiaryTextStyle;

        public Style(TemplateType templateType, ColorDrawable mainBackgroundColor, TextStyle callToActionStyle,
                TextStyle primaryTextStyle, TextStyle secondaryTextStyle, TextStyle tertiaryTextStyle) {
            this.templateType = templateType;
            this.mainBackgroundColor = mainBackgroundColor;
            this.callToActionStyle = callToActionStyle;
            this.primaryTextStyle = primaryTextStyle;
            this.secondaryTextStyle = secondaryTextStyle;
            this.tertiaryTextStyle = tertiaryTextStyle;
        }
    }
}
