package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseMainBinding extends ViewDataBinding {
    public final FrameLayout adsLayout;
    public final RelativeLayout bannerContainer;
    public final RelativeLayout botBar;
    public final LinearLayout buttonHolder;
    public final AppCompatImageView main;
    public final AppCompatImageView mainColor;
    public final RecyclerView mainList;
    public final TextView mainText;
    /**
     * Inside subclass constructors this.root means this field, while a bare root means the View
     * parameter.
     */
    public final CoordinatorLayout root;

    /**
     * root is the inflated View handed to BindingHolder; root2 is the CoordinatorLayout kept in
     * the root field.
     */
    public BaseMainBinding(View root, FrameLayout adsLayout, RelativeLayout bannerContainer, RelativeLayout botBar,
            LinearLayout buttonHolder, AppCompatImageView main, AppCompatImageView mainColor, RecyclerView mainList,
            TextView mainText, CoordinatorLayout root2) {
        super(null, root, 0);
        this.adsLayout = adsLayout;
        this.bannerContainer = bannerContainer;
        this.botBar = botBar;
        this.buttonHolder = buttonHolder;
        this.main = main;
        this.mainColor = mainColor;
        this.mainList = mainList;
        this.mainText = mainText;
        this.root = root2;
    }
}
