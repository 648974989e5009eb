/*
 * Holds one RecyclerView item view and a binding field that the constructor leaves null, for
 * callers to fill.
 */
package app.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import binding.ItemBinding;

public final class ImageViewHolder extends RecyclerView.ViewHolder {

    public ItemBinding binding;

    public ImageViewHolder(View view) {
        super(view);
    }

}
