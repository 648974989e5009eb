/*
 * Holds two relative layout panels, two fragment containers, a nested scroll view and a tab layout
 * from one layout as final public fields. They are set once by the constructor from views the
 * subclass has already resolved.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ScrollTabsBinding extends ViewDataBinding {

    public final RelativeLayout leftPanel;

    public final RelativeLayout rightPanel;

    public final FragmentContainerView topFragment;

    public final FragmentContainerView bottomFragment;

    public final NestedScrollView scrollView;

    public final TabLayout tabLayout;

    /**
     * The panels and the fragment containers come in same-typed pairs, so their argument order
     * decides which view lands in which field.
     */
    public ScrollTabsBinding(
            View _root,
            RelativeLayout leftPanel,
            RelativeLayout rightPanel,
            FragmentContainerView topFragment,
            FragmentContainerView bottomFragment,
            NestedScrollView scrollView,
            TabLayout tabLayout) {
        super(null, _root, 0);
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.topFragment = topFragment;
        this.bottomFragment = bottomFragment;
        this.scrollView = scrollView;
        this.tabLayout = tabLayout;
    }
}
