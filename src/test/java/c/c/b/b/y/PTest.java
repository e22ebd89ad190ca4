/*
 * Robolectric tests for p. They check that p takes its hint from an enclosing TextInputLayout and
 * drops its key listener for inputType none. They check that it widens to its longest item among
 * indices 0 to 14 when measured under an AT_MOST bound, and that a dropdown click picks the
 * clicked item. They also check that a_2.wrap applies a materialThemeOverlay once. Views are built
 * inside a plain Activity so they are attached, measured and shown as on a device.
 */
package c.c.b.b.y;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import b.b.g.c_2;

import c.c.b.b.z.a.a_2;

import com.dranevex.multi3dcube.livewallpaper.R;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PTest {

    /**
     * JUnit makes a new PTest instance for each test, so each test gets its own activity.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * The TextInputLayout carries the hint Colour, and p is added to it as a child. Making the
     * layout the content view attaches p to a window, so a popup can show.
     */
    p inLayout(String inputType) {
        TextInputLayout layout = new TextInputLayout(activity, Robolectric.buildAttributeSet().addAttribute(android.R.attr.hint, "Colour").build());
        p view = new p(activity, Robolectric.buildAttributeSet().addAttribute(android.R.attr.inputType, inputType).build());
        layout.addView(view);
        activity.setContentView(layout);
        return view;
    }

    @Test
    public void takesHintFromLayoutAndIsPickOnlyWithInputTypeNone() {
        p view = inLayout("none");
        assertEquals("Colour", view.getHint());
        // With inputType none, no key listener is expected, so the text can only change by picking
        // an item. With text, a listener remains.
        assertNull(view.getKeyListener());
        assertNotNull(inLayout("text").getKeyListener());
    }

    /**
     * Fills the adapter with 30 one-letter items and puts one long item at index longItem. It then
     * measures with an AT_MOST width bound and an unbounded height, and returns the resulting
     * width.
     */
    int measuredWidth(p view, int longItem, int atMost) {
        String[] items = Collections.nCopies(30, "a").toArray(new String[0]);
        items[longItem] = "a much longer item than all the others";
        view.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
        view.measure(View.MeasureSpec.makeMeasureSpec(atMost, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredWidth();
    }

    @Test
    public void widensToFitTheFirstFifteenItemsUnderAtMost() {
        p view = inLayout("none");
        // A long item at index 15 does not change the width, but one at index 14 does. For
        // example, the long text at 14 gives a width larger than shortItems.
        int shortItems = measuredWidth(view, 15, 5000);
        int longItem = measuredWidth(view, 14, 5000);
        assertTrue(longItem > shortItems);
        // With the bound only one pixel above the short width, the wider result is clipped to
        // exactly shortItems + 1.
        assertEquals(shortItems + 1, measuredWidth(view, 14, shortItems + 1));
    }

    @Test
    public void showsPopupDirectlyUnderTouchExplorationAndPicksTheClickedItem() {
        // Touch exploration is turned on before the view is built. showDropDown is then expected
        // to show the popup directly.
        shadowOf((AccessibilityManager) activity.getSystemService(Context.ACCESSIBILITY_SERVICE)).setTouchExplorationEnabled(true);
        p view = inLayout("none");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[]{"red", "green", "blue"});
        view.setAdapter(adapter);
        view.showDropDown();
        assertTrue(view.popup.isShowing());
        ListView list = view.popup.getListView();
        // Clicking position 1 is expected to copy green into the text and dismiss the popup.
        list.performItemClick(null, 1, 1);
        assertEquals("green", view.getText().toString());
        assertFalse(view.popup.isShowing());
    }

    @Test
    public void themeOverlayWrapsTheContextOnce() {
        AttributeSet overlay = Robolectric.buildAttributeSet().addAttribute(R.attr.materialThemeOverlay, "@style/Widget.AppCompat.AutoCompleteTextView").build();
        Context wrapped = a_2.wrap(activity, overlay, 0, 0);
        // The wrapped context is a c_2 whose field a holds the overlay style's resource id.
        assertEquals(R.style.Widget_AppCompat_AutoCompleteTextView, ((c_2) wrapped).a);
        // Wrapping an already wrapped context returns the same object, so overlays are not
        // stacked. An attribute set with no overlay returns the activity itself.
        assertSame(wrapped, a_2.wrap(wrapped, overlay, 0, 0));
        assertSame(activity, a_2.wrap(activity, Robolectric.buildAttributeSet().build(), 0, 0));
    }
}
