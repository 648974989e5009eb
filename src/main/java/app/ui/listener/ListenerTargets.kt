package app.ui.listener

import com.ralledor.comiforge.ui.widget.WidgetComicView
import showcase.ShowcaseUnlockFragment

/*
 * Names the listeners use for members that their targets hold under other names.
 */

/** The voice widget of the comic view. */
val app.databinding.ComicDetailBinding4.wgComicVoice: com.ralledor.comiforge.ui.widget.WidgetComicVoice
    get() = voiceWidget

/** The prompt card of the comic view. */
val app.databinding.ComicDetailBinding4.cardPrompt: androidx.cardview.widget.CardView
    get() = coverCard

/** The report button of the comic view. */
val app.databinding.ComicDetailBinding4.btnReportScene: com.ralledor.comiforge.ui.widget.WidgetReportScene
    get() = reportWidget

/** Stops the voice that plays. */
fun com.ralledor.comiforge.ui.widget.WidgetComicVoice.stop() = stopPlayback()

private var ratingPromptShownFlag = false

/** The rating prompt was shown in this run of the app. */
var com.ralledor.comiforge.AppApplication.Companion.ratingPromptShown: Boolean
    get() = ratingPromptShownFlag
    set(value) {
        ratingPromptShownFlag = value
    }

/** The close icon of the news sheet. */
fun app.report.ui.NewsDetailSheet.onButtonClick() = dismiss()

/** The showcase row's list. */
val app.databinding.ListBaseBinding.container: android.view.View
    get() = listView

/** The first tab of the four-tab bar. */
val app.databinding.BottomNavBinding.tab0Button: android.view.View
    get() = tabOne

/** Where the create tutorial points while the comic prompt is active: the header. */
val app.databinding.ScreenBindingBase.headerTutorAnchor: android.view.View
    get() = headerLayout

/** Where the create tutorial points while the video prompt is active: the footer. */
val app.databinding.ScreenBindingBase.footerTutorAnchor: android.view.View
    get() = footerLayout

/** More comics of this config were asked for. */
var com.ralledor.comiforge.data.model.general.ComicMasterData.ComicConfig.requestMore: Boolean
    get() = isRequestMore
    set(value) {
        isRequestMore = value
    }
