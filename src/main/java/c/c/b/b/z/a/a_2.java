/*
 * Gives a view's context the materialThemeOverlay found in its attributes or default style by
 * building a c_2 from the context and that overlay id, then applies any theme set in the XML on
 * top. When no overlay is given, or the context is already a c_2 whose a equals that id, the
 * context is returned as is, so nested views don't stack identical wrappers.
 */
package c.c.b.b.z.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import b.b.g.c_2;

import com.dranevex.multi3dcube.livewallpaper.R;

public class a_2 {
    /**
     * Index 0 is the platform theme attribute and index 1 the app's own; wrap reads them by
     * position.
     */
    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
    public static final int[] overlayAttrs = {R.attr.materialThemeOverlay};

    public static Context wrap(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        int resourceId;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, overlayAttrs, defStyleAttr, defStyleRes);
        // 0 means no overlay was given.
        int resourceId2 = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.recycle();
        boolean alreadyWrapped = (context instanceof c_2) && ((c_2) context).a == resourceId2;
        if (resourceId2 == 0 || alreadyWrapped) {
            return context;
        }
        c_2 wrapper = new c_2(context, resourceId2);
        // The theme attributes are read through the original context from the XML set, not through
        // the wrapper.
        TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(attributeSet, themeAttrs);
        int resourceId3 = obtainStyledAttributes2.getResourceId(0, 0);
        int resourceId4 = obtainStyledAttributes2.getResourceId(1, 0);
        obtainStyledAttributes2.recycle();
        // The first attribute of themeAttrs wins over the second when both are set.
        if (resourceId3 != 0) {
            resourceId = resourceId3;
        } else {
            resourceId = resourceId4;
        }
        if (resourceId != 0) {
            // applyStyle with force true lets values from the XML theme replace the ones the
            // overlay set.
            wrapper.getTheme().applyStyle(resourceId, true);
        }
        return wrapper;
    }
}
