/*
 * Receives the Mobile Ads initialization-complete callback and branches on the constructor kind:
 * kind 0 reads FreeComicCreateActivity.INITIAL_INDEX and any other kind reads
 * MainActivity.DEFAULT_TAB, while neither branch uses the status or changes any state.
 */
package app.comic.listeners

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.ralledor.comiforge.ui.create.freemodel.FreeComicCreateActivity
import com.ralledor.comiforge.ui.main.MainActivity

class InitCompleteListener(private val kind: Int) :
    OnInitializationCompleteListener {
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        when (kind) {
            0 -> {
                val initialIndex = FreeComicCreateActivity.INITIAL_INDEX
            }

            else -> {
                val defaultTab = MainActivity.DEFAULT_TAB
            }
        }
    }
}
