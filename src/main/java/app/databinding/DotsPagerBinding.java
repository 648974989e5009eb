/*
 * Holds a frame layout, a dots indicator, a button and a ViewPager2 from one layout as final
 * public fields set once in the constructor. Nothing here links the indicator to the pager.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import androidx.databinding.ViewDataBinding;

public abstract class DotsPagerBinding extends ViewDataBinding {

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
        // A null binding component and 0 observed fields go to ViewDataBinding, so subclasses have
        // no fields to watch.
        super(null, _root, 0);
        this.frameLayout = frameLayout;
        this.dotsIndicator = dotsIndicator;
        this.button = button;
        this.pager = pager;
    }
}
