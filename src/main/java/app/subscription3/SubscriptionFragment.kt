/*
 * Shows the one-time purchase products in a two-column grid and starts a billing flow when one is
 * tapped. initViews copies the product ids from AppApplication.oneTimeProducts into
 * BillingLifecycle's static list, creates a BillingLifecycle and attaches it to the fragment
 * lifecycle. It then observes that object's product details through SubscriptionListener kind 0
 * and its purchases through kind 1. Kind 0 fills productDetailsMap, which onProductSelected reads.
 * The lateinit fields are set only in initViews, so onDestroy and taps throw
 * UninitializedPropertyAccessException if initViews has not run.
 */
package app.subscription3

import com.android.billingclient.api.ProductDetails
import androidx.recyclerview.widget.GridLayoutManager
import app.billing.BillingLifecycle
import app.comic.ui.GenerationSubsAdapter
import app.databinding.RecyclerListBinding
import app.prompt.FunctionObserver
import app.tasks.BackgroundTaskCoroutine
import app.ui.base.BaseFragment
import app.ui.base.LogObserver
import app.ui.listener.ProductSubsCallback
import app.util.exceptionHandler
import app.util.ViewExt
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.data.model.subs.ProductSubs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.HashMap

open class SubscriptionFragment : BaseFragment<RecyclerListBinding, SubscriptionViewModel>(), ProductSubsCallback {
    override fun getLayoutId() = 2131558444
    override fun getViewModelClass() = SubscriptionViewModel::class.java
    lateinit var mAdapter: GenerationSubsAdapter
    lateinit var billingClientLifecycle: BillingLifecycle
    /**
     * Stays empty until listener kind 0 gets a map whose size matches the id list, and until then
     * every tap shows the error toast.
     */
    var productDetailsMap: Map<String, ProductDetails> = HashMap()

    override fun setupDarkLayout() = Unit

    override fun setupDefaultLayout() = Unit

    override fun onDestroy() {
        // Clears the purchase state so observers see an empty list instead of the last purchases.
        billingClientLifecycle.purchaseStateLiveData.postValue(emptyList())
        super.onDestroy()
    }

    override fun onProductSelected(product: ProductSubs) {
        // Products are matched by storeProductId, the same key that the details map is filled
        // with.
        val prodDetails = productDetailsMap[product.storeProductId]
        if (prodDetails != null) billingClientLifecycle.launchBillingFlow2(requireActivity(), prodDetails)
        else ViewExt.toast(requireContext(), "Something error!")
    }

    override fun initViews() {
        mAdapter = GenerationSubsAdapter()
        binding.rcvSubs.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = mAdapter
        }

        mAdapter.listener = this

        // Clearing first stops a repeated initViews from adding duplicate ids. Listener kind 0
        // compares its map size with this list, so duplicates would block the refresh.
        BillingLifecycle.oneTimeProductIds.clear()
        for (product in AppApplication.oneTimeProducts) {
            BillingLifecycle.oneTimeProductIds.add(product.storeProductId)
        }
        // Throws ClassCastException if the application context is not an AppApplication.
        billingClientLifecycle = BillingLifecycle(requireActivity().applicationContext as AppApplication)
        billingClientLifecycle.productType = "ONETIME"
        lifecycle.addObserver(billingClientLifecycle)
        billingClientLifecycle.productDetailsLiveData.observe(this, FunctionObserver(SubscriptionListener(this, 0), 15))
        // Starts in a new scope on the IO dispatcher with exceptionHandler attached, separate from
        // the observers above.
        CoroutineScope(Dispatchers.IO + exceptionHandler).launch(block = BackgroundTaskCoroutine(this, null, 15))
        billingClientLifecycle.purchaseStateLiveData.observe(this, FunctionObserver(SubscriptionListener(this, 1), 15))
        viewModel.transactionState.observe(this, LogObserver(3))
    }
}
