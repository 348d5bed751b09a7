/*
 * Plain settings holder for a native ad template: background drawables, text colours, typefaces
 * and sizes for the main area and four text slots.
 */
package app.templates;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;

/** The styles a native ad template applies; null or 0 leaves the template's own. */
public final class TemplateStyle {
    public ColorDrawable mainBackgroundColor;
    public ColorDrawable callToActionBackgroundColor;
    /**
     * Colours are primitive ints, so the unset value is 0 rather than null.
     */
    public int callToActionTextColor;
    public Typeface callToActionTypeface;
    /**
     * Sizes are boxed Float so that null can mark them as unset.
     */
    public Float callToActionTextSize;
    public ColorDrawable primaryTextBackgroundColor;
    public int primaryTextColor;
    public Typeface primaryTextTypeface;
    public Float primaryTextSize;
    public ColorDrawable secondaryTextBackgroundColor;
    public int secondaryTextColor;
    public Typeface secondaryTextTypeface;
    public Float secondaryTextSize;
    public ColorDrawable tertiaryTextBackgroundColor;
    public int tertiaryTextColor;
    public Typeface tertiaryTextTypeface;
    public Float tertiaryTextSize;
}
