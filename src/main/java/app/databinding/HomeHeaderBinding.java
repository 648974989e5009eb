/*
 * Holds the fifteen views of the home screen layout in final fields: a banner with its loading
 * card and indicator, a top bar, a header widget, three lists inside a scroll view, two divider
 * views, two text views and a footer row. Subclasses pass in the views already cast, and the
 * constructor stores each one once. MapperBuiltBinding receives a null component, the root and 0.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.zhpan.bannerview.BannerViewPager;
import com.ralledor.comiforge.uiv2.widget.WidgetHomeHeader;
import com.zhpan.indicator.IndicatorView;


public abstract class HomeHeaderBinding extends MapperBuiltBinding {
    /**
     * Each field stays fixed for the life of the binding; none is replaced after construction.
     */
    public final CardView bannerLoading;
    public final BannerViewPager bannerView;
    public final RelativeLayout topBar;
    public final AppCompatTextView sectionTitle;
    public final WidgetHomeHeader homeHeader;
    public final RelativeLayout contentLayout;
    public final IndicatorView indicator;
    public final RecyclerView recommendList;
    public final RecyclerView newList;
    public final RecyclerView rankList;
    public final NestedScrollView scrollView;
    public final View dividerTop;
    public final AppCompatTextView tvTurnFreeNumber;
    public final LinearLayoutCompat footerRow;
    public final View dividerBottom;

    /**
     * Parameter order matches field declaration order: the card becomes bannerLoading, the three
     * RecyclerViews become recommendList, newList and rankList in turn, and the two plain Views
     * become dividerTop and dividerBottom.
     */
    public HomeHeaderBinding(View view, CardView cardView, BannerViewPager bannerViewPager, RelativeLayout relativeLayout, AppCompatTextView appCompatTextView, WidgetHomeHeader widgetHomeHeader, RelativeLayout relativeLayout2, IndicatorView indicatorView, RecyclerView recyclerView, RecyclerView recyclerView2, RecyclerView recyclerView3, NestedScrollView nestedScrollView, View view2, AppCompatTextView appCompatTextView2, LinearLayoutCompat linearLayoutCompat, View view3) {
        // Passes a null component, the root and zero to the parent.
        super(null, view, 0);
        this.bannerLoading = cardView;
        this.bannerView = bannerViewPager;
        this.topBar = relativeLayout;
        this.sectionTitle = appCompatTextView;
        this.homeHeader = widgetHomeHeader;
        this.contentLayout = relativeLayout2;
        this.indicator = indicatorView;
        this.recommendList = recyclerView;
        this.newList = recyclerView2;
        this.rankList = recyclerView3;
        this.scrollView = nestedScrollView;
        this.dividerTop = view2;
        this.tvTurnFreeNumber = appCompatTextView2;
        this.footerRow = linearLayoutCompat;
        this.dividerBottom = view3;
    }
}
