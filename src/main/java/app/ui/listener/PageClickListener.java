package app.ui.listener;

import android.view.View;

/**
 * Click handler that selects a tab on BottomNavView: action 0 or 1 selects that tab, and any other
 * value selects tab 2, e.g. action 7 selects tab 2.
 */
public final class PageClickListener implements View.OnClickListener {
    public final int action;
    public final BottomNavView pageList;

    public PageClickListener(BottomNavView pageList, int action) {
        this.action = action;
        this.pageList = pageList;
    }

    @Override
    public final void onClick(View v) {
        BottomNavView pageList = this.pageList;
        switch (action) {
            case 0:
                pageList.selectTab(0);
                break;
            case 1:
                pageList.selectTab(1);
                break;
            default:
                pageList.selectTab(2);
                break;
        }
    }
}
