/*
 * Handles button clicks for many screens through one class, dispatching on the integer action
 * fixed at construction and casting target to whatever type that branch needs. Most branches
 * finish an activity or dismiss a dialog fragment. Others toggle comic voice sound, advance an
 * introduction pager, gate comic generation behind a subscription popup, open the app's store
 * listing, or change a media player's track selection parameters. A mismatched action and target
 * pair fails with ClassCastException only on click. Any action not matched by 0 to 26 falls to the
 * password-visibility toggle.
 */
package app.ui.listener

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.R
import com.ralledor.comiforge.ui.create.CreateComicActivity
import com.ralledor.comiforge.ui.create.promodel.NorvaLorCreateActivity
import com.ralledor.comiforge.ui.home.ComicViewModel
import com.ralledor.comiforge.ui.introduce.IntroductionActivity
import com.ralledor.comiforge.ui.main.MainActivity
import com.ralledor.comiforge.ui.mycomic.MyComicViewActivity
import com.ralledor.comiforge.ui.widget.WidgetComicVoice
import com.ralledor.comiforge.uiv2.contest.ContestMyComicsActivity
import com.ralledor.comiforge.uiv2.contest.ContestRankingsActivity
import com.ralledor.comiforge.uiv2.notification.NotificationActivity
import app.databinding.DotsPagerBinding
import app.comic.contest.HomeFragment
import app.comic.ui.ComicViewActivityEvent
import app.report.ui.ComicGenerateFragment
import app.report.ui.NewsDetailSheet
import app.ui.fragment.ContentFragment
import app.ui.fragment.MainFragment
import app.ui.fragment.MessageFragment
import app.subs.SubsPopupFragment
import contest.ContestResultFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.media3.common.Player
import app.util.AnalyticsLogger
import analytics.AnalyticsTracker
import dialogs.SingleActionFragment
import app.rate.RateAppHolder
import app.sheet.SimpleSheet
import constant.ComicTryType
import com.google.android.material.datepicker.m_2

/**
 * Constructor order is action then target, the reverse of MultiClickListener, so arguments must be
 * passed in this order.
 */
