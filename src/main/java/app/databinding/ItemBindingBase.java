package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the list-item bindings that keep no views in fields (item_home_second, item_iap).
 */
public abstract class ItemBindingBase extends ViewDataBinding {
    public ItemBindingBase(int localFieldCount, View root, Object component) {
        super(component, root, localFieldCount);
    }
}
