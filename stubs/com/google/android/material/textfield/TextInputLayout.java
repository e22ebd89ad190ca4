// Stand-in for Material's TextInputLayout: the layout around a text field that holds its hint.
package com.google.android.material.textfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {

    /** Whether the hint is enabled. */
    public boolean B = true;

    public final CharSequence hint;
    public final ImageButton endIconView;

    public TextInputLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, new int[]{android.R.attr.hint});
        this.hint = attributes.getText(0);
        attributes.recycle();
        this.endIconView = new ImageButton(context);
    }

    public CharSequence getHint() {
        return B ? hint : null;
    }

    public ImageButton getEndIconView() {
        return endIconView;
    }
}
