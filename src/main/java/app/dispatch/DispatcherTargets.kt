package app.dispatch

import app.comic.ui.GenerationSubsAdapter
import com.ralledor.comiforge.ui.create.promodel.NorvaLorCreateActivity
import com.ralledor.comiforge.ui.widget.WidgetComicView
import com.ralledor.comiforge.uiv2.shop.InAppPurchaseShopActivity
import splash.SplashViewModel

/*
 * Names the dispatcher's branches use for members that their targets hold under other names.
 */

/** The comic sound is locked while the comic-sound preference is off. */
var WidgetComicView.isSoundLocked: Boolean
    get() = !sharedPreferences.isComicSound
    set(value) {
        sharedPreferences.isComicSound = !value
    }

/** Plays the voice of the selected scene. */
fun WidgetComicView.startAudio() = playVoice(null)

/** Redraws the model rows, so the selected one shows as selected. */
fun GenerationSubsAdapter.refreshSelection() = notifyDataSetChanged()

/** Premium was bought in the shop: the shop closes. */
fun InAppPurchaseShopActivity.onPremiumActivated() = finish()

/** A generation was asked for before the reward was shown. */
val NorvaLorCreateActivity.createAfterReward: Boolean
    get() = generating

/** Offers the scene choice that continues the comic. */
fun NorvaLorCreateActivity.startCreateComic() = showContinueGenerate()

/** Loads the splash data once the remote value (key) has come. */
suspend fun SplashViewModel.getAllComic(key: String) = loadSplashData()
