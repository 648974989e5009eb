/*
 * Holds nineteen views of one layout as final public fields, each set once by the constructor from
 * views the caller has already resolved. They include layouts, image views, text views, a scroll
 * view, a card, a ViewPager2 with a pager indicator and three custom widgets. The root view goes
 * to MapperBuiltBinding and is not kept here. ComicDetailBindingImpl supplies the views and adds
 * the dirty-flag handling.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import com.ralledor.comiforge.ui.widget.WidgetComicVoice;
import com.ralledor.comiforge.ui.widget.WidgetReportScene;
import com.ralledor.comiforge.uiv2.widget.WidgetLikeComic;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;


public abstract class ComicDetailBinding4 extends MapperBuiltBinding {

    public static final int DEFAULT_POSITION = 0;

    public final RelativeLayout headerLayout;

    public final AppCompatImageView avatarImage;

    public final RelativeLayout actionsLayout;

    public final WidgetLikeComic likeWidget;

    public final WidgetReportScene reportWidget;

    public final RelativeLayout footerLayout;

    public final AppCompatImageButton closeButton;

    /**
     * Nothing in this class attaches the indicator to the pager. Both are only stored, so linking
     * them is left to code that reads these fields.
     */
    public final IndefinitePagerIndicator pageIndicator;

    public final AppCompatImageView shareImage;

    public final AppCompatImageView menuImage;

    public final NestedScrollView contentScroll;

    public final FrameLayout adContainer;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView authorText;

    public final LinearLayoutCompat infoLayout;

    public final CardView coverCard;

    public final ViewPager2 pager;

    public final WidgetComicVoice voiceWidget;

    /**
     * Parameters are positional and several share a type: three RelativeLayouts, three
     * AppCompatImageViews and three AppCompatTextViews. Swapping two of the same type still
     * compiles but stores each view in the wrong field.
     */
    public ComicDetailBinding4(
            View _root,
            RelativeLayout headerLayout,
            AppCompatImageView avatarImage,
            RelativeLayout actionsLayout,
            WidgetLikeComic likeWidget,
            WidgetReportScene reportWidget,
            RelativeLayout footerLayout,
            AppCompatImageButton closeButton,
            IndefinitePagerIndicator pageIndicator,
            AppCompatImageView shareImage,
            AppCompatImageView menuImage,
            NestedScrollView contentScroll,
            FrameLayout adContainer,
            AppCompatTextView titleText,
            AppCompatTextView subtitleText,
            AppCompatTextView authorText,
            LinearLayoutCompat infoLayout,
            CardView coverCard,
            ViewPager2 pager,
            WidgetComicVoice voiceWidget) {

        // Only the root is handed up, with null and 0 as the other arguments. Every other argument
        // is kept in this class's own fields, and none is checked for null.
        super(null, _root, 0);

        this.headerLayout = headerLayout;
        this.avatarImage = avatarImage;
        this.actionsLayout = actionsLayout;
        this.likeWidget = likeWidget;
        this.reportWidget = reportWidget;
        this.footerLayout = footerLayout;
        this.closeButton = closeButton;
        this.pageIndicator = pageIndicator;
        this.shareImage = shareImage;
        this.menuImage = menuImage;
        this.contentScroll = contentScroll;
        this.adContainer = adContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.authorText = authorText;
        this.infoLayout = infoLayout;
        this.coverCard = coverCard;
        this.pager = pager;
        this.voiceWidget = voiceWidget;
    }
}
