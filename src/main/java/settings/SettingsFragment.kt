/*
 * Runs the settings screen. initViews links the notification switch, the language summary and five
 * tappable rows to their listeners. onResume refreshes the premium views, the user's name, avatar
 * and count, and the switch each time the screen comes back. The switch state comes from
 * sharedPreferences.hasNotification, where only 1 means on; onRequestPermissionsResult writes 1
 * there after request 1003 is granted. Analytics events are logged on each resume and on each
 * permission answer, with an extra "first_" event while sharedPreferences.firstOpen is set.
 */
package settings

import androidx.core.content.ContextCompat
import com.squareup.picasso.Picasso
import android.content.pm.PackageManager
import app.databinding.ListItemActionsBinding
import app.databinding.SettingsBaseBinding
import app.helper.SettingsHelper
import app.tasks2.MultiCallback
import analytics.AnalyticsTracker
import app.ui.base.BaseFragment
import app.ui.listener.CreateComicCheckedListener
import app.util.getLanguages
import app.util.ViewExt
import app.rating.RatingDialog
import app.settings.SettingsClickListener
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.R

class SettingsFragment : BaseFragment<SettingsBaseBinding, DownloadViewModel>() {

    /**
     * A new instance is made on every initViews call; because it is lateinit, reading it before
     * the first initViews throws UninitializedPropertyAccessException.
     */
    lateinit var helper: SettingsHelper

    /** The rate-us popup, opened from its settings row. */
    val popupRateUs = RatingDialog()

    override fun getLayoutId(): Int {
        return R.layout.fragment_settings
    }

    override fun getViewModelClass(): Class<DownloadViewModel> {
        return DownloadViewModel::class.java
    }

    override fun initViews() {
        helper = SettingsHelper()
        (binding as ListItemActionsBinding).viewModel = this
        // postValue hands the stored theme to observers later on the main thread, so they see it
        // after initViews returns, not at once.
        viewModel.themeLiveData.postValue(sharedPreferences.appTheme)
        // Only a stored value of 1 checks the switch; any other value leaves it unchecked.
        binding.toggleSwitch.setChecked(sharedPreferences.hasNotification == 1)

        binding.toggleSwitch.setOnCheckedChangeListener(
            CreateComicCheckedListener(
                2,
                this
            )
        )

        // Picks the language whose code equals the saved selection. If several match, the first
        // wins; if none match, the summary keeps the text from the layout.
        val listLang = getLanguages(requireContext())
            .filter { it.code == sharedPreferences.languageSelected }
        if (listLang.isNotEmpty())
            binding.summaryText.text = listLang[0].name

        // The five rows use one listener class and differ only by the index 0 to 4 passed with the
        // binding.
        binding.optionThree.setOnClickListener(SettingsClickListener(binding as ListItemActionsBinding, 0))
        binding.cardPrimary.setOnClickListener(SettingsClickListener(binding as ListItemActionsBinding, 1))
        binding.headerRow.setOnClickListener(SettingsClickListener(binding as ListItemActionsBinding, 2))
        binding.bannerSettingPremium.setOnClickListener(SettingsClickListener(binding as ListItemActionsBinding, 3))
        binding.contentLayout.setOnClickListener(SettingsClickListener(binding as ListItemActionsBinding, 4))

        AnalyticsTracker.track(
            36,
            this@SettingsFragment,
            MultiCallback(17, this@SettingsFragment)
        )
    }

    override fun setupDarkLayout() {
        binding.rowContainer.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.dark_background_2))
        binding.cardTertiary.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.dark_grey))
        binding.cardQuaternary.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.dark_grey))
    }

    override fun setupDefaultLayout() {
    }

    /**
     * Events are logged before super.onResume. open_settings is logged on every resume, and the
     * first_ variant only while firstOpen is set.
     */
    override fun onResume() {
        firebaseAnalytics.apply {
            if (sharedPreferences.firstOpen)
                this.logEvent("first_open_settings", null)
            this.logEvent("open_settings", null)
        }
        super.onResume()
        // Checked on each resume, so a premium change made on another screen shows on return.
        // Premium shows the crown and hides the upgrade banner; otherwise it is the reverse.
        if (AppApplication.isPremium) {
            ViewExt.visible(binding.icCrown)
            ViewExt.gone(binding.bannerSettingPremium)
        } else {
            ViewExt.gone(binding.icCrown)
            ViewExt.visible(binding.bannerSettingPremium)
        }

        // With no userInfo, the name, avatar and count keep whatever they last showed.
        AppApplication.userInfo?.apply {
            binding.subtitleText.text = if (username == null) "User Name" else username!!
            if (profileImage != null) {
                Picasso.get().load(profileImage!!)
                    .into(binding.iconLeft, null)
                ViewExt.visible(binding.cvAvatar)
            }
            // Premium users see both balances added, e.g. 3 one-time plus 10 subscription shows
            // "13"; other users see only the one-time count, "3".
            binding.titleText.text =
                if (AppApplication.isPremium) (remainingOnetimeGen + remainingSubGen).toString() else remainingOnetimeGen.toString()
        }

        // Reads the stored flag again so the switch matches any change made while the screen was
        // away.
        binding.toggleSwitch.setChecked(sharedPreferences.hasNotification == 1)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // Only request code 1003 is handled; an answer to any other request code unchecks the
        // switch.
        when (requestCode) {
            1003 -> {
                // An empty result array, which the platform gives when the request is interrupted,
                // counts as not granted but logs no deny event. The stored flag is not changed on
                // this path.
                if (grantResults.size == 0
                    || grantResults[0] != PackageManager.PERMISSION_GRANTED
                ) {
                    if (grantResults.size != 0
                        && grantResults[0] == PackageManager.PERMISSION_DENIED
                    ) {
                        firebaseAnalytics.apply {
                            if (sharedPreferences.firstOpen)
                                this.logEvent("first_click_deny_notify", null)
                            this.logEvent("click_deny_notify", null)
                        }
                    }
                } else {
                    firebaseAnalytics.apply {
                        if (sharedPreferences.firstOpen)
                            this.logEvent("first_click_accept_notify", null)
                        this.logEvent("click_accept_notify", null)
                    }
                    // This is the one path here that turns the flag on, and the switch is checked
                    // to match.
                    sharedPreferences.hasNotification = 1
                    binding.toggleSwitch.setChecked(true)
                }
            }
            else -> {
                binding.toggleSwitch.setChecked(false)
            }
        }
    }
}
