/*
 * Drop-down text field that pairs AutoCompleteTextView with its own ListPopupWindow and works with
 * an enclosing TextInputLayout. The constructor themes the context through a_2.wrap, drops the key
 * listener for TYPE_NULL input, and builds a modal popup anchored to this view that uses the same
 * adapter. setAdapter keeps the two lists in step. findTextInputLayout walks up the parents, and
 * getHint, onAttachedToWindow and onMeasure use it to borrow the layout's hint and to widen the
 * field to fit the widest item plus the end icon.
 */
package c.c.b.b.y;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;

import c.c.b.b.q.j;
import c.c.b.b.z.a.a_2;

import com.google.android.material.textfield.TextInputLayout;
import com.dranevex.multi3dcube.livewallpaper.R;

import java.util.Locale;

public class p extends AutoCompleteTextView {

    public final AccessibilityManager accessibilityManager;
    public final ListPopupWindow popup;
    public final Rect popupPadding = new Rect();

    public p(Context context, AttributeSet attributeSet) {
        // The themed context has to be built inside the super call because super must come first;
        // getContext() afterwards returns that wrapped context.
        super(a_2.wrap(context, attributeSet, R.attr.autoCompleteTextViewStyle, 0), attributeSet, R.attr.autoCompleteTextViewStyle);
        Context themedContext = getContext();
        TypedArray attributes = j.obtainStyledAttributes(themedContext, attributeSet, R.styleable.AutoCompleteTextView, R.attr.autoCompleteTextViewStyle, R.style.Widget_AppCompat_AutoCompleteTextView);
        // When inputType is set and equals TYPE_NULL, the key listener is removed, so text can only
        // be picked, not typed.
        if (attributes.hasValue(R.styleable.AutoCompleteTextView_android_inputType) && attributes.getInt(R.styleable.AutoCompleteTextView_android_inputType, InputType.TYPE_NULL) == InputType.TYPE_NULL) {
            setKeyListener(null);
        }
        // This may be null when the service is missing, and showDropDown treats null as touch
        // exploration being off.
        this.accessibilityManager = (AccessibilityManager) themedContext.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // The popup is built on the themed context so its style follows the field's theme.
        this.popup = new ListPopupWindow(themedContext, null, R.attr.listPopupWindowStyle, 0);
        popup.setModal(true);
        popup.setAnchorView(this);
        // INPUT_METHOD_NOT_NEEDED lets the popup extend over the area of the soft keyboard.
        popup.setInputMethodMode(ListPopupWindow.INPUT_METHOD_NOT_NEEDED);
        // This takes whatever adapter is set at this point; setAdapter gives the popup the new one
        // later.
        popup.setAdapter(getAdapter());
        popup.setOnItemClickListener(new o(this));
        // The attributes are recycled only after both inputType reads are done.
        attributes.recycle();
    }

    /**
     * From API 17, setText with filter false sets the text without running the filter. Older
     * releases lack that overload, so the adapter is taken off during setText to keep filtering
     * from running, and is then put back.
     */
    public static void setTextFromItem(p textView, Object selectedItem) {
        if (Build.VERSION.SDK_INT >= 17) {
            textView.setText(textView.convertSelectionToString(selectedItem), false);
            return;
        }
        ListAdapter adapter = textView.getAdapter();
        textView.setAdapter(null);
        textView.setText(textView.convertSelectionToString(selectedItem));
        // The intersection cast meets setAdapter's generic bound and is checked at run time
        // against both types.
        textView.setAdapter((ListAdapter & Filterable) adapter);
    }

