package navbar;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ralledor.comiforge.ui.widget.CustomNavBottom;

/**
 * Views of the main screen's nav bar, the layout that activity_main includes (layout_nav_bar):
 * the page constraintLayout, its viewPager and the bottom bar.
 */
public final class NavBarBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout constraintLayout;
    public final ViewPager2 viewPager;
    public final CustomNavBottom navBottom;

    public NavBarBinding(ConstraintLayout rootView, ConstraintLayout constraintLayout, ViewPager2 viewPager,
            CustomNavBottom navBottom) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.viewPager = viewPager;
        this.navBottom = navBottom;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
