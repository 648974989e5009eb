package app.ui.listener;

import app.databinding.ComicDetailBinding4;
import app.databinding.HomeHeaderBinding;
import app.comic.contest.HomeFragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralledor.comiforge.R;
import com.ralledor.comiforge.ui.widget.WidgetComicView;

/**
 * Scroll listener whose action picks the target: action 0 keeps a WidgetComicView info panel at
 * the scroll offset and swaps its avatar icon, and any other action keeps HomeFragment's rank list
 * pinned once scrolling passes the content layout.
 */
public final class ScrollChangeListener implements View.OnScrollChangeListener {
    public final int action;
    public final Object target;

    public ScrollChangeListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        switch (this.action) {
            case 0:
                ComicDetailBinding4 binding = ((WidgetComicView) this.target).binding;
                View view = binding.infoLayout;
                AppCompatImageView ivAvatar = binding.avatarImage;
                view.setY(scrollY);
                // The full avatar shows only at the very top; any nonzero scroll uses the small
                // one.
                if (scrollY == 0) {
                    ivAvatar.setImageResource(R.drawable.ic_small_avatar_full);
                    return;
                } else {
                    ivAvatar.setImageResource(R.drawable.ic_small_avatar);
                    return;
                }
            default:
                HomeFragment homeFragment = (HomeFragment) this.target;
                // The threshold is the content layout's bottom edge: with y 100 and height 300,
                // scrollY 450 puts the rank list at 450, while scrollY 200 keeps it at 410, ten
                // pixels below that edge.
                if (((HomeHeaderBinding) homeFragment.getBinding()).contentLayout.getY() + ((HomeHeaderBinding) homeFragment.getBinding()).contentLayout.getHeight() <= scrollY) {
                    ((HomeHeaderBinding) homeFragment.getBinding()).rankList.setY(scrollY);
                    return;
                } else {
                    ((HomeHeaderBinding) homeFragment.getBinding()).rankList.setY(((HomeHeaderBinding) homeFragment.getBinding()).contentLayout.getY() + ((HomeHeaderBinding) homeFragment.getBinding()).contentLayout.getHeight() + 10.0f);
                    return;
                }
        }
    }
}
