/*
 * Base binding that keeps an active text view and a LinearLayout, passing null, root and
 * EMPTY_FLAG up to MapperBuiltBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;


public abstract class BaseTitleBinding extends MapperBuiltBinding {

    public static final int EMPTY_FLAG = 0;
    public final AppCompatTextView activeView;
    public final LinearLayout linearLayout;

    public BaseTitleBinding(View root, AppCompatTextView activeView, LinearLayout linearLayout) {
        super(null, root, EMPTY_FLAG);
        this.activeView = activeView;
        this.linearLayout = linearLayout;
    }
}
