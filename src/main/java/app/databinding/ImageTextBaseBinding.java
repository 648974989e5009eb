/*
 * Holds an ImageView, a TextView and the LinearLayout that contains them, each assigned once from
 * a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBaseBinding extends ViewDataBinding {

    public static final int UNSET_ID = 0;
    public final ImageView image;
    public final TextView label;
    public final LinearLayout container;

    /**
     * ImageTextItemBinding passes its root from slot 0 as container.
     */
    public ImageTextBaseBinding(View view, ImageView image, TextView label, LinearLayout container) {
        super(null, view, 0);
        this.image = image;
        this.label = label;
        this.container = container;
    }
}
