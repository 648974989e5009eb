package app.ui.listener;

import app.databinding.ComicCardBaseBinding2;
import app.databinding.HomeHeaderBinding;
import app.comic.contest.HomeFragment;
import app.comic.ui.GenerationSubsAdapter;

import android.os.Looper;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.google.android.gms.internal.ads.YA;
import sidesheet.SideSheetBehavior;
import com.ironsource.J_2;
import com.ralledor.comiforge.ui.create.freemodel.FreeComicCreateActivity;
import com.ralledor.comiforge.ui.widget.WidgetComicView;

/**
 * Runnable whose action picks a target and what position means for it: a pager page, an adapter
 * row, a divider offset, a child to scroll to, an audio focus value and others. run casts target
 * to the type its case expects, so a mismatched action and target throw ClassCastException only
 * when it runs.
 */
public final class MainThreadRunnable implements Runnable {
    public final int action;
    public final Object target;
    public final int position;

    public MainThreadRunnable(int position, int action, Object target) {
        this.action = action;
        this.target = target;
        this.position = position;
    }

    /**
     * Fixes the action to 6, the case that reads target as the player type.
     */
    public MainThreadRunnable(t0.E_2 target, int position, boolean flag) {
        this.action = 6;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void run() {
        SideSheetBehavior behavior;
        View view;
        int position = this.position;
        Object target = this.target;
        switch (action) {
            // Positions are one-based here: position 3 moves the pager to item 2.
            case 0:
                ((WidgetComicView) target).binding.pager.setCurrentItem(position - 1);
                break;
            case 1:
                ((H.b_2) target).g(position);
                break;
            case 2:
                GenerationSubsAdapter adapter = (GenerationSubsAdapter) target;
                // Redraws only the row at position.
                adapter.notifyItemChanged(position);
                break;
            case 3:
                FreeComicCreateActivity activity = (FreeComicCreateActivity) target;
                // The divider is hidden (4 is View.INVISIBLE) and shifted left by position pixels,
                // e.g. 40 gives translationX -40.
                int initialIndex = FreeComicCreateActivity.INITIAL_INDEX;
                ((ComicCardBaseBinding2) activity.getBinding()).divider.setVisibility(4);
                ((ComicCardBaseBinding2) activity.getBinding()).divider.setTranslationX(-(float) position);
                break;
            case 4:
                HomeFragment homeFragment = (HomeFragment) target;
                NestedScrollView nestedScrollView = ((HomeHeaderBinding) homeFragment.getBinding()).scrollView;
                // The scroll target is recommendList's bottom plus the child's y: a bottom of 600
                // and a child y of 120 scroll to 720.
                int y = (int) ((HomeHeaderBinding) homeFragment.getBinding()).newList.getChildAt(position).getY();
                nestedScrollView.smoothScrollTo(0, ((HomeHeaderBinding) homeFragment.getBinding()).recommendList.getBottom() + y);
                break;
            case 5:
                ((n0.a_2) target).b.onAudioFocusChange(position);
                break;
            case 6:
                t0.E_2 player = (t0.E_2) target;
                u0.d_2 collector = player.w;
                int rendererValue = ((t0.e_2) player.a[position].e).b;
                collector.L(collector.K(), 1033, new o1.d_2(28));
                break;
            case 7:
                behavior = (SideSheetBehavior) target;
                view = (View) behavior.p.get();
                // A null view leaves the behavior untouched.
                if (view != null) {
                    behavior.z(view, position, false);
                    break;
                } else {
                    break;
                }
            default:
                t0.v_2 holder = ((F0.I_2) target).b;
                String tag = p0.v_2.a;
                YA ya = holder.a.G;
                // Throws IllegalStateException unless run on the expected looper, so this case
                // must be posted to that thread.
                androidx.media3.common.util.Assertions.checkState(Looper.myLooper() == ((p0.t_2) ya.c).a.getLooper());
                ya.a++;
                ya.j(new J_2(ya, 22, new t0.q_2(position, 2)));
                Integer current = (Integer) ya.e;
                ya.o(position);
                break;
        }
    }
}
