package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import navbar.NavBarBinding;

import binding.BindingHolder;

public abstract class BaseNavBinding extends BindingHolder {
    public final NavBarBinding navBar;
    public final RelativeLayout rowBar;

    public BaseNavBinding(View root, NavBarBinding navBar, RelativeLayout rowBar) {
        // navBar may be null: NavHostBinding's helper returns null when its slot is empty.
        super(0, root, null);
        this.navBar = navBar;
        this.rowBar = rowBar;
    }
}
