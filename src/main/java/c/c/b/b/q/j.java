package c.c.b.b.q;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public class j {

    /**
     * Obtains the styled attributes of a view from its attribute set, style attribute and default
     * style.
     */
    public static TypedArray obtainStyledAttributes(Context context, AttributeSet attributeSet, int[] attrs, int defStyleAttr, int defStyleRes) {
        return context.obtainStyledAttributes(attributeSet, attrs, defStyleAttr, defStyleRes);
    }
}
