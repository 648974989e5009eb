/*
 * Base binding with no view fields; its constructor only reorders its arguments into
 * ViewDataBinding's component, root, count order.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseLinearBinding extends ViewDataBinding {

    public static final int EMPTY_FLAG = 0;

    public BaseLinearBinding(int flag, View root, Object component) {
        super(component, root, flag);
    }
}
