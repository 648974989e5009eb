/*
 * Keeps the NavBarBinding built for an included layout and the RelativeLayout that holds it; both
 * are set once and ViewDataBinding tracks no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import navbar.NavBarBinding;

import androidx.databinding.ViewDataBinding;

public abstract class BaseNavBinding extends ViewDataBinding {
    public final NavBarBinding navBinding;
    public final RelativeLayout rowBar;

    public BaseNavBinding(View root, NavBarBinding navBar, RelativeLayout rowBar) {
        super(null, root, 0);
        this.navBinding = navBar;
        this.rowBar = rowBar;
    }
}
