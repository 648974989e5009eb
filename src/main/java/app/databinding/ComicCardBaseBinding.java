package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.ralledor.comiforge.ui.widget.WidgetComicView;

import binding.BindingHolder;

/**
 * Holds three cards, a title, an info panel and a WidgetComicView. Subclasses pass them in
 * constructor order.
 */
public abstract class ComicCardBaseBinding extends BindingHolder {

    public final CardView topCard;

    public final CardView middleCard;

    public final CardView bottomCard;

    public final AppCompatTextView titleText;

    public final LinearLayoutCompat infoPanel;

    public final WidgetComicView comicView;


    /**
     * All fields are final and set only here, so they stay fixed for the life of the binding.
     */
    public ComicCardBaseBinding(View container, CardView topCard, CardView middleCard, CardView bottomCard, AppCompatTextView titleText, LinearLayoutCompat infoPanel, WidgetComicView comicView) {
        super(0, container, null);

        this.topCard = topCard;

        this.middleCard = middleCard;

        this.bottomCard = bottomCard;

        this.titleText = titleText;

        this.infoPanel = infoPanel;

        this.comicView = comicView;
    }

}
