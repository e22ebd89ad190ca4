// Stand-in for the support library's AutoCompleteTextView (AppCompatAutoCompleteTextView under its short name).
package b.b.h;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

public class d extends AutoCompleteTextView {

    public d(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
