/*
 * Holds the twenty views a comic card layout exposes, so that screen code can reach them by field:
 * six CardViews, two images, a divider, five texts, five LinearLayoutCompat rows and a
 * WidgetComicView. A subclass pulls each view out of its bindings array and passes it through the
 * constructor, which stores it once in a public final field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.ralledor.comiforge.ui.widget.WidgetComicView;

import androidx.databinding.ViewDataBinding;

public abstract class ComicCardBaseBinding2 extends ViewDataBinding {

    /**
     * Any of these fields holds null when the subclass passed a null slot, which happens when the
     * layout lacks that view's id.
     */
    public final CardView cardPrimary;
    public final CardView cardSecondary;
    public final CardView cardTertiary;
    public final CardView cardQuaternary;
    public final CardView cardQuinary;
    public final CardView cardSenary;
    public final AppCompatImageView imageLeading;
    public final AppCompatImageView imageTrailing;
    public final View divider;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView detailText;
    public final AppCompatTextView captionText;
    public final AppCompatTextView badgeText;
    public final LinearLayoutCompat rowOne;
    public final LinearLayoutCompat rowTwo;
    public final LinearLayoutCompat rowThree;
    public final LinearLayoutCompat rowFour;
    public final LinearLayoutCompat rowFive;
    public final WidgetComicView comicView;

    /**
     * Parameters are positional and neighbours often share a type, so a subclass that swaps two
     * cards or two texts still compiles and fills the wrong fields.
     */
    public ComicCardBaseBinding2(View view, CardView cardPrimary, CardView cardSecondary, CardView cardTertiary, CardView cardQuaternary, CardView cardQuinary, CardView cardSenary, AppCompatImageView imageLeading, AppCompatImageView imageTrailing, View divider, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView detailText, AppCompatTextView captionText, AppCompatTextView badgeText, LinearLayoutCompat rowOne, LinearLayoutCompat rowTwo, LinearLayoutCompat rowThree, LinearLayoutCompat rowFour, LinearLayoutCompat rowFive, WidgetComicView comicView) {
        // No binding component and zero observed local fields, which fits ComicDetailBinding3,
        // whose onFieldChange returns false.
        super(null, view, 0);
        this.cardPrimary = cardPrimary;
        this.cardSecondary = cardSecondary;
        this.cardTertiary = cardTertiary;
        this.cardQuaternary = cardQuaternary;
        this.cardQuinary = cardQuinary;
        this.cardSenary = cardSenary;
        this.imageLeading = imageLeading;
        this.imageTrailing = imageTrailing;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.captionText = captionText;
        this.badgeText = badgeText;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.comicView = comicView;
    }
}
