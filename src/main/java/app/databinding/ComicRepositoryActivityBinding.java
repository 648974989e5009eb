/*
 * Gives typed access to a back button, a request button with its icon and text, two RecyclerViews,
 * a NestedScrollView and a loading row. The constructor stores each view it is handed after the
 * base setup, with no binding component and zero observed fields. Adapters, scrolling and loading
 * visibility are handled by callers.
 */
package app.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the comic repository screen (activity_comic_repository).
 */
public abstract class ComicRepositoryActivityBinding extends ViewDataBinding {
    public final AppCompatImageView backButton;
    public final LinearLayoutCompat requestButton;
    public final AppCompatImageView requestIcon;
    /**
     * rcvComics and tagRecycler each need their own adapter and layout manager, set by callers,
     * before they show any items.
     */
    public final RecyclerView rcvComics;
    public final RecyclerView tagRecycler;
    public final NestedScrollView scrollView;
    public final AppCompatTextView requestText;
    public final LinearLayoutCompat viewLoading;

    public ComicRepositoryActivityBinding(View root, AppCompatImageView backButton, LinearLayoutCompat requestButton, AppCompatImageView requestIcon, RecyclerView rcvComics, RecyclerView tagRecycler, NestedScrollView scrollView, AppCompatTextView requestText, LinearLayoutCompat viewLoading) {
        super(null, root, 0);
        this.backButton = backButton;
        this.requestButton = requestButton;
        this.requestIcon = requestIcon;
        this.rcvComics = rcvComics;
        this.tagRecycler = tagRecycler;
        this.scrollView = scrollView;
        this.requestText = requestText;
        this.viewLoading = viewLoading;
    }
}
