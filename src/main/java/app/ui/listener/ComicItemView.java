package app.ui.listener;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralledor.comiforge.R;
import com.ralledor.comiforge.data.preferences.SharedPreferences;

/**
 * Frame layout that inflates comic_item_subscription into itself and caches its text, image and
 * container views in public fields for callers to fill.
 */
public final class ComicItemView extends FrameLayout {
    public final AppCompatTextView badgeView;
    public final AppCompatTextView priceView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;
    public final ImageView iconView;
    public final RelativeLayout viewInAppContainer;

    public ComicItemView(Context context) {
        super(context, null);
        // Inflating into this must come before the lookups; findViewById searches this view's
        // children and would return null otherwise.
        LayoutInflater.from(context).inflate(R.layout.comic_item_subscription, this);
                new SharedPreferences(context);
        this.titleView = (AppCompatTextView) findViewById(R.id.tv_title);
        this.subtitleView = (AppCompatTextView) findViewById(R.id.tv_sub_title);
        this.priceView = (AppCompatTextView) findViewById(R.id.tv_price);
        this.badgeView = (AppCompatTextView) findViewById(R.id.badge);
        this.viewInAppContainer = (RelativeLayout) findViewById(R.id.view_in_app);
        this.iconView = (ImageView) findViewById(R.id.image_view);
    }

    /**
     * Returns the same RelativeLayout held in viewInAppContainer, found under view_in_app during
     * construction.
     */
    public final RelativeLayout getViewInApp() {
        return this.viewInAppContainer;
    }
}
