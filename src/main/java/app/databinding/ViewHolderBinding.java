/*
 * Keeps one extra view reference as a final public field alongside the root passed to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderBinding extends ViewDataBinding {

    public final View rootView;

    public ViewHolderBinding(
            View _root,
            View rootView) {
        super(null, _root, 0);
        this.rootView = rootView;
    }
}
