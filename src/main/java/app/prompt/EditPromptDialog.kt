/*
 * Bottom sheet for editing the prompt of one comic scene. The host activity is set as
 * `ioEditPromptEvent`, and the scene number and starting text go in `promptIndex` and
 * `initialPrompt`. `initViews` sets up the cost or ad badge, the length limit, a text watcher and
 * three buttons. The buttons share one `PromptClickListener`: kind 0 clears, 1 closes and 2 sends.
 * `updateCounter` redraws the "typed/limit" label that the clear action resets.
 */
package app.prompt

import android.text.InputFilter
import android.view.View
import android.os.Bundle
import app.databinding.BaseBinding
import app.ui.base.BaseBottomSheetFragment
import app.util.ViewExt
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.R
import com.ralledor.comiforge.data.enums.SubtractLightningType
import com.ralledor.comiforge.ui.create.freemodel.FreeComicCreateActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.android.material.bottomsheet.BottomSheetDialog

class EditPromptDialog : BaseBottomSheetFragment<BaseBinding, StateViewModel>() {
    /**
     * Lateinit: the send button reads it, so it must be assigned before the sheet is shown, or
     * sending throws.
     */
    lateinit var ioEditPromptEvent: FreeComicCreateActivity
    var promptIndex = 1
    var initialPrompt = ""
    var showAds = true
    override fun onStart() {
        super.onStart(); isCancelable = true
        // `onStart` runs each time the sheet becomes visible, so returning to it resets any edits
        // to `initialPrompt`.
        binding.edtPrompt.setText(initialPrompt)
        // `Dispatchers.Main` dispatches rather than running inline, so focus is requested after
        // the current main-thread work finishes.
        CoroutineScope(Dispatchers.Main).launch {
            binding.edtPrompt.requestFocus()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sheet = dialog as? BottomSheetDialog
        sheet?.behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    override fun initViews() {
        // Each entry of type `COMIC_IMAGE_GENERATION` overwrites the label, so if several match,
        // the last one is shown; if none match, the label keeps its layout text.
        AppApplication.lightningSubtracts.forEach {
            if (it.type == SubtractLightningType.COMIC_IMAGE_GENERATION) {
                binding.tvLightningCost.text = it.value.toString()
            }
        }

        // Exactly one badge is shown: the ad icon when ads apply, otherwise the lightning-cost
        // view.
        if (showAds) {
            ViewExt.visible(binding.icAds)
            ViewExt.gone(binding.viewSubtractLightning)
        } else {
            ViewExt.gone(binding.icAds)
            ViewExt.visible(binding.viewSubtractLightning)
        }

        val maxLength = sharedPreferences.numberPromptCharacter
        // The same preference value is the typing limit here and the denominator in
        // `updateCounter`; a limit of 200 with 12 characters typed reads "12/200".
        binding.edtPrompt.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        binding.edtPrompt.addTextChangedListener(MultiTextWatcher(0, this))
        if (AppApplication.isPremium) {
            binding.icAds.setImageResource(R.drawable.ic_comic_ad_premium)
        } else {
            binding.icAds.setImageResource(R.drawable.ic_comic_ad)
        }
        // One listener class serves all three buttons, and the kind number picks the action.
        binding.btnClear.setOnClickListener(PromptClickListener(this, 0))
        binding.btnClose.setOnClickListener(PromptClickListener(this, 1))
        binding.btnSend.setOnClickListener(PromptClickListener(this, 2))
    }

    fun updateCounter(it: Int) {
        binding.tvCounter.text = "$it/${sharedPreferences.numberPromptCharacter}"
    }

    override fun getLayoutResId() = R.layout.bottom_sheet_edit_prompt
    override fun getViewModelClass() = StateViewModel::class.java


}
