package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import a0.f_2;

public abstract class ImageCardBinding extends f_2 {

    /**
     * Compile-time constant: callers copy its value and must be recompiled if it changes.
     */
    public static final int DEFAULT_POSITION = 0;

    public final AppCompatImageView imageView;

    public ImageCardBinding(
            View root,
            AppCompatImageView imageView) {

        super(0, root, null);

        this.imageView = imageView;
    }
}
