/*
 * Lists the available subscription plans and buys the selected one. initViews builds a
 * BillingLifecycle for "SUBS" products, bound to this fragment's lifecycle, and observes its
 * purchase and product-detail LiveData through SubsResultObserver. When the process-wide
 * ProductCache already holds products, the plan list is built at once from
 * AppApplication.subsProducts, sorted, and its first entry preselected. Otherwise the loading view
 * stays visible until the observer fills the cache. The companion selectedProducts list is shared
 * with SubsResultObserver and kept between fragment instances, while productDetailsLocal is the
 * buy target read by SubsClickListener kind 1 and replaced through onComicInfoLoaded.
 */
package app.subscription2

import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.LinearLayoutManager
import app.billing.BillingLifecycle
import app.databinding.SubsBinding
import app.prompt.FunctionObserver
import app.store.ProductCache
import app.subs.ProductComparator
import app.tasks.BackgroundTaskCoroutine
import app.ui.adapter.PlanListAdapter
import app.ui.base.BaseFragment
import app.ui.listener.ComicInfoCallback
import com.android.billingclient.api.ProductDetails
import app.util.ViewExt
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SubscriptionFragment : BaseFragment<SubsBinding, SubscriptionPopup>(), ComicInfoCallback {

    lateinit var billingClientLifecycle: BillingLifecycle
    lateinit var subsAdapter: PlanListAdapter
    /**
     * Null until a plan is preselected in initViews or reported through onComicInfoLoaded; the buy
     * click does nothing while it is null.
     */
    var productDetailsLocal: ProductDetails? = null


    companion object {
        /**
         * Because it lives in the companion, this list outlives any single fragment, and initViews
         * only rebuilds it when it is empty. For example, a second opening with three plans still
         * listed skips the loop and re-sorts those three.
         */
        val selectedProducts = ArrayList<ProductDetails>()

        /** The plans listed (selectedProducts). */
        val itemList: ArrayList<ProductDetails> get() = selectedProducts
    }

    override fun getViewModelClass(): Class<SubscriptionPopup> {
        return SubscriptionPopup::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_premium
    }


    override fun setupDefaultLayout() {
    }

    override fun setupDarkLayout() {
    }

    override fun initViews() {
        AppApplication.isSubsScreenOpened = true
        val linearLayoutManager = LinearLayoutManager(requireContext())

        // Throws if the application context is not an AppApplication.
        val application = requireContext().applicationContext as AppApplication

        billingClientLifecycle = BillingLifecycle(application)
        billingClientLifecycle.productType = "SUBS"
        lifecycle.addObserver(billingClientLifecycle)
        // Registered before subsAdapter exists, since kind 0 never touches the adapter. The
        // product-detail observer below does use it, so it is registered only after the adapter is
        // set.
        billingClientLifecycle.purchasesLiveData.observe(this, FunctionObserver(SubsResultObserver(this, 0), 13))
        subsAdapter = PlanListAdapter(sharedPreferences, this)
        binding.recyclerSubs.adapter = subsAdapter
        binding.recyclerSubs.layoutManager = linearLayoutManager
        billingClientLifecycle.productDetailsLiveData.observe(this, FunctionObserver(SubsResultObserver(this, 1), 13))

        if (ProductCache.cache.isNotEmpty()) {
            val elements = selectedProducts
            if (elements.isEmpty()) {
                run {
                    for (element in AppApplication.subsProducts) {
                        // Products missing from the cache are skipped, so before sorting the list
                        // keeps subsProducts order with the absent ids dropped.
                        if (ProductCache.cache.containsKey(element.storeProductId)) {
                            elements.add(ProductCache.cache[element.storeProductId]!!)
                        }
                    }
                }
            }
            if (elements.isNotEmpty()) {
                if (elements.size > 1) elements.sortWith(ProductComparator(2))
                // The first entry after sorting with ProductComparator(2) becomes the default buy
                // target.
                productDetailsLocal = elements.get(0)
                subsAdapter.items.run {
                    clear()
                    addAll(elements)
                    subsAdapter.notifyDataSetChanged()
                    binding.planView.bindProducts(
                        elements, this@SubscriptionFragment
                    )
                }
            }
            ViewExt.gone(binding.loadingView)
        } else {
            ViewExt.visible(binding.loadingView)
        }
        binding.btnClose.setOnClickListener(SubsClickListener(this, 0))
        // Launched on the IO dispatcher, with ProductCache.scopeContext added to the coroutine
        // context.
        CoroutineScope(Dispatchers.IO + ProductCache.scopeContext).launch(block = BackgroundTaskCoroutine(this, null, 14))
        binding.btnBuy.setOnClickListener(SubsClickListener(this, 1))
        binding.textPrivacy.setOnClickListener(SubsClickListener(this, 2))
        binding.textTerms.setOnClickListener(SubsClickListener(this, 3))

        binding.btnBuy.setBackgroundResource(R.drawable.btn_active_bg)
        ViewExt.setTextColorRes(binding.btnBuy, R.color.mainGreen)
    }

    // Opens the first link; only if that throws, the second one is tried.
    fun openUrl(string: String, string2: String) {
        try {
            val intent = Intent("android.intent.action.VIEW", Uri.parse(string))
            intent.addFlags(1)
            intent.addCategory("android.intent.category.BROWSABLE")
            if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {
                this.startActivity(intent)
                return
            }
        } catch (exception: Exception) {
            val intent2 = Intent("android.intent.action.VIEW", Uri.parse(string2))
            intent2.addFlags(1)
            intent2.addCategory("android.intent.category.BROWSABLE")
            if (intent2.resolveActivity(requireActivity().getPackageManager()) != null) {
                try {
                    this.startActivity(intent2)
                } catch (exception2: Exception) {
                    ViewExt.toast(requireContext(), "Something went wrong!!")
                    exception2.printStackTrace()
                }
            }
        }
    }

    /**
     * Both PlanListAdapter and planView.bindProducts receive this fragment as their callback; each
     * plan reported here replaces the buy target.
     */
    override fun onComicInfoLoaded(info: ProductDetails) {
        this.productDetailsLocal = info
    }
}
