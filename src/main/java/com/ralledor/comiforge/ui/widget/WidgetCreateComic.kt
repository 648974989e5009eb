/*
 * Prompt panel for creating a comic or a video from text, with a toggle between the two modes,
 * live character counters, and a two-row horizontal grid of comic styles. The quota checks decide
 * whether the send button submits or opens the purchase shop. The selected style is the shared
 * companion field selectedModelIndex, an index into AppApplication.comicStyles that the model and
 * moduleId getters read. updateComicQuota and updateVideoQuota set canGenerate and show or hide
 * the lightning-cost view from today's counts in AppApplication.userInfo. submitComicPrompt and
 * submitVideoPrompt check the text, then pass it with moduleId and canGenerate to the
 * CreateComicActivity held in comicListener, which must be set first.
 */
package com.ralledor.comiforge.ui.widget

import app.comic.ui.GenerationSubsAdapter
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import app.util.ViewExt
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.data.enums.SubtractLightningType
import com.ralledor.comiforge.data.model.ModelGeneration
import com.ralledor.comiforge.data.preferences.SharedPreferences
import com.ralledor.comiforge.ui.create.CreateComicActivity
import com.ralledor.comiforge.uiv2.shop.InAppPurchaseShopActivity
import app.databinding.ScreenBindingBase
import analytics.AnalyticsTracker
import androidx.databinding.DataBindingUtil
import com.ralledor.comiforge.R

