/*
 * Abstract base that keeps a ViewPager2 and a TabLayout as public final fields, set once by
 * subclasses, with no component and no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.ViewDataBinding;

public abstract class TabPagerBinding extends ViewDataBinding {
   public final ViewPager2 mPager;
   public final TabLayout mTabs;

   public TabPagerBinding(View root, ViewPager2 pager, TabLayout tabs) {
      super(null, root, 0);
      this.mPager = pager;
      this.mTabs = tabs;
   }
}
