/*
 * Keeps final, typed references to eight text views and their enclosing row so screen code can set
 * their texts directly. The views are found elsewhere and handed to the constructor, which only
 * stores them after the ViewDataBinding setup; no data is observed and no binding expressions run
 * here.
 */
package app.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Texts of the premium benefits grid (layout_premium_for_ver_1).
 */
public abstract class BaseTextGridBinding extends ViewDataBinding {
    public final AppCompatTextView title;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView detailOne;
    public final AppCompatTextView detailTwo;
    public final AppCompatTextView detailFour;
    public final AppCompatTextView detailThree;
    public final AppCompatTextView priceText;
    public final AppCompatTextView heading;
    public final LinearLayoutCompat linearRoot;

    /**
     * detailFour comes before detailThree in the parameter list, so callers must pass the views in
     * exactly this order or the fields point at the wrong text views.
     */
    public BaseTextGridBinding(View root, AppCompatTextView title, AppCompatTextView subtitle, AppCompatTextView detailOne, AppCompatTextView detailTwo, AppCompatTextView detailFour, AppCompatTextView detailThree, AppCompatTextView priceText, AppCompatTextView heading, LinearLayoutCompat linearRoot) {
        // A null binding component and zero local field ids: this binding tracks no observable
        // fields.
        super(null, root, 0);
        this.title = title;
        this.subtitle = subtitle;
        this.detailOne = detailOne;
        this.detailTwo = detailTwo;
        this.detailFour = detailFour;
        this.detailThree = detailThree;
        this.priceText = priceText;
        this.heading = heading;
        this.linearRoot = linearRoot;
    }
}
