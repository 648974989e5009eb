package background

import app.util.ViewExt
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.data.model.subs.UserInfo
import com.squareup.picasso.Picasso
import settings.SettingsFragment

/**
 * Work posted to the main thread by the app's callbacks. [kind] picks the work, and [target] and
 * [argument] must be the types that kind casts to.
 *
 * Kind 2: shows fresh user info on the settings screen (name, avatar and generations left), as
 * the screen itself does when it resumes.
 */
class MultiRunnable(val target: Any?, val kind: Int, val argument: Any?) : Runnable {
    override fun run() {
        when (kind) {
            2 -> {
                val fragment = target as SettingsFragment
                val userInfo = argument as UserInfo
                val binding = fragment.binding
                binding.subtitleText.text = userInfo.username ?: "User Name"
                val profileImage = userInfo.profileImage
                if (profileImage != null) {
                    Picasso.get().load(profileImage).into(binding.iconLeft, null)
                    ViewExt.visible(binding.cvAvatar)
                }
                binding.titleText.text =
                    if (AppApplication.isPremium) (userInfo.remainingOnetimeGen + userInfo.remainingSubGen).toString()
                    else userInfo.remainingOnetimeGen.toString()
            }
        }
    }
}
