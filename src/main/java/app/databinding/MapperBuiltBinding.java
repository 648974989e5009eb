package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the bindings that DataBinderMapperImpl builds itself, outside the binding class: it
 * opens to the mapper the three ViewDataBinding steps that it runs (map the views, tag the root,
 * request the first rebind), which ViewDataBinding keeps protected.
 */
public abstract class MapperBuiltBinding extends ViewDataBinding {

    protected MapperBuiltBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /** Maps the views of a layout without included layouts into an array of numBindings slots. */
    public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        return mapBindings((DataBindingComponent) null, root, numBindings, null, viewsWithIds);
    }

    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    @Override
    public void requestRebind() {
        super.requestRebind();
    }
}
