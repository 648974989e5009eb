package com.ralledor.comiforge.ui.subscription.store

import android.widget.RelativeLayout
import androidx.fragment.app.FragmentContainerView
import app.databinding.ScrollTabsBinding
import app.databinding.TabPagerBaseBinding

/*
 * The names the purchase screens give to views of their layouts whose bindings name them
 * otherwise: the close button in the header of activity_in_app_purchase (TabPagerBaseBinding) and
 * of activity_in_app_purchase_ver3 (ScrollTabsBinding), and the latter's premium list, the top
 * fragment container.
 */

val TabPagerBaseBinding.btnClose: RelativeLayout get() = headerLayout
val ScrollTabsBinding.btnClose: RelativeLayout get() = leftPanel
val ScrollTabsBinding.listFragment: FragmentContainerView get() = topFragment
