/*
 * Gathers app-wide helpers and mutable globals: display constants, a string-keyed cache, layout
 * animation, per-day price text, the fixed language list, a bounded scene image index and native
 * ad placement. The top-level vars are shared process state that any caller may read or replace.
 */
package app.util

import ads2.NativeAdViews
import app.databinding.VideoAdBinding
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import app.util.ViewExt
import com.ralledor.comiforge.R
import com.ralledor.comiforge.data.model.general.Language
import com.ralledor.comiforge.data.model.photo.ScriptModelScene
import app.binding.NativeAdBinding as SceneSelectSheet
import coroutines.JobKey
import java.text.DecimalFormat
import java.text.Format

var language_list: List<Language>? = null

val accent_colors = intArrayOf(Color.parseColor("#FFAC33"), Color.parseColor("#AAAAB8"))
/**
 * Evaluated on each read, so a system property set at runtime replaces the default endpoint.
 */
val baseUrl get() = System.getProperty("comiforge.api.url") ?: "https://api.example/comic/gpt/"
val imageEx = arrayOf("png", "jpg", "jpeg", "jpe", "jfif")
val jobHandler = JobHandler(JobKey, 0)

// Selected and unselected view states
val stateColorList = arrayOf(
    intArrayOf(android.R.attr.state_selected),
    intArrayOf(-android.R.attr.state_selected)
)

var loads = 0

/**
 * Shows the group first so the fall-down animation is visible, clears any listener, then starts it
 * on the next layout of the children.
 */
fun ViewGroup.runAnimation(context: Context) {
    ViewExt.visible(this)
    val layoutAnimationController = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)
    layoutAnimation = layoutAnimationController
    layoutAnimationListener = null
    startLayoutAnimation()
}

fun createImageDirectory(context: Context) {
    val directory = context.getExternalFilesDir("Images")
    if (directory != null) {
        if (!directory.exists()) {
            directory.mkdir()
        }
    }
}

/**
 * Turns microPrice over an ISO 8601 period into a per-day figure by integer division, taking a
 * month as 30 days and a year as 360, then prefixes "or"; e.g. P1Y with 72000 gives "or 200" plus
 * the days string. Any other period returns an empty string.
 */
fun getPriceDesc(context: Context, period: String, price: String, microPrice: Int): String {
    var suffix = ""
    val days = context.resources.getString(R.string.days)
    val decimalFormat: Format = DecimalFormat("###,###")
    when (period) {
        "P1W" -> {
            suffix = "or ${decimalFormat.format(microPrice / 7)} $days "
        }
        "P1M" -> {
            suffix = "or ${decimalFormat.format(microPrice / 30)} $days"
        }
        "P3M" -> {
            suffix = "or ${decimalFormat.format(microPrice / 3 / 30)} $days"
        }
        "P6M" -> {
            suffix = "or ${decimalFormat.format(microPrice / 6 / 30)} $days"
        }
        "P1Y" -> {
            suffix = "or ${decimalFormat.format(microPrice / 12 / 30)} $days"
        }
    }
    return suffix
}

/**
 * Ids 0 to 7 match list positions, so an id can index this list; names come from localized
 * resources and codes are ISO 639-1.
 */
fun getLanguages(context: Context): ArrayList<Language> {
    return arrayListOf(
        Language(0, context.resources.getString(R.string.eng), "en"),
        Language(1, context.resources.getString(R.string.french), "fr"),
        Language(2, context.resources.getString(R.string.italian), "it"),
        Language(3, context.resources.getString(R.string.german), "de"),
        Language(4, context.resources.getString(R.string.spanish), "es"),
        Language(5, context.resources.getString(R.string.farsi), "fa"),
        Language(6, context.resources.getString(R.string.hindi), "hi"),
        Language(7, context.resources.getString(R.string.urdu), "ur"),
    )
}

fun getSelected(scene: ScriptModelScene): Int {
    val selectedImage = scene.selectedImage
    val allImages = scene.sceneImageUrls
    // Falls back to 0 without a selection, without images, or when the index is past the end; e.g.
    // selection 3 with 3 URLs returns 0.
    if (selectedImage != null && allImages != null && allImages.isNotEmpty()) {
        if (selectedImage < allImages.size) {
            return selectedImage
        }
    }
    return 0
}

fun attachAd(nativeAd: NativeAd?, videoBinding: VideoAdBinding?, sceneSelectSheet: SceneSelectSheet?,
             adFrame: FrameLayout) {
    // The video binding takes precedence over the sheet; the frame is emptied first so it holds
    // one ad. No ad hides the frame, while an ad with neither binding leaves it as is.
    if (nativeAd != null) {
        if (videoBinding != null) {
            NativeAdViews.bindVideoAdView(nativeAd, videoBinding)
            adFrame.removeAllViews()
            adFrame.addView(videoBinding.root as NativeAdView)
        } else if (sceneSelectSheet != null) {
            NativeAdViews.bindSimpleAdView(nativeAd, sceneSelectSheet)
            adFrame.removeAllViews()
            adFrame.addView(sceneSelectSheet.root as NativeAdView)
        }
    } else {
        ViewExt.gone(adFrame)
    }
}

val cache = HashMap<String, Any?>()
