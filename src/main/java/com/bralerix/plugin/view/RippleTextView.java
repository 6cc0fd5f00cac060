/*
 * Gives the text view the theme's selectable-item background so that presses ripple, unless the
 * layout has already set a background.
 */
package com.bralerix.plugin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text button that ripples when pressed.
 */
public class RippleTextView extends AppCompatTextView {
    public RippleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedValue ripple = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, ripple, true);
        // A zero resource id means the theme did not resolve the attribute, so the background is
        // left as it is.
        if (getBackground() == null && ripple.resourceId != 0) {
            setBackgroundResource(ripple.resourceId);
        }
    }
}
