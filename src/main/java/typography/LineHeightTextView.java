/*
 * Text view that, after applying a text appearance, also applies a line height read from that
 * appearance style, unless the theme boolean textAppearanceLineHeightEnabled is false; that
 * boolean defaults to true when unset.
 */
package typography;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.cynenix.android.R;

import app.widget.CompatTextView;

import app.network3.ScreenUtils;

import io.TextStyleAttributes;

public final class LineHeightTextView extends CompatTextView {

    // Returns the first of the given attributes that resolves to a dimension, following theme attribute references.
    public static int resolveDimension(Context context, TypedArray typedArray, int ...attributes) {
        // -1 means not found; the loop stops at the first non-negative size, so earlier attributes
        // win, and an empty list returns -1.
        int result = -1;
        for (int i = 0; i < attributes.length && result < 0; i++) {
            int attribute = attributes[i];
            TypedValue value = new TypedValue();
            if (typedArray.getValue(attribute, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
                // A TYPE_ATTRIBUTE value is a theme reference whose data holds the referenced
                // attribute id, so it is resolved against the context theme.
                TypedArray ta = context.getTheme().obtainStyledAttributes(new int[]{value.data});
                result = ta.getDimensionPixelSize(0, -1);
                ta.recycle();
            } else {
                result = typedArray.getDimensionPixelSize(attribute, -1);
            }
        }
        return result;
    }

    public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);

        if (!ScreenUtils.resolveThemeBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            return;
        }

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(resId,
                TextStyleAttributes.textAppearanceAttrs);
        // Tries index 1 of textAppearanceAttrs first and falls back to index 2 only when index 1
        // gives a negative size.
        int lineHeight = resolveDimension(getContext(), typedArray, 1, 2);
        typedArray.recycle();

        if (lineHeight >= 0) {
            this.setLineHeight(lineHeight);
        }
    }
}
