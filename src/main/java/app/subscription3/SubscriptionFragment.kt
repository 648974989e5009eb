package app.subscription3

import com.android.billingclient.api.ProductDetails
import androidx.recyclerview.widget.GridLayoutManager
import app.billing.BillingLifecycle
import app.comic.ui.GenerationSubsAdapter
import app.databinding.RecyclerListBinding
import app.prompt.FunctionObserver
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

class SubscriptionFragment : BaseFragment<RecyclerListBinding, SubscriptionViewModel>(), ProductSubsCallback {
    override val layoutId = 2131558444
    override val viewModelClass: Class<Any> = SubscriptionViewModel::class.java as Class<Any>
    lateinit var mAdapter: GenerationSubsAdapter
    lateinit var billingClientLifecycle: BillingLifecycle
    /**
     * Empty until a full details map arrives, so earlier selections take the error path.
     */
    var productDetailsMap: Map<String, ProductDetails> = HashMap()

    override fun setupDarkLayout() = Unit

    override fun setupDefaultLayout() = Unit

    override fun K() {
        // Resets purchase state to an empty list before the superclass call, so a later observer
        // does not see stale purchases.
        billingClientLifecycle.purchaseStateLiveData.postValue(emptyList())
        super.K()
    }

    override fun onProductSelected(product: ProductSubs) {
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

        // Rebuilt from listProductSubs on every setup. The listener's size check compares against
        // this set.
        BillingLifecycle.oneTimeProductIds.clear()
        for (product in AppApplication.listProductSubs) {
            BillingLifecycle.oneTimeProductIds.add(product.storeProductId)
        }
        billingClientLifecycle = BillingLifecycle(requireActivity().applicationContext as AppApplication)
        billingClientLifecycle.productType = "ONETIME"
        N.a(billingClientLifecycle)
        billingClientLifecycle.productDetailsLiveData.observe(this, FunctionObserver(SubscriptionListener(this, 0), 15))
        // Runs on IO in a new scope that is not tied to the fragment's lifecycle.
        CoroutineScope(Dispatchers.IO + exceptionHandler).launch { subscriptionDetails(requireActivity()) }
        billingClientLifecycle.purchaseStateLiveData.observe(this, FunctionObserver(SubscriptionListener(this, 1), 15))
        viewModel.transactionLiveData.observe(this, LogObserver(3))
    }
}
