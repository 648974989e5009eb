/*
 * Holds a single image view of a layout as a final public field. The root is passed to
 * ViewDataBinding with no component and zero observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageCardBinding extends ViewDataBinding {

    public static final int DEFAULT_POSITION = 0;

    public final AppCompatImageView imageView;

    public ImageCardBinding(
            View root,
            AppCompatImageView imageView) {

        super(null, root, 0);

        this.imageView = imageView;
    }
}
