/*
 * Holds the two RelativeLayouts, the ViewPager2 and the TabLayout of a tabbed pager layout, set
 * once by a subclass constructor into public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.ViewDataBinding;

public abstract class TabPagerBaseBinding extends ViewDataBinding {

    public final RelativeLayout headerLayout;
    public final RelativeLayout footerLayout;
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;

    /**
     * headerLayout and footerLayout share a type, so swapping their arguments compiles and crosses
     * the two fields.
     */
    public TabPagerBaseBinding(View view, RelativeLayout headerLayout, RelativeLayout footerLayout, ViewPager2 viewPager, TabLayout tabLayout) {
        super(null, view, 0);
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }
}
