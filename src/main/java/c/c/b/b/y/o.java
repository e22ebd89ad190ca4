package c.c.b.b.y;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item click listener of p's popup: sets p's text to the clicked item and closes the popup.
 */
public class o implements AdapterView.OnItemClickListener {

    public final p textView;

    public o(p textView) {
        this.textView = textView;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        p.setTextFromItem(textView, parent.getItemAtPosition(position));
        textView.popup.dismiss();
    }
}
