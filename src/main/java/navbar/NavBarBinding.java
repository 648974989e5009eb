package navbar;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ralledor.comiforge.ui.widget.CustomNavBottom;

/**
 * Views of the main screen's nav bar, the layout that activity_main includes (layout_nav_bar):
 * the page content, its pager and the bottom bar.
 */
public final class NavBarBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout content;
    public final ViewPager2 pager;
    public final CustomNavBottom bottomNav;

    public NavBarBinding(ConstraintLayout rootView, ConstraintLayout content, ViewPager2 pager,
            CustomNavBottom bottomNav) {
        this.rootView = rootView;
        this.content = content;
        this.pager = pager;
        this.bottomNav = bottomNav;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
