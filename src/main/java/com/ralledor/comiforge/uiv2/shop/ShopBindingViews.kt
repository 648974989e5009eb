package com.ralledor.comiforge.uiv2.shop

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.databinding.PagerCardsBinding

/*
 * The names InAppPurchaseShopActivity and its listeners give to the views of
 * activity_in_app_purchase_ver4, whose binding (PagerCardsBinding) names them otherwise: the pager,
 * the subscription and one-time page buttons, and the subscription and lightning tab cards.
 */

val PagerCardsBinding.viewPager: ViewPager2 get() = pager
val PagerCardsBinding.btnTabNormal: View get() = leftLayout
val PagerCardsBinding.btnTabOneTime: View get() = rightLayout
val PagerCardsBinding.btnTabSub: View get() = cardLeft
val PagerCardsBinding.btnTabLightning: View get() = cardRight
