package com.ralledor.comiforge.ui.widget

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.databinding.BaseRedCrossBinding
import app.databinding.BaseTitleBinding
import app.databinding.PremiumItemsBinding

/*
 * The names the premium widgets (and PremiumClickListener) give to views whose bindings name them
 * otherwise: the three plan items of widget_premium (PremiumItemsBinding), the price title of
 * widget_premium_ver5 (BaseTitleBinding) and the third card layer of item_premium
 * (BaseRedCrossBinding).
 */

val PremiumItemsBinding.sub1: ItemPremium get() = premiumFirst
val PremiumItemsBinding.sub2: ItemPremium get() = premiumSecond
val PremiumItemsBinding.sub3: ItemPremium get() = premiumThird
val PremiumItemsBinding.firstOption: ItemPremium get() = premiumFirst
val PremiumItemsBinding.secondOption: ItemPremium get() = premiumSecond
val PremiumItemsBinding.thirdOption: ItemPremium get() = premiumThird

val BaseTitleBinding.titleView: AppCompatTextView get() = activeView

val BaseRedCrossBinding.tertiaryCard: View get() = rootLayout
