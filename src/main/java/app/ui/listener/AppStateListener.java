package app.ui.listener;

/**
 * Stores an action but reacts to no state change. c ignores its argument for every action.
 */
public final class AppStateListener extends Y1.k_2 {
    public final int action;

    public AppStateListener(int action) {
        super();
        this.action = action;
    }

    private final void handleFlag(int flag) {
    }

    @Override
    public void c(int i) {
        // no state changes for any action
    }
}
