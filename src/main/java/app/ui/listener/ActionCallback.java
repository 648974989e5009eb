package app.ui.listener;

/**
 * Callback interface with separate onCancel and onConfirm methods for implementors.
 */
public interface ActionCallback {
    void onCancel();
    void onConfirm();
}
