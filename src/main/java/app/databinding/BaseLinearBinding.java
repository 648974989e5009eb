package app.databinding;

import android.view.View;

import binding.BindingHolder;

public abstract class BaseLinearBinding extends BindingHolder {

    public static final int EMPTY_FLAG = 0;

    /**
     * LinearBinding passes EMPTY_FLAG and a null component.
     */
    public BaseLinearBinding(int flag, View root, Object component) {
        super(flag, root, component);
    }
}
