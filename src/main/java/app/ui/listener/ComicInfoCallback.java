package app.ui.listener;

/**
 * Single-method callback that hands a billing library ProductDetails to implementors.
 */
public interface ComicInfoCallback {
    void onComicInfoLoaded(com.android.billingclient.api.ProductDetails cardInfo);
}