class SwitchClickListener(
    val action: Int,
    val target: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val widget = target as WidgetComicVoice
                val prefs = widget.sharedPreferences

                // isComicSound still holds the state from before the click: true means sound is
                // being turned off and the placeholder shown, false means playback starts.
                if (prefs.isComicSound) {
                    widget.firebaseAnalytics.logEvent(
                        if (prefs.firstOpen) "first_turn_off_comic_voice"
                        else "turn_off_comic_voice", null
                    )
                    widget.showPlaceholder()
                } else {
                    widget.firebaseAnalytics.logEvent(
                        if (widget.sharedPreferences.firstOpen) "first_turn_on_comic_voice"
                        else "turn_on_comic_voice", null
                    )
                    widget.startPlayback()
                    (widget.baseActivity as BooleanCallback).onResult(widget.soundFileName.isBlank())
                }
                // The preference is flipped last, after both branches have read its old value;
                // reading it after this line would give the inverted state.
                widget.sharedPreferences.isComicSound = !widget.sharedPreferences.isComicSound
            }

            1 -> {
                val activity = target as ContestMyComicsActivity
                activity.finish()
            }

            2 -> {
                val activity = target as ContestRankingsActivity
                activity.finish()
            }

            3 -> {
                val activity = target as NotificationActivity
                activity.finish()
            }

            4 -> {
                val fragment = target as ContestResultFragment
                // claimRewards is called inside a coroutine so it may suspend; each click starts a
                // new coroutine on the main dispatcher.
                CoroutineScope(Dispatchers.Main).launch { fragment.claimRewards() }
            }

            5 -> {
                val fragment = target as ComicGenerateFragment
                fragment.onButtonClick()
            }

            6 -> {
                val fragment = target as NewsDetailSheet
                fragment.onButtonClick()
            }

            7 -> {
                val activity = target as ComicViewActivityEvent
                activity.onCloseClick()
            }

            8 -> {
                val activity = target as CreateComicActivity
                activity.finish()
            }

            9 -> {
                val activity = target as NorvaLorCreateActivity
                val userInfo = AppApplication.userInfo
                // Nothing happens while no user info is loaded.
                if (userInfo != null) {
                    // Non-premium users with zero or fewer one-time generations left get the
                    // subscription popup; premium users, or anyone with at least one remaining
                    // generation, go straight to showContinueGenerate.
                    if (!AppApplication.isPremium && userInfo.remainingOnetimeGen <= 0) {
                        // generating is set before the popup appears, so it is already true while
                        // the popup is showing.
                        activity.generating = true
                        val popup = SubsPopupFragment()
                        // Assigned before the next line because that line reads popupSubs.tag from
                        // the new instance.
                        activity.popupSubs = popup
                        popup.show(activity.supportFragmentManager, activity.popupSubs.tag)
                    } else {
                        activity.showContinueGenerate()
                    }
                }
            }

            10 -> {
                val activity = (target as HomeFragment).requireActivity()
                // The add action runs only when the hosting activity is MainActivity; any other
                // host ignores the click.
                if (activity is MainActivity) {
                    activity.onAddClick()
                }
            }

            11 -> {
                val activity = target as IntroductionActivity
                val view2 = (activity.binding as DotsPagerBinding).pager

                // The current page is compared with the pager's child count: while it is not
                // larger the pager moves one page forward, otherwise the introduction ends.
                if (view2.currentItem <= (activity.binding as DotsPagerBinding).pager.childCount) {
                    (activity.binding as DotsPagerBinding).pager.currentItem =
                        view2.currentItem + 1
                } else {
                    // An interstitial is shown only when one is wanted and already loaded;
                    // otherwise MainActivity starts and the introduction finishes so back doesn't
                    // return to it.
                    if (activity.shouldShowInterstitial() && activity.interstitialAd != null) {
                        activity.interstitialAd!!.show(activity)
                    } else {
                        activity.startActivity(Intent(activity, MainActivity::class.java))
                        activity.finish()
                    }
                }
            }

            12 -> {
                val fragment = target as m_2
                fragment.dismiss()
            }

            13 -> {
                val activity = target as MyComicViewActivity
                // The first-open event is logged in addition to the general one.
                if (activity.sharedPreferences.firstOpen) {
                    activity.firebaseAnalytics.logEvent("first_comic_click_showcase_creation", null)
                }
                activity.firebaseAnalytics.logEvent("comic_click_showcase_creation", null)

                // No screen opens when the view model has no script; otherwise the script's prompt
                // goes to CreateComicActivity as a try-comic request under the type and content
                // extras.
                if ((activity.viewModel as ComicViewModel).script != null) {
                    val script = (activity.viewModel as ComicViewModel).script!!

                    val type = ComicTryType.TRY_COMIC
                    val option = script.prompt

                    val createComicIntent = Intent(activity, CreateComicActivity::class.java).apply {
                        putExtra("type", type)
                        putExtra("content", option)
                    }
                    activity.startActivity(createComicIntent)
                }
            }

            14 -> {
                val fragment = target as MainFragment
                // An analytics event is sent before the fragment is dismissed.
                AnalyticsTracker.send(65, true)
                fragment.dismiss()
            }

            15 -> {
                val fragment = target as MessageFragment
                fragment.dismiss()
            }

            16 -> {
                val fragment = target as ContentFragment
                AnalyticsLogger.openShop(fragment.requireActivity())
                fragment.dismiss()
            }

            17 -> {
                val fragment = target as SingleActionFragment
                fragment.dismiss()
            }

            18 -> {
                val dialog = target as RateAppHolder
                val context = dialog.requireActivity()
                // The market scheme is tried first; if no installed app handles it, the
                // ActivityNotFoundException leads to the web store address, and the dialog is
                // dismissed after either attempt.
                try {
                    val uri = Uri.parse("market://details?id=17")
                    context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: ActivityNotFoundException) {
                    val uri = Uri.parse("https://play.google.com/store/apps/details?id=17")
                    context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
                dialog.dismiss()
            }

            19 -> {
                val controlView = target as r1.p_2
                controlView.o(!controlView.q0)
            }

            20 -> {
                val controlView = (target as r1.f_2).g
                // Does nothing when no player is attached or when it reports that track selection
                // parameters can't be changed.
                if (null != controlView.p0_3) {
                    // 29: command for setting track selection parameters
                    if ((controlView.p0_3 as Player).isCommandAvailable(29)) {
                        val parameters = (controlView.p0_3 as Player).trackSelectionParameters
                        val currentPlayer = controlView.p0_3
                        val builder = parameters.buildUpon()
                        // Clears every override for track type 1 and re-enables that type, so
                        // selection of that type goes back to the player's defaults.
                        builder.clearOverridesOfType(1)
                        builder.setTrackTypeDisabled(1, false)
                        val newParameters = builder.build()
                        (currentPlayer as Player).trackSelectionParameters = newParameters
                        // Entry 1 of that label array is set to the dubbing string once the new
                        // parameters are applied.
                        controlView.l.e[1] =
                            controlView.resources.getString(R.string.dubbing)
                        controlView.q.dismiss()
                    }
                }
            }

            21 -> {
                val holder = target as r1.k_2
                val controlView = holder.x
                val position = holder.b()
                val view2 = controlView.F
                // Positions 0 and 1 each call e with a different member of the control view plus
                // F; any other position only dismisses q.
                if (position == 0) {
                    controlView.e(controlView.m, view2)
                } else if (position == 1) {
                    controlView.e(controlView.o, view2)
                } else {
                    controlView.q.dismiss()
                }
            }

            22 -> {
                val owner = target as r1.f_2
                val controlView = owner.g
                if (null != controlView.p0_3) {
                    // Uses the same guard as action 20: a player must be attached and accept track
                    // selection changes.
                    if ((controlView.p0_3 as Player).isCommandAvailable(29)) {
                        val parameters = (controlView.p0_3 as Player).trackSelectionParameters
                        val currentPlayer = controlView.p0_3
                        val builder = C0.j(parameters as C0.k_2)
                        builder.b(3)
                        builder.d()
                        builder.f()
                        builder.h()
                        val newParameters = builder.a()
                        (currentPlayer as Player).trackSelectionParameters = newParameters
                        controlView.q.dismiss()
                    }
                }
            }

            23 -> {
                val holder = target as r1.u_2
                // g runs for any clicked view; only the two switch ids start an animation, and a
                // view with another id gets just that call.
                holder.g()
                val id = view.id
                if (id == R.id.animSwitchOn) {
                    holder.q.start()
                } else if (id == R.id.animSwitchOff) {
                    holder.r.start()
                }
            }

            24 -> {
                val fragment = target as SimpleSheet
                fragment.dismiss()
            }

            25 -> {
                val holder = target as x4.d_2
                // When i is null the click does nothing; otherwise its text is cleared before p is
                // called.
                holder.i?.apply {
                    text?.clear()
                    holder.p()
                }
            }

            26 -> {
                val holder = target as x4.i
                holder.t()
            }

            else -> {
                // Fallback for every action not matched above.
                val holder = target as x4.s_2
                holder.f?.apply {
                    // The selection end is saved so the cursor can be put back after switching
                    // between hidden and visible text, since replacing the transformation method
                    // can move it.
                    val cursorPos = selectionEnd
                    if (transformationMethod is PasswordTransformationMethod) {
                        transformationMethod = null
                    } else {
                        transformationMethod = PasswordTransformationMethod.getInstance()
                    }

                    // selectionEnd is negative when the field has no selection, so the cursor is
                    // restored only for a real position.
                    if (cursorPos >= 0) {
                        setSelection(cursorPos)
                    }

                    // p is called after the visibility switch and cursor restore, whichever way
                    // the text was toggled.
                    holder.p()
                }
            }
        }
    }
}
