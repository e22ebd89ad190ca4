// Stand-in for the support library's dropdown popup (ListPopupWindow under its short name).
package b.b.h;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

public class j0 {

    /** The popup window. */
    public PopupWindow A;
    /** The list that shows the adapter's items; made on the first show. */
    public ListView d;
    /** The view the popup is anchored at. */
    public View q;
    /** Receives clicks on the list's items. */
    public AdapterView.OnItemClickListener r;

    public final Context context;
    public ListAdapter adapter;

    public j0(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        this.context = context;
        this.A = new PopupWindow(context, attributeSet, defStyleAttr, defStyleRes);
    }

    /** Sets whether the popup takes the focus. */
    public void r(boolean modal) {
        A.setFocusable(modal);
    }

    public void o(ListAdapter listAdapter) {
        this.adapter = listAdapter;
        if (d != null) {
            d.setAdapter(listAdapter);
        }
    }

    /** Whether the popup is showing. */
    public boolean b() {
        return A.isShowing();
    }

    /** The popup's background drawable. */
    public Drawable e() {
        return A.getBackground();
    }

    public void show() {
        if (d == null) {
            d = new ListView(context);
            A.setContentView(d);
        }
        d.setAdapter(adapter);
        d.setOnItemClickListener(r);
        A.showAsDropDown(q);
    }

    public void dismiss() {
        A.dismiss();
    }
}
