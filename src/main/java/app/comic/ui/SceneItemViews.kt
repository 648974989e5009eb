package app.comic.ui

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import app.databinding.PlayerBinding
import com.airbnb.lottie.LottieAnimationView

/*
 * The scene pager's names for views of a scene page (item_image_topic), whose binding
 * (PlayerBinding) names them otherwise. The page shows the scene picture (or its video with the
 * play controls), the other three pictures in cards A to C, the processing texts and loader, and
 * the rows to regenerate a failed scene or edit its prompt.
 */

/** The scene picture. */
val PlayerBinding.imageView1: AppCompatImageView
    get() = thumbnailB

/** The play/pause row of a video scene (its icon is coverImage). */
val PlayerBinding.videoControls: View
    get() = actionBar

/** The loader shown while the scene is made or a video buffers. */
val PlayerBinding.lavLoadPrompt: LottieAnimationView
    get() = loadingAnimation

/** "Processing ..." and its progress. */
val PlayerBinding.tvProcess: AppCompatTextView
    get() = titleText

/** A tip shown while the scene is made. */
val PlayerBinding.tvProcessMessage: AppCompatTextView
    get() = subtitleText

/** The other pictures of the scene (cards A to C). */
val PlayerBinding.viewOtherScene: View
    get() = contentRoot

val PlayerBinding.thumb1: CardView
    get() = cardA

val PlayerBinding.thumb2: CardView
    get() = cardB

val PlayerBinding.thumb3: CardView
    get() = cardC

/** The row holding infoPanel, shown when the scene's pictures failed. */
val PlayerBinding.viewRequestRegenerate: View
    get() = bottomBar

/** Edit the scene's prompt. */
val PlayerBinding.btnEditPrompt: View
    get() = header

/** The veil that fades in with the other pictures' intro. */
val PlayerBinding.overlayView: View
    get() = rootView
