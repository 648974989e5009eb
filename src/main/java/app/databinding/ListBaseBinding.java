/*
 * Abstract binding base holding a frame layout, two RecyclerViews, a title text and left and right
 * linear layouts from one list layout. Subclasses resolve these views and pass them in. The
 * constructor registers the root with no binding component and no observed fields, then stores
 * each reference once. A static defaultIndex constant is also kept.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class ListBaseBinding extends ViewDataBinding {

    /**
     * Final and static, so its value comes only from the static initializer below.
     */
    public static final int defaultIndex;

    public final FrameLayout frame;

    public final RecyclerView listView;

    public final RecyclerView secondaryList;

    public final AppCompatTextView titleText;

    public final LinearLayoutCompat leftPanel;

    public final LinearLayoutCompat rightPanel;

    static {
        // Runs once when the class is loaded, before any instance exists.
        defaultIndex = 0;
    }

    public ListBaseBinding(final View container, FrameLayout frame, RecyclerView listView, RecyclerView secondaryList, AppCompatTextView titleText, LinearLayoutCompat leftPanel, LinearLayoutCompat rightPanel) {
        // The fields are all final and each is assigned once, so the order of these assignments
        // has no effect.
        super(null, container, 0);
        this.titleText=titleText;
        this.leftPanel = leftPanel;
        this.rightPanel=rightPanel;
        this.frame = frame;
        this.listView = listView;
        this.secondaryList = secondaryList;


    }

}
