/*
 * Holds three text views and a LinearLayoutCompat container of one layout as final public fields
 * set once in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding extends ViewDataBinding {

    public static final int DEFAULT_POSITION = 0;

    public final AppCompatTextView titleView;

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView valueView;

    public final LinearLayoutCompat container;

    /**
     * The three text views share a type, so their argument order decides the fields.
     * QuadTextBinding passes its root view as the container.
     */
    public ThreeTextBinding(
            View root,
            AppCompatTextView titleView,
            AppCompatTextView subtitleView,
            AppCompatTextView valueView,
            LinearLayoutCompat container) {

        super(null, root, 0);

        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.container = container;
    }
}
