/*
 * Reacts to taps on a TapTargetView tutorial overlay, with mode setting what target must be: a
 * BottomNavView for mode 0, a WidgetCreateComic for mode 1 and a HomeAdapter for any other mode. A
 * tap outside the circle only dismisses the overlay. A tap on the target dismisses it and then
 * clicks through to the real control. In the HomeAdapter case, it may also start a second tutorial
 * in mode 1.
 */
package app.ui.listener

import android.view.View
import app.databinding.BottomNavBinding
import app.databinding.LottieCreateBaseBinding
import app.home.HomeAdapter
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.ralledor.comiforge.data.model.remote.ComicSuggestion
import com.ralledor.comiforge.ui.create.CreateComicActivity
import com.ralledor.comiforge.ui.widget.WidgetCreateComic

class TutorialClickAction(private val mode: Int, private val target: Any) : TapTargetView.Listener() {
    /**
     * Every mode does the same thing here, and j1 must be non-null.
     */
    override fun onOuterCircleClick(j1: TapTargetView?) {
        when (mode) {
            0 -> j1!!.dismiss(false)
            1 -> j1!!.dismiss(false)
            else -> j1!!.dismiss(false)
        }
    }

    override fun onTargetClick(j1: TapTargetView?) {
        when (mode) {
            0 -> {
                j1!!.dismiss(true)
                // Needs a BottomNavBinding, which is the binding type selectTab expects when
                // tabCount is non-zero.
                val bottomNavView = target as BottomNavView
                (bottomNavView.binding as BottomNavBinding).tab0Button.callOnClick()
            }

            1 -> {
                j1!!.dismiss(true)
                val widgetCreateComic = target as WidgetCreateComic
                if (widgetCreateComic.isTextEnabled) {
                    widgetCreateComic.binding.headerLayout.callOnClick()
                } else {
                    widgetCreateComic.binding.footerLayout.callOnClick()
                }
            }

            else -> {
                j1!!.dismiss(true)
                val homeAdapter = target as HomeAdapter
                // host must be a CreateComicActivity and items[0] must be a ComicSuggestion, or
                // the casts throw. An empty items list also throws.
                val activity = homeAdapter.host as CreateComicActivity
                val item = homeAdapter.items[0] as ComicSuggestion
                val createWidget = (activity.binding as LottieCreateBaseBinding).createWidget
                val widgetBinding = createWidget.binding
                // Point the free-create tutorial at the active input area
                if (createWidget.sharedPreferences.showFreeCreateTutor) {
                    // When no Activity is found, the second tutorial is skipped without any
                    // message, but the suggestion below is still applied.
                    val hostActivity = WidgetCreateComic.findActivity(createWidget.context)
                    if (hostActivity != null) {
                        val stringArray = createWidget.context.resources.getStringArray(2130903045)
                        val anchor: View = if (createWidget.isTextEnabled) {
                            widgetBinding.headerTutorAnchor
                        } else {
                            widgetBinding.footerTutorAnchor
                        }
                        // The follow-up step uses mode 1, so its onTargetClick clicks the same header or
                        // footer as the anchor chosen here. The string array needs at least three
                        // entries.
                        TapTargetView.showFor(
                            hostActivity,
                            TapTarget.forView(anchor, stringArray[2]),
                            TutorialClickAction(1, createWidget)
                        )
                    }
                }
                // Runs whether or not a tutorial was shown, right after showFor returns. It uses
                // the first item's content and the activity's useRewardFlow.
                val bindingHolder = activity.binding
                (bindingHolder as LottieCreateBaseBinding).createWidget.applySuggestion(
                    item.content, activity.useRewardFlow
                )
            }
        }
    }
}
