/*
 * Abstract binding base that holds typed references to three card views, a title text, an info
 * panel and a comic widget from one layout. Subclasses pull these from a mapped view array and
 * pass them in. The constructor registers the root with no binding component and no observed
 * fields, then only stores the references.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.ralledor.comiforge.ui.widget.WidgetComicView;

import androidx.databinding.ViewDataBinding;

public abstract class ComicCardBaseBinding extends ViewDataBinding {

    public final CardView topCard;

    public final CardView middleCard;

    public final CardView bottomCard;

    public final AppCompatTextView titleText;

    public final LinearLayoutCompat infoPanel;

    public final WidgetComicView comicView;


    public ComicCardBaseBinding(View container, CardView topCard, CardView middleCard, CardView bottomCard, AppCompatTextView titleText, LinearLayoutCompat infoPanel, WidgetComicView comicView) {
        super(null, container, 0);

        this.topCard = topCard;

        this.middleCard = middleCard;

        this.bottomCard = bottomCard;

        this.titleText = titleText;

        this.infoPanel = infoPanel;

        this.comicView = comicView;
    }

}
