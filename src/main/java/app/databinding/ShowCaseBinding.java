/*
 * Holds the views of a comic showcase screen: back and next buttons, next-episode, create-comic
 * and next-scene cards, an unlock row with icon and text, a title, the root layout and a
 * WidgetComicView. The constructor only stores these after ViewDataBinding setup, with no binding
 * component and no observed fields. Moving between scenes or episodes and managing the unlock
 * state are handled by callers.
 */
package app.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import com.ralledor.comiforge.ui.widget.WidgetComicView;

/**
 * Views of the showcase comic screen (activity_showcase_view).
 */
public abstract class ShowCaseBinding extends ViewDataBinding {
    public final CardView backButton;
    public final CardView nextButton;
    public final CardView btnNextEpisode;
    public final CardView btnCreateComic;
    public final CardView btnNextScene;
    public final LinearLayoutCompat unlockButton;
    public final AppCompatImageView unlockIcon;
    public final AppCompatTextView titleText;
    public final AppCompatTextView unlockText;
    public final LinearLayoutCompat rootLayout;
    public final WidgetComicView comicView;

    /**
     * Five CardView arguments come first in a row, so their order must match the field names;
     * swapping any two of them still compiles.
     */
    public ShowCaseBinding(View root, CardView backButton, CardView nextButton, CardView btnNextEpisode, CardView btnCreateComic, CardView btnNextScene, LinearLayoutCompat unlockButton, AppCompatImageView unlockIcon, AppCompatTextView titleText, AppCompatTextView unlockText, LinearLayoutCompat rootLayout, WidgetComicView comicView) {
        super(null, root, 0);
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.btnNextEpisode = btnNextEpisode;
        this.btnCreateComic = btnCreateComic;
        this.btnNextScene = btnNextScene;
        this.unlockButton = unlockButton;
        this.unlockIcon = unlockIcon;
        this.titleText = titleText;
        this.unlockText = unlockText;
        this.rootLayout = rootLayout;
        this.comicView = comicView;
    }
}
