// Stand-in for the support library's themed context wrapper (ContextThemeWrapper under its short name).
package b.b.g;

import android.content.Context;
import android.view.ContextThemeWrapper;

public class c_2 extends ContextThemeWrapper {

    /** The theme resource this wrapper was made with. */
    public int a;

    public c_2(Context context, int themeResId) {
        super(context, themeResId);
        this.a = themeResId;
    }
}
