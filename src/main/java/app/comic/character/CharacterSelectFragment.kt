/*
 * Shows a bottom sheet where the user picks characters from generated image sets shown in a pager.
 * initViews loads the view model's character data into the adapter and starts polling for
 * character creation only when stepState is START. It also wires page changes, the next and close
 * buttons, and two observers. Updates to eventState and stepState go through
 * CharacterStateObserver with ids 0 and 1, and the observers, holders and click listeners read
 * currentStep, adapter and viewModel straight from this fragment.
 */
package app.comic.character

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import app.comic.contest.CharacterCreationPoller
import app.comic.state.CharacterLoadState
import app.contest.PageChangeDispatcher
import app.coroutines.CoroutineLauncher
import app.databinding.BasePagerIndicatorBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.prompt.FunctionObserver
import app.ui.base.BaseBottomSheetFragment
import app.ui.base.LogObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ralledor.comiforge.R
import com.ralledor.comiforge.ui.home.ComicViewModel

class CharacterSelectFragment : BaseBottomSheetFragment<BasePagerIndicatorBinding, ComicViewModel>(),
    CharacterSelectListener {
    /**
     * ComicActionClickListener reads this value: 0 makes next scroll to the second page, and any
     * other value tries to start scene generation.
     */
    var currentStep = 0
    val adapter = CharacterAdapter(this)
    /**
     * CharacterStateObserver compares this with -1 before it marks an image active.
     */
    val selectedIndex: Int = -1
    override fun getLayoutResId(): Int =
        R.layout.bottomsheet_character

    override fun getViewModelClass(): Class<ComicViewModel> =
        ComicViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // The sheet opens fully expanded rather than at its peek height.
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun initViews() {
        // The adapter is filled before it is attached below, so the first layout already has data;
        // a null character leaves the pager empty.
        viewModel.character?.let {
            adapter.run {
                characterImages.clear()
                characterImages.addAll(it.characterImages)
                notifyDataSetChanged()
            }
        }
        viewModel.sceneListState.observe(this, LogObserver(2))
        binding.run {
            this.pagerCharacter.adapter = adapter
            viewModel.script?.let { script ->
                val model = viewModel
                val id = script.id
                // Only launched while generation has not started yet
                if (model.stepState.value == CharacterLoadState.START) {
                    // Polling runs in the view model's scope, so it is tied to the view model's
                    // lifetime rather than this sheet's.
                    CoroutineLauncher.launch(
                        model.viewModelScope,
                        null,
                        { CharacterCreationPoller(model, id).poll() },
                        3
                    )
                }
            }

            // The dispatcher and both button listeners get this same fragment instance and call
            // back into it.
            pagerCharacter.registerOnPageChangeCallback(
                PageChangeDispatcher(
                    3,
                    this@CharacterSelectFragment
                )
            )
            // The indicator is attached after the adapter is set, so it can read the page count.
            pageIndicator.attachToViewPager2(pagerCharacter)
            this.nextButton.setOnClickListener(
                ComicActionClickListener(
                    this@CharacterSelectFragment,
                    0
                )
            )
            this.closeButton.setOnClickListener(
                ComicActionClickListener(
                    this@CharacterSelectFragment,
                    1
                )
            )
        }
        // Id 0 reads the value as a Boolean result, and id 1 reads it as a CharacterLoadState;
        // these ids must match the branches in CharacterStateObserver.
        viewModel.eventState.observe(
            this,
            FunctionObserver(CharacterStateObserver(fragment = this, id = 0), 4)
        )
        viewModel.stepState.observe(
            this,
            FunctionObserver(CharacterStateObserver(fragment = this, id = 1), 4)
        )
    }
}
