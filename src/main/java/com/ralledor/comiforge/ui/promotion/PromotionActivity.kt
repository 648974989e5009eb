/*
 * Builds a screen whose action button and container taps each go to a HistoryClickListener, told
 * apart by the index 0 or 1. It also routes every promotionCodeState update from HistoryViewModel
 * to a handler.
 */
package com.ralledor.comiforge.ui.promotion

import com.ralledor.comiforge.ui.base.BaseActivity
import app.databinding.LottieFormBinding
import history.HistoryClickListener
import app.history.HistoryViewModel
import app.ui.listener.ComicClickAction
import app.contest.FunctionObserverAdapter

class PromotionActivity : BaseActivity<LottieFormBinding, HistoryViewModel>() {
    override fun getViewModelClass() = HistoryViewModel::class.java
    override fun getLayoutId() = 2131558443

    override fun applyDarkTheme() {

    }

    override fun applyLightTheme() {

    }

    override fun initViews() {
        binding.actionButton.setOnClickListener(HistoryClickListener(this, 0))
        binding.container.setOnClickListener(HistoryClickListener(this, 1))

        // observe ties delivery to this activity's lifecycle: updates arrive only while it is
        // started and stop once it is destroyed.
        viewModel.promotionCodeState.observe(this, FunctionObserverAdapter(ComicClickAction(18, this), 12))
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
