package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import a0.f_2;

public abstract class ThreeTextBinding extends f_2 {

    /**
     * Compile-time constant: callers copy its value and must be recompiled if it changes.
     */
    public static final int DEFAULT_POSITION = 0;

    public final AppCompatTextView titleView;

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView valueView;

    public final LinearLayoutCompat container;

    /**
     * The three text views share a type, so swapping them in a subclass call compiles unnoticed.
     */
    public ThreeTextBinding(
            View root,
            AppCompatTextView titleView,
            AppCompatTextView subtitleView,
            AppCompatTextView valueView,
            LinearLayoutCompat container) {

        super(0, root, null);

        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.container = container;
    }
}
