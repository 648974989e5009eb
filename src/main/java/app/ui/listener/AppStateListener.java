package app.ui.listener;

/**
 * Stores an action but reacts to no state change. onPageSelected ignores its argument for every action.
 */
public final class AppStateListener extends androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback {
    public final int action;

    public AppStateListener(int action) {
        super();
        this.action = action;
    }

    private final void handleFlag(int flag) {
    }

    @Override
    public void onPageSelected(int i) {
        // no state changes for any action
    }
}
