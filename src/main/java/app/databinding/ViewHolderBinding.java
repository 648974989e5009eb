package app.databinding;

import android.view.View;

import a0.f_2;

public abstract class ViewHolderBinding extends f_2 {

    /**
     * Typed only as View, so callers must cast to use anything beyond View.
     */
    public final View rootView;

    public ViewHolderBinding(
            View _root,
            View rootView) {
        super(0, _root, null);
        this.rootView = rootView;
    }
}
