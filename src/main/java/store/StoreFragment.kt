package store

import androidx.fragment.app.Fragment

/**
 * The store page the purchase screens create with empty arguments and keep in a field
 * (InAppPurchaseActivity.storeFragment, InAppPurchaseVer3Activity.shopFragment); nothing adds it to
 * a container, so it shows nothing.
 */
class StoreFragment : Fragment()
