package app.ui.listener;

import com.ralledor.comiforge.data.model.subs.ProductSubs;

/**
 * Single-method callback that passes one ProductSubs value to its implementor.
 */
public interface ProductSubsCallback {
    void onProductSelected(ProductSubs subscription);
}
