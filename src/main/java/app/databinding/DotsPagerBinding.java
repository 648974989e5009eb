package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import a0.f_2;

/**
 * All four view types differ, so a swapped constructor argument fails to compile instead of
 * putting the wrong view in a field.
 */
public abstract class DotsPagerBinding extends f_2 {

    public final FrameLayout frameLayout;

    public final DotsIndicator dotsIndicator;

    public final AppCompatButton button;

    public final ViewPager2 pager;

    public DotsPagerBinding(
            View _root,
            FrameLayout frameLayout,
            DotsIndicator dotsIndicator,
            AppCompatButton button,
            ViewPager2 pager) {
        super(0, _root, null);
        this.frameLayout = frameLayout;
        this.dotsIndicator = dotsIndicator;
        this.button = button;
        this.pager = pager;
    }
}