    /**
     * Returns the nearest TextInputLayout ancestor, or null when there is none; every call walks
     * the parent chain again.
     */
    public final TextInputLayout findTextInputLayout() {
        for (ViewParent parent = getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof TextInputLayout) {
                return (TextInputLayout) parent;
            }
        }
        return null;
    }

    public CharSequence getHint() {
        TextInputLayout textInputLayout = findTextInputLayout();
        // The layout's hint is used only when the layout exists and its B is true; otherwise the
        // field's own hint is returned.
        return (textInputLayout == null || !textInputLayout.B) ? super.getHint() : textInputLayout.getHint();
    }

    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        TextInputLayout textInputLayout = findTextInputLayout();
        // On one manufacturer's devices an empty hint is set when the field has none and the
        // layout's B is true; the name is lowercased with Locale.ENGLISH so locale rules can't
        // change the match.
        if (textInputLayout != null && textInputLayout.B && super.getHint() == null && Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals("meizu")) {
            setHint("");
        }
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Any other mode than AT_MOST keeps the default measurement.
        if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.AT_MOST) {
            int measuredWidth = getMeasuredWidth();
            ListAdapter adapter = getAdapter();
            TextInputLayout textInputLayout = findTextInputLayout();
            // holds the last item view type while measuring, then the popup width
            int popupWidth = 0;
            if (adapter != null && textInputLayout != null) {
                // Each item is measured without a size limit.
                int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(), View.MeasureSpec.UNSPECIFIED);
                int makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(getMeasuredHeight(), View.MeasureSpec.UNSPECIFIED);
                // Rows are counted from the popup's selected row, or from 0 when the popup is
                // hidden or has no selection, since -1 clamps to 0.
                int selectedPosition = Math.max(0, !popup.isShowing() ? -1 : popup.getListView().getSelectedItemPosition());
                // At most 15 rows are measured. For example, with 40 items and row 30 selected,
                // min is 40 and the loop covers rows 25 to 39; with 5 items and the popup hidden
                // it covers rows 0 to 4.
                int min = Math.min(adapter.getCount(), selectedPosition + 15);
                View view = null;
                int maxItemWidth = 0;
                for (int position = Math.max(0, min - 15); position < min; position++) {
                    int itemViewType = adapter.getItemViewType(position);
                    // A convertView is reused only between rows of the same view type; a change of
                    // type passes null so the adapter builds a new view.
                    if (itemViewType != popupWidth) {
                        view = null;
                        popupWidth = itemViewType;
                    }
                    view = adapter.getView(position, view, textInputLayout);
                    // Rows without layout params get WRAP_CONTENT so measuring gives their natural
                    // size.
                    if (view.getLayoutParams() == null) {
                        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                    view.measure(makeMeasureSpec, makeMeasureSpec2);
                    maxItemWidth = Math.max(maxItemWidth, view.getMeasuredWidth());
                }
                Drawable background = this.popup.getBackground();
                if (background != null) {
                    // getPadding fills the reused popupPadding rect in place, so no new Rect is
                    // made on each measure.
                    background.getPadding(this.popupPadding);
                    maxItemWidth += this.popupPadding.left + this.popupPadding.right;
                }
                // The end icon's width is added so there is room for the widest row and the icon
                // together.
                popupWidth = maxItemWidth + textInputLayout.getEndIconView().getMeasuredWidth();
            }
            // The width is the larger of the default and needed widths, capped at the spec size.
            // For example, default 200, needed 320 and limit 300 give 300; without an adapter or
            // layout the needed width is 0.
            setMeasuredDimension(Math.min(Math.max(measuredWidth, popupWidth), View.MeasureSpec.getSize(widthMeasureSpec)), getMeasuredHeight());
        }
    }

    public <T extends ListAdapter & Filterable> void setAdapter(T adapter) {
        // The popup gets getAdapter() after super has stored the new adapter, so both lists show
        // the same data.
        super.setAdapter(adapter);
        this.popup.setAdapter(getAdapter());
    }

    public void showDropDown() {
        // With input type TYPE_NULL and touch exploration on, the popup is shown directly instead
        // of through super.
        if (getInputType() != InputType.TYPE_NULL || this.accessibilityManager == null || !this.accessibilityManager.isTouchExplorationEnabled()) {
            super.showDropDown();
        } else {
            this.popup.show();
        }
    }
}
