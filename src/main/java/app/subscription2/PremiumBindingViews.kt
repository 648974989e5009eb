package app.subscription2

import androidx.appcompat.widget.AppCompatTextView
import app.databinding.PremiumBaseBinding
import com.ralledor.comiforge.ui.widget.WidgetPremiumVer5

/*
 * The names PremiumFragment's observers give to views of fragment_premium_ver3, whose binding
 * (PremiumBaseBinding) names them otherwise: the price widget and the "subscribe later" text.
 */

val PremiumBaseBinding.premiumView: WidgetPremiumVer5 get() = planView
val PremiumBaseBinding.textSubsLater: AppCompatTextView get() = textTitle
