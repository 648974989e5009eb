/*
 * Bottom sheet that shows a full comic story. It either generates the story for the comicId
 * argument with GenerateComicTask in the view model's scope, or renders the fullStory argument as
 * HTML. It also initialises IronSource with a RewardVideoListener in action 0, so closing a
 * rewarded video relaunches GenerateComicTask for this comicId.
 */
package app.report.ui

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.lifecycle.viewModelScope
import app.contest.FunctionObserverAdapter
import app.databinding.ToolbarBaseBinding
import app.dispatch.ListenerAdapter
import app.task2.ComicViewModel3
import app.task2.GenerateComicTask
import app.ui.base.BaseBottomSheetFragment
import app.ui.listener.ComicClickAction
import app.ui.listener.SwitchClickListener
import app.util.ViewExt
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ironsource.environment.ContextProvider
import com.ironsource.mediationsdk.IronSource
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.R
import app.util.exceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.android.material.bottomsheet.BottomSheetDialog

class ComicGenerateFragment : BaseBottomSheetFragment<ToolbarBaseBinding, ComicViewModel3>() {

    var comicId: Int = 0

    var fullStory: String? = null

    /** The close icon. */
    fun onButtonClick() = dismiss()

    override fun getLayoutResId(): Int {
        return R.layout.bottomsheet_full_comic
    }

    override fun getViewModelClass(): Class<ComicViewModel3> {
        return ComicViewModel3::class.java
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super<BaseBottomSheetFragment>.onViewCreated(view, bundle)

        (dialog as? BottomSheetDialog)?.let {
            // Opens the sheet fully expanded instead of at its peek height. This is skipped when
            // the dialog is not a BottomSheetDialog.
            it.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        }
    }

    override fun initViews() {
        // A missing bundle or key gives comicId 0 and a null fullStory, which takes the generation
        // branch below.
        comicId = arguments?.getInt("comicId") ?: 0
        fullStory = arguments?.getString("fullStory")

        // IronSource is initialised only when its ContextProvider already holds an application
        // context. Otherwise this sheet registers no RewardVideoListener.
        if (ContextProvider.getInstance().applicationContext != null) {
            IronSource.init(requireActivity(), sharedPreferences.appKeyIronSource, ListenerAdapter(26))
            IronSource.setLevelPlayRewardedVideoListener(RewardVideoListener(0, this))
        }

        binding.iconView.setOnClickListener(SwitchClickListener(5, this))
        // Without a passed story, the story is generated for comicId. With one, the HTML is shown
        // directly and generateComic goes through ViewExt.gone.
        if (fullStory == null) {
            val model = viewModel
            val scope = model.viewModelScope
            val scheduler = Dispatchers.Default
            // Runs on the main dispatcher with exceptionHandler, so an exception thrown by the
            // task goes to that handler. The last task argument is 1 here and 0 when
            // RewardVideoListener relaunches it.
            scope.launch(
                Dispatchers.Main + exceptionHandler,
                block = GenerateComicTask(model, comicId, null, 1)
            )
        } else {
            binding.captionText.text = Html.fromHtml(fullStory)
            ViewExt.gone(binding.generateComic)
        }

        // Story results go through ComicClickAction(13, this), with this fragment as the lifecycle
        // owner, so LiveData stops delivering once the fragment is destroyed.
        viewModel.storyData.observe(
            this, FunctionObserverAdapter(ComicClickAction(13, this), 6)
        )

        // Premium users get ViewExt.gone on both ad views and all others get ViewExt.visible.
        if (AppApplication.isPremium) {
            ViewExt.gone(binding.adMobView)
            ViewExt.gone(binding.adMobViewBottom)
        } else {
            ViewExt.visible(binding.adMobView)
            ViewExt.visible(binding.adMobViewBottom)
        }

    }
}
