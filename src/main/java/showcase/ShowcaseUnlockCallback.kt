/*
 * Receives the unlock outcome for ShowcaseUnlockFragment. Action 0 gets a Boolean from
 * unlockSuccess. When true, it closes the sheet, marks the showcase unlocked in every loaded
 * config, and then either offers the download dialog or asks for storage permission. False does
 * nothing. Any other action gets the error text, restores the sheet's views and shows a toast.
 */
package showcase

import android.widget.Toast
import app.databinding.LottieHeaderBinding
import storage.StorageUtils
import app.util.ViewExt
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.ui.widget.WidgetComicView

class ShowcaseUnlockCallback(
    private val host: ShowcaseUnlockFragment,
    private val action: Int
) : (Any?) -> Any? {

    override fun invoke(param: Any?): Any? {
        when (action) {
            0 -> {
                // A null value throws here through the non-null assertion.
                val unlocked = (param as Boolean?)!!
                val view = host.iOnUnlockShowcaseEvent as WidgetComicView
                if (unlocked) {
                    view.setupSoundToggle()
                    view.bottomSheetUnlockShowcase.dismiss()
                    val comicShowcase = view.comicShowcase
                    if (comicShowcase != null) {
                        // Matching is by id, so a showcase listed in several configs, or in both
                        // the serial and standalone lists, is marked unlocked in every place.
                        // Configs lacking either list are skipped.
                        AppApplication.comicConfigs.forEach { config ->
                            config.serialComicConfig?.comicShowcases?.forEach {
                                if (comicShowcase.id == it.id) {
                                    it.unlocked = true
                                }
                            }
                            config.standAloneComicConfig?.comicShowcases?.forEach {
                                if (comicShowcase.id == it.id) {
                                    it.unlocked = true
                                }
                            }
                        }
                    }
                    // If no activity can be found from the view's context, neither the dialog nor
                    // the permission request happens.
                    val activity = WidgetComicView.findActivity(view.context)
                    if (activity != null) {
                        if (StorageUtils.hasStoragePermission(activity)) {
                            // Nothing is shown when comicViewController is null.
                            view.comicViewController?.show(
                                view.fragmentManager,
                                "confirmDownLoadDialog"
                            )
                        } else {
                            StorageUtils.requestStoragePermission(activity)
                        }
                    }
                }
            }
            else -> {
                // A null message falls back to the generic text below.
                val message = param as String?
                ViewExt.visible((host.binding as LottieHeaderBinding).subtitleView)
                ViewExt.gone((host.binding as LottieHeaderBinding).animationView)
                Toast.makeText(
                    host.requireContext(),
                    message ?: "Something went wrong!. Please try again",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        return Unit
    }
}
