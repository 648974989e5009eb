// Stand-in: library internals named by the library branches of app/dispatch/Dispatcher (R8 merged
// the libraries' own lambdas into the app's group). The served libraries keep these private or
// under other names, and no app code builds these branches. Only the members those branches use.
// A billing purchases listener and result (obfuscated in the app's build).
package purchases

import com.android.billingclient.api.Purchase

class BillingStatus(val responseCode: Int)

interface PurchasesListener {
    fun onPurchasesUpdated(billingResult: BillingStatus, purchases: List<Purchase>)
}
