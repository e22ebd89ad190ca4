// Stand-in for the Facebook Audience Network SDK: the view of a native ad's image or icon.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MediaView extends View {

    public MediaView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
