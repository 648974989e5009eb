/*
 * Base binding for a list screen that keeps an icon, a RecyclerView and the LinearLayoutCompat
 * passed as root2, each set once in the constructor. ViewDataBinding gets no component and zero
 * local fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class ListBinding extends ViewDataBinding {
    public final AppCompatImageView iconView;
    public final RecyclerView rcvNotification;
    public final LinearLayoutCompat viewNotificationEmpty;

    /**
     * root is the inflated View for BindingHolder; root2 is the layout kept in viewNotificationEmpty.
     */
    public ListBinding(View root, AppCompatImageView icon, RecyclerView list, LinearLayoutCompat root2) {
        super(null, root, 0);
        this.iconView = icon;
        this.rcvNotification = list;
        this.viewNotificationEmpty = root2;
    }
}
