package app.databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import a0.f_2;

public abstract class TabPagerBinding extends f_2 {
   public final ViewPager2 mPager;
   public final TabLayout mTabs;

   /**
    * The pager comes before the tabs, so subclasses must pass them in that order.
    */
   public TabPagerBinding(View root, ViewPager2 pager, TabLayout tabs) {
      super(0, root, (Object)null);
      this.mPager = pager;
      this.mTabs = tabs;
   }
}
