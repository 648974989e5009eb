/*
 * Describes the main screen layout, with forty-nine mapped view ids, and passes thirty-one views
 * straight to ScreenBindingBase. No constructor here calls mapBindings, so the caller must supply
 * every view already cast and in order. The constructor never sets dirtyFlags, so it starts at 0
 * and hasPendingBindings returns false until invalidateAll. invalidateAll sets the flag to 1 and
 * asks the base class to schedule a rebind, and executeBindings sets it back to 0 without touching
 * any view. Because the layout declares no variables and no observed fields, nothing outside these
 * two methods changes the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class MainScreenBinding extends ScreenBindingBase {

    /**
     * Maps forty-nine view ids to slots 1 to 49, one slot per id with none repeated. Removing or
     * reordering an entry shifts which slot each id lands in.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Several ids sit next to a neighbour that is one higher, such as slots 9 and 24, 10 and
        // 25, and 11 and 26, so similar views appear in two groups.
        viewIdToIndex.put(2131362702, 1);
        viewIdToIndex.put(2131362653, 2);
        viewIdToIndex.put(2131362658, 3);
        viewIdToIndex.put(2131362823, 4);
        viewIdToIndex.put(2131362659, 5);
        viewIdToIndex.put(2131362828, 6);
        viewIdToIndex.put(2131362043, 7);
        viewIdToIndex.put(2131362029, 8);
        viewIdToIndex.put(2131362330, 9);
        viewIdToIndex.put(2131362935, 10);
        viewIdToIndex.put(2131362225, 11);
        viewIdToIndex.put(2131362807, 12);
        viewIdToIndex.put(2131361992, 13);
        viewIdToIndex.put(2131361930, 14);
        viewIdToIndex.put(2131362519, 15);
        viewIdToIndex.put(2131362953, 16);
        viewIdToIndex.put(2131362323, 17);
        viewIdToIndex.put(2131362739, 18);
        viewIdToIndex.put(2131361972, 19);
        viewIdToIndex.put(2131362561, 20);
        viewIdToIndex.put(2131362932, 21);
        viewIdToIndex.put(2131362648, 22);
        viewIdToIndex.put(2131362854, 23);
        viewIdToIndex.put(2131362331, 24);
        viewIdToIndex.put(2131362936, 25);
        viewIdToIndex.put(2131362226, 26);
        viewIdToIndex.put(2131362808, 27);
        viewIdToIndex.put(2131361993, 28);
        viewIdToIndex.put(2131361931, 29);
        viewIdToIndex.put(2131362520, 30);
        viewIdToIndex.put(2131362954, 31);
        viewIdToIndex.put(2131362324, 32);
        viewIdToIndex.put(2131362740, 33);
        viewIdToIndex.put(2131361973, 34);
        viewIdToIndex.put(2131362857, 35);
        viewIdToIndex.put(2131362933, 36);
        viewIdToIndex.put(2131362531, 37);
        viewIdToIndex.put(2131362019, 38);
        viewIdToIndex.put(2131362510, 39);
        viewIdToIndex.put(2131362929, 40);
        viewIdToIndex.put(2131362819, 41);
        viewIdToIndex.put(2131362236, 42);
        // These three ids match the ones HomeFragmentBinding maps at slots 9 to 11.
        viewIdToIndex.put(2131362741, 43);
        viewIdToIndex.put(2131362712, 44);
        viewIdToIndex.put(2131362941, 45);
        // Slots 46 to 49 hold the ids one above slots 39, 43, 44 and 45.
        viewIdToIndex.put(2131362511, 46);
        viewIdToIndex.put(2131362742, 47);
        viewIdToIndex.put(2131362713, 48);
        viewIdToIndex.put(2131362942, 49);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reached with dirtyFlags at 0 on a new instance, so it returns false until
            // invalidateAll has run.
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears the flag under the same lock used by invalidateAll and hasPendingBindings.
            dirtyFlags = 0L;
        }
    }

    /**
     * Takes the root plus thirty-one views: six image buttons, then the layouts, lists, switch,
     * text views, two plain views and two edit texts. All are passed to the parent unchanged and
     * in the same order, so adding a parameter means changing both lists together.
     */
    public MainScreenBinding(View view, AppCompatImageButton appCompatImageButton, AppCompatImageButton appCompatImageButton2, AppCompatImageButton appCompatImageButton3, AppCompatImageButton appCompatImageButton4, AppCompatImageButton appCompatImageButton5, AppCompatImageButton appCompatImageButton6, LinearLayout linearLayout, FrameLayout frameLayout, ConstraintLayout constraintLayout, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RecyclerView recyclerView, RecyclerView recyclerView2, SwitchCompat switchCompat, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, TextView textView, TextView textView2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, TextView textView3, TextView textView4, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, LinearLayout linearLayout2, LinearLayoutCompat linearLayoutCompat, View view2, View view3, AppCompatEditText appCompatEditText, AppCompatEditText appCompatEditText2) {
        super(view, appCompatImageButton, appCompatImageButton2, appCompatImageButton3, appCompatImageButton4, appCompatImageButton5, appCompatImageButton6, linearLayout, frameLayout, constraintLayout, relativeLayout, relativeLayout2, recyclerView, recyclerView2, switchCompat, relativeLayout3, relativeLayout4, textView, textView2, appCompatTextView, appCompatTextView2, appCompatTextView3, textView3, textView4, appCompatTextView4, appCompatTextView5, linearLayout2, linearLayoutCompat, view2, view3, appCompatEditText, appCompatEditText2);
    }

    /**
     * The only method that raises dirtyFlags to 1; the lock is released before requestRebind runs.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells ViewDataBinding that no field change needs a rebind.
        return false;
    }
}
