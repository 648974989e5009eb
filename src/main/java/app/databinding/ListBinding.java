package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class ListBinding extends ViewDataBinding {
    public final AppCompatImageView icon;
    public final RecyclerView list;
    public final LinearLayoutCompat root;

    /**
     * root is the inflated View for BindingHolder; root2 is the layout kept in the root field.
     */
    public ListBinding(View root, AppCompatImageView icon, RecyclerView list, LinearLayoutCompat root2) {
        super(null, root, 0);
        this.icon = icon;
        this.list = list;
        this.root = root2;
    }
}