class WidgetCreateComic(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val binding: ScreenBindingBase = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.wiget_input_comic, this, true)

    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    val sharedPreferences: SharedPreferences = SharedPreferences(context)

    /**
     * Created in init and filled there from AppApplication.comicStyles; the style listener and
     * updateComicQuota refresh it after the selection changes.
     */
    lateinit var modelsAdapter: GenerationSubsAdapter

    /**
     * Must be assigned before any send, header or footer tap, since submits and the shop redirect
     * all go through it.
     */
    lateinit var comicListener: CreateComicActivity

    /**
     * Stays true in this class and is only forwarded to requestComicGeneration.
     */
    private var isComicEnabled = true

    /**
     * Cleared when the current mode's daily quota is used up and set again by showLightningCost;
     * while false, the send button opens the shop instead of submitting, and the value is
     * forwarded with every request.
     */
    private var canGenerate = true

    private var freeTriesLeft: Int = 0
    /**
     * Holds the video tries count in both branches of updateVideoQuota, premium or free.
     */
    private var premiumTriesLeft: Int = 0

    /**
     * True for comic mode, false for video mode; follows the toggle and picks which submit the
     * send button runs.
     */
    var isTextEnabled = true

    init {
        // If several entries have the comic story type, the last one's value ends up in
        // statusText.
        for (lightningSubtract in AppApplication.lightningSubtracts) {
            if (lightningSubtract.type == SubtractLightningType.COMIC_STORY_GENERATION) {
                binding.statusText.text = lightningSubtract.value.toString()
            }
        }

        // Counters start at zero against the same limits the input filters enforce below: the
        // stored comic prompt length and a fixed 200 for video.
        binding.titleText.text = "0/${sharedPreferences.numberPromptCharacter}"
        binding.subtitleText.text = "0/200"

        // Typing is capped at the limits the counters show, so a counter never reads more than its
        // maximum.
        binding.inputField.filters = arrayOf(InputFilter.LengthFilter(sharedPreferences.numberPromptCharacter))
        binding.videoInputField.filters = arrayOf(InputFilter.LengthFilter(200))

        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null sequence counts as 0 characters.
                updatePromptCount(s?.length ?: 0, true)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.videoInputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updatePromptCount(s?.length ?: 0, false)
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Tapping the comic field closes the panel and overlay if the panel is open.
        binding.inputField.setOnClickListener {
            binding.let {
                if (it.panelLayout.visibility == View.VISIBLE) {
                    ViewExt.gone(it.panelLayout)
                    ViewExt.gone(binding.overlayLayout)
                }
            }
        }

        // Header and footer submit straight away, without the send button's quota branch.
        binding.headerLayout.setOnClickListener { submitComicPrompt(this, context) }

        binding.footerLayout.setOnClickListener { submitVideoPrompt(this, context) }

        // The back button opens the panel and overlay; the menu button, the panel and the overlay
        // each close both.
        binding.backButton.setOnClickListener {
            binding.apply {
                panelLayout.visibility = View.VISIBLE
                overlayLayout.visibility = View.VISIBLE
            }
        }

        binding.menuButton.setOnClickListener {
            binding.apply {
                panelLayout.visibility = View.GONE
                overlayLayout.visibility = View.GONE
            }
        }

        binding.sendButton.setOnClickListener {
            // A spent quota is checked before the mode, so while canGenerate is false neither
            // prompt is checked or sent.
            if (!canGenerate) {
                comicListener.let {
                    it.startActivity(Intent(it, InAppPurchaseShopActivity::class.java))
                    Toast.makeText(context, "Out of generation limit", Toast.LENGTH_LONG).show()
                }
            } else if (isTextEnabled) {
                submitComicPrompt(this, context)
            } else {
                submitVideoPrompt(this, context)
            }
        }

        binding.attachButton.setOnClickListener {
            Toast.makeText(context, ":TODO", Toast.LENGTH_LONG).show()
        }

        binding.emojiButton.setOnClickListener {
            Toast.makeText(context, ":TODO", Toast.LENGTH_LONG).show()
        }

        binding.micButton.setOnClickListener {
            Toast.makeText(context, ":TODO", Toast.LENGTH_LONG).show()
        }

        binding.toggleSwitch.setOnCheckedChangeListener { _, isChecked ->
            isTextEnabled = isChecked

            binding.apply {
                // Every view of both modes goes through ViewExt.gone first, then the current mode's
                // views through ViewExt.visible, so each switch starts from the same state.
                ViewExt.gone(titleLayout)
                ViewExt.gone(subtitleLayout)
                ViewExt.gone(inputField)
                ViewExt.gone(counterText)
                ViewExt.gone(videoInputField)

                // Comic mode shows title, subtitle, comic field and counter; video mode shows the
                // counter and video field and hides the free-tries line that updateComicQuota
                // fills.
                if (isChecked) {
                    ViewExt.visible(titleLayout)
                    ViewExt.visible(subtitleLayout)
                    ViewExt.visible(inputField)
                    ViewExt.visible(counterText)
                } else {
                    ViewExt.visible(counterText)
                    ViewExt.visible(videoInputField)
                    ViewExt.gone(tvTurnFreeNumber)
                }
            }

            // Recomputes canGenerate for the mode just shown, so a blocked state from the other
            // mode does not carry over.
            if (isChecked) updateComicQuota() else updateVideoQuota()
        }

        binding.panelLayout.setOnClickListener {
            binding.apply {
                panelLayout.visibility = View.GONE
                overlayLayout.visibility = View.GONE
            }
        }

        binding.overlayLayout.setOnClickListener {
            binding.apply {
                panelLayout.visibility = View.GONE
                overlayLayout.visibility = View.GONE
            }
        }

        // Clears the old style's flag before marking the tapped one, so only one style stays
        // marked, then redraws every cell.
        val listener: (ModelGeneration) -> Unit = {
            AppApplication.comicStyles[selectedModelIndex].isSelected = false
            selectedModelIndex = AppApplication.comicStyles.indexOf(it)
            AppApplication.comicStyles[selectedModelIndex].isSelected = true
            modelsAdapter.notifyDataSetChanged()
        }

        AnalyticsTracker.register(14, this) {
            ViewExt.visible(binding.titleText)
            ViewExt.visible(binding.subtitleText)
            ViewExt.visible(binding.inputField)
            ViewExt.visible(binding.counterText)
        }

        // Created only after the listener above exists, since the adapter takes it at
        // construction.
        modelsAdapter = GenerationSubsAdapter(listener)

        binding.messageList.adapter = modelsAdapter
        // Two rows that scroll sideways.
        binding.messageList.layoutManager =
            GridLayoutManager(binding.messageList.context, 2, GridLayoutManager.HORIZONTAL, false)
        val generations = AppApplication.comicStyles
        // With no styles, the adapter stays empty and selectedModelIndex keeps its earlier value.
        if (generations.isNotEmpty()) {
            modelsAdapter.items.clear()
            val selected = generations.firstOrNull { it.isSelected }
            // With nothing marked, the first style is marked and selected; otherwise the marked
            // one's position is used, so [A, B*, C] gives index 1.
            if (selected == null) {
                generations[0].isSelected = true
                selectedModelIndex = 0
            } else {
                selectedModelIndex = generations.indexOf(selected)
            }
            modelsAdapter.items.addAll(generations)
            modelsAdapter.notifyDataSetChanged()
        }
    }

    fun updatePromptCount(textCount: Int, switch: Boolean) {
        if (switch) {
            // With numberPromptCharacter 300, typing 37 characters shows 37/300.
            binding.titleText.text = "$textCount/${sharedPreferences.numberPromptCharacter}"
        } else {
            binding.subtitleText.text = "$textCount/200"
        }
    }

    /**
     * Hides viewSubtractLightning and allows generation again; the blocked branches in both quota
     * methods do the reverse.
     */
    fun showLightningCost() {
        ViewExt.gone(binding.viewSubtractLightning)
        canGenerate = true
    }

    fun updateComicQuota() {
        val maxFreeGenPerDay = sharedPreferences.numberFreeComic
        // Without userInfo nothing changes, and canGenerate keeps its previous value.
        AppApplication.userInfo?.let { user ->
            if (user.remainingOnetimeGen <= 0 && !AppApplication.isPremium) {
                selectedModelIndex = 0
                modelsAdapter.updateSelection()
                binding.headerLayout.requestLayout()
            }
            val todayGenerationCount = user.comicGeneratedCountToday
            // model is null when selectedModelIndex is past the end of comicStyles, which skips
            // the count as well.
            model?.let {
                // Clamped at zero: a limit of 3 with 5 made today gives 0, and with 1 made gives
                // 2.
                val availableFreeGen = if (todayGenerationCount >= maxFreeGenPerDay) 0 else maxFreeGenPerDay - todayGenerationCount
                freeTriesLeft = availableFreeGen
                binding.tvTurnFreeNumber.text = "$availableFreeGen free Basic model tries left today"
                if (it.isPremium) ViewExt.gone(binding.tvTurnFreeNumber) else ViewExt.visible(binding.tvTurnFreeNumber)

                // Allowed only for a non-premium style with free tries left; a premium style
                // always falls into the blocked branch here.
                if (!it.isPremium && freeTriesLeft != 0) {
                    showLightningCost()
                } else {
                    ViewExt.visible(binding.viewSubtractLightning)
                    canGenerate = false
                }
            }
        }
    }

    fun updateVideoQuota() {
        val maxFreeGenPerDay = sharedPreferences.maxFreeGenVideoPerDay
        val maxPremiumGenPerDay = sharedPreferences.maxPremiumGenVideoPerDay

        AppApplication.userInfo?.let {
            val todayGenerationCount = it.videoGeneratedCountToday
            if (AppApplication.isPremium) {
                // The premium limit applies when AppApplication.isPremium is set and the free
                // limit otherwise, clamped the same way; 0 left shows the lightning view and
                // blocks generation.
                val availablePremiumGen = if (todayGenerationCount >= maxPremiumGenPerDay) 0 else maxPremiumGenPerDay - todayGenerationCount
                premiumTriesLeft = availablePremiumGen
                binding.counterText.text = "$availablePremiumGen premium text to video tries left today"

                if (premiumTriesLeft == 0) {
                    ViewExt.visible(binding.viewSubtractLightning)
                    canGenerate = false
                } else {
                    showLightningCost()
                }
            } else {

                val availableFreeGen = if (todayGenerationCount >= maxFreeGenPerDay) 0 else maxFreeGenPerDay - todayGenerationCount
                premiumTriesLeft = availableFreeGen
                binding.counterText.text = "$availableFreeGen free text to video tries left today"

                if (premiumTriesLeft == 0) {
                    ViewExt.visible(binding.viewSubtractLightning)
                    canGenerate = false
                } else {
                    showLightningCost()
                }
            }
        }
    }

    /**
     * Null once selectedModelIndex is beyond lastIndex, as with index 3 for three styles.
     */
    private val model: ModelGeneration?
        get() = if (selectedModelIndex <= AppApplication.comicStyles.lastIndex) AppApplication.comicStyles[selectedModelIndex] else null

    /**
     * The selected style's type, or 0 past the end of the list; this is the id sent with each
     * request.
     */
    private val moduleId: Int
        get() = if (selectedModelIndex <= AppApplication.comicStyles.lastIndex) AppApplication.comicStyles[selectedModelIndex].type else 0

    /** Scrolls the model list to the selected model. */
    fun showSelectedModel() {
        binding.messageList.scrollToPosition(selectedModelIndex)
    }

    /** Recounts today's free tries for the selected model, which enables or blocks creating. */
    fun updateCreateState() = updateComicQuota()

    /** Puts a suggested prompt into the active prompt box (the comic one while isTextEnabled). */
    fun applySuggestion(content: String, rewardFlow: Boolean) = setPromptText(content, isTextEnabled)

    fun setPromptText(content: String, switch: Boolean) {
        if (switch) {
            binding.inputField.setText(content)
            // Puts the cursor after the inserted text; setText has just filled the field, which
            // the non-null assertion relies on.
            binding.inputField.setSelection(binding.inputField.text!!.length)
        } else {
            binding.videoInputField.setText(content)
            binding.videoInputField.setSelection(binding.videoInputField.text!!.length)
        }
    }

    companion object {
        // Tracks the currently selected AI model index.
        @JvmField
        var selectedModelIndex = 0

        @JvmField
        var defaultModelIndex = 0

        /** The selected model's index (selectedModelIndex). */
        var selectedModel: Int
            get() = selectedModelIndex
            set(value) { selectedModelIndex = value }

        /** The model to fall back to (defaultModelIndex). */
        var pendingModel: Int
            get() = defaultModelIndex
            set(value) { defaultModelIndex = value }

        @JvmStatic
        fun submitComicPrompt(comicCreateView: WidgetCreateComic, context: Context) {
            with(comicCreateView) {
                // The first-click event is logged in addition to the regular one while firstOpen
                // is set; it is not cleared here.
                if (sharedPreferences.firstOpen) {
                    firebaseAnalytics.logEvent("first_comic_click_create_script", null)
                }
                firebaseAnalytics.logEvent("comic_click_create_script", null)
                val prompt = binding.inputField.text
                // An empty prompt or one shorter than 10 characters stops with a toast: 9
                // characters is refused and 10 goes on.
                if (prompt.isNullOrEmpty()) {
                    Toast.makeText(context, "Prompt must not be empty!", Toast.LENGTH_LONG).show()
                    return
                } else if (prompt.length < 10) {
                    Toast.makeText(context, "Prompt must be at least 10 characters", Toast.LENGTH_LONG).show()
                    return
                }
                val imm = context.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager
                // Hides the keyboard with timeText's window token, which belongs to the window the
                // input fields are in.
                imm.hideSoftInputFromWindow(binding.timeText.windowToken, 0)
                val promptString = prompt.toString()
                // The final false marks a comic request; the video path passes true.
                comicListener.requestComicGeneration(
                    moduleId, promptString, isComicEnabled, canGenerate, false
                )
            }
        }

        @JvmStatic
        fun submitVideoPrompt(comicCreateView: WidgetCreateComic, context: Context) {
            with(comicCreateView) {
                val videoPrompt = binding.videoInputField.text
                if (videoPrompt.isNullOrEmpty()) {
                    Toast.makeText(context, "Video prompt must not be empty!", Toast.LENGTH_LONG).show()
                    return
                } else if (videoPrompt.length < 10) {
                    Toast.makeText(context, "Video prompt must be at least 10 characters", Toast.LENGTH_LONG).show()
                    return
                }

                // Without userInfo the video submit stops with no message.
                val user = AppApplication.userInfo ?: return
                val isPremiumMember = AppApplication.isPremium
                // Only free users are checked here: at or above the daily free video limit they go
                // to the shop. A premium user's count affects only canGenerate.
                if (!isPremiumMember && user.videoGeneratedCountToday >= sharedPreferences.maxFreeGenVideoPerDay) {
                    comicListener.let {
                        it.startActivity(Intent(it, InAppPurchaseShopActivity::class.java))
                        Toast.makeText(
                            context, "You’ve reached your daily free video limit. Upgrade to Premium for more!", Toast.LENGTH_LONG
                        ).show()
                    }
                    return
                }
                val imm = context.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.nameText.windowToken, 0)
                val promptString = videoPrompt.toString()
                comicListener.requestComicGeneration(
                    moduleId, promptString, isComicEnabled, canGenerate, true
                )
            }
        }

        @JvmStatic
        /** The activity that hosts this context (getActivity). */
        fun findActivity(context: Context): Activity? = getActivity(context)

        /**
         * Same unwrapping as in the voice widget: follows baseContext until an Activity, else
         * null.
         */
        fun getActivity(context: Context): Activity? {
            if (context is Activity) {
                return context
            }
            if (context is ContextWrapper) {
                return getActivity(context.baseContext)
            }
            return null
        }
    }

}
