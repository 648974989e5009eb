/*
 * Abstract base that keeps an image, a RecyclerView, a SwipeRefreshLayout and a text view as
 * public final fields, filled once by a subclass such as RefreshBinding.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {
  public final AppCompatImageView imageView;
  public final RecyclerView recyclerView;
  public final SwipeRefreshLayout refreshLayout;
  public final AppCompatTextView titleView;

  public RefreshListBinding(View root, AppCompatImageView imageView, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout, AppCompatTextView titleView) {
    // Passes no binding component and zero observable fields to ViewDataBinding.
    super(null, root, 0);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
  }
}
