/*
 * Holds a RecyclerView and a LinearLayoutCompat in final fields set once by the subclass; the
 * layout is stored as headerRow.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final LinearLayoutCompat headerRow;

    public RecyclerListBinding(View view, RecyclerView recyclerView, LinearLayoutCompat linearLayoutCompat) {
        super(null, view, 0);
        this.recyclerView = recyclerView;
        this.headerRow = linearLayoutCompat;
    }
}
