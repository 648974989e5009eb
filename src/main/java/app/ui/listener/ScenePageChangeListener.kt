/*
 * Reacts to pager page changes by storing the selected scene on the comic view and updating its
 * title, script text, voice and controls from it. Selecting position 2 also starts showcase tasks
 * in the view model's scope, and the scene with order 4 may open a rating sheet.
 */
package app.ui.listener

import androidx.core.text.HtmlCompat
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import app.comic.contest.ComicShowcaseTask
import app.rating.RatingDialog
import app.util.ViewExt
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.ui.widget.WidgetComicView
import kotlinx.coroutines.launch

class ScenePageChangeListener(
    private val comicView: WidgetComicView

) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // Kinds 2 and 3 go to the script's and the showcase's ids; each launch is skipped when its
        // source is null.
        if (position == 2) {
            val comicScript = comicView.scriptModel
            if (comicScript != null) {
                val model = comicView.viewModel
                model.viewModelScope.launch(block = ComicShowcaseTask(model, comicScript.id, null, 2))
            }
            val comicShowcase = comicView.comicShowcase
            if (comicShowcase != null) {
                val model = comicView.viewModel
                model.viewModelScope.launch(block = ComicShowcaseTask(model, comicShowcase.id, null, 3))
            }
        }
        // Every later line reads the scene stored here, so this assignment must come first.
        comicView.selectedScene = comicView.comicViewPagerAdapter.getScene(position)
        val binding = comicView.binding
        binding.titleText.text = comicView.selectedScene.title.toString()
        binding.authorText.text = HtmlCompat.fromHtml(comicView.selectedScene.script, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Example: a non-premium user with ads loaded who swipes to position 1 hears nothing,
        // since the voice widget is stopped instead.
        if (AppApplication.isPremium || !comicView.hasLoadedAds || position == 0) comicView.playVoice(comicView.selectedScene.scriptVoiceUrl)
        else binding.wgComicVoice.stop()
        if (comicView.selectedScene.isAds) {
            // Overwrites the title set above for ad scenes.
            binding.titleText.text = "ADS"
            ViewExt.gone(binding.cardPrompt)
            ViewExt.gone(binding.wgComicVoice)
            ViewExt.gone(binding.btnReportScene)
        }
        else {
            ViewExt.visible(binding.cardPrompt)
            ViewExt.visible(binding.wgComicVoice)
            ViewExt.visible(binding.btnReportScene)
        }
        val sceneOrder = comicView.selectedScene.order
        // Ask for a rating on the fourth scene, at most once
        if (sceneOrder == 4 && comicView.sharedPreferences.numRating < 3 && !AppApplication.ratingPromptShown) {
            // Set before showing, so selecting the fourth scene again does not open a second
            // sheet.
            AppApplication.ratingPromptShown = true
            val bottomSheet = RatingDialog()
            bottomSheet.show(comicView.fragmentManager, "")
        }
    }
}
