/*
 * Bottom sheet shown for one comic scene, holding its index and the last index. It offers
 * edit-prompt, next-scene and close buttons. Each button is wired to `SceneClickListener`, which
 * uses `ioFailedSceneEvent` to reach the activity.
 */
package app.prompt

import android.os.Bundle
import android.view.View
import app.databinding.ButtonRowBinding
import app.ui.base.BaseBottomSheetFragment
import app.util.ViewExt
import com.ralledor.comiforge.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralledor.comiforge.ui.create.freemodel.FreeComicCreateActivity

class SceneDialogFragment(
    val currentIndex : Int,
    val lastIndex : Int
) : BaseBottomSheetFragment<ButtonRowBinding, StateViewModel>() {

    /**
     * Lateinit: the edit and next buttons read it, so it must be assigned before either is
     * clicked.
     */
    lateinit var ioFailedSceneEvent: FreeComicCreateActivity

    override fun getLayoutResId() = R.layout.bottom_sheet_failed_scene

    override fun getViewModelClass() = StateViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sheet = dialog as? BottomSheetDialog
        // The sheet cannot be dragged down, so dismissing it by swiping is not available.
        sheet?.behavior?.isDraggable = false
    }

    override fun initViews() {
        // On the last scene, there is no following page to move to, so the next button is removed.
        if (currentIndex == lastIndex) {
            ViewExt.gone(binding.btnNextScene)
        }
        binding.btnEditPrompt.setOnClickListener(SceneClickListener(this, 0))
        binding.btnNextScene.setOnClickListener(SceneClickListener(this, 1))
        binding.btnClose.setOnClickListener(SceneClickListener(this, 2))
    }
}
