package app.subscription3

import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerListBinding

/**
 * The one-time packs list of activity_purchase_subs, named rcvSubs by SubscriptionFragment and
 * SubscriptionListener; its binding (RecyclerListBinding) calls it recyclerView.
 */
val RecyclerListBinding.rcvSubs: RecyclerView get() = recyclerView
