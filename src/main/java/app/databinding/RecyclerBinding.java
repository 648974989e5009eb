package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import binding.BindingHolder;

/**
 * Binds a layout whose only view is the root RecyclerView.
 */
public final class RecyclerBinding extends BindingHolder {

    public final RecyclerView recycler;

    public long dirtyFlags = -1;


    public RecyclerBinding(final View container) {
        // A count of 1 with no id table gives an array holding only the root.
        this(container, (RecyclerView) BindingHolder.mapBindings(container, 1, null)[0]);
    }

    private RecyclerBinding(final View container, final RecyclerView recycler) {
        // recycler is assigned after super returns, so it is still null while the superclass
        // constructor runs.
        super( 0, container , null);

        this.recycler = recycler;

        this.recycler.setTag(null);
        this.onViewBinder(container);
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
