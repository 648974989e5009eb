/*
 * Feeds a RecyclerView of comic scenes. For non-premium users, a scene flagged as an ad becomes a
 * native ad row; every other scene becomes a scene card. Each bind of a scene card picks one of
 * three states: loaded media (an image through Picasso, or an .mp4 through ExoPlayer), a failed
 * generation with a regenerate panel, or a processing or retry placeholder. Processing scenes get
 * a delayed re-check posted on a main-thread Handler that is kept per position in pendingHandlers,
 * and onViewRecycled cancels it. ExoPlayer instances are shared through playerPool, which is
 * capped by maxPoolSize, and the companion releasePlayer either returns a player to the pool or
 * releases it.
 */
package app.comic.ui

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.util.getSelectedImageIndex
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import app.util.ViewExt
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.R
import com.ralledor.comiforge.data.model.photo.ScriptModelScene
import com.ralledor.comiforge.ui.base.BaseActivity
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import androidx.databinding.DataBindingUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import showcase.AdViewHolder

class ComicAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * When true, scene cards with images also show the other-scene strip with three thumbnails and
     * the intro animation; when false, that strip is hidden.
     */
    var showOtherScenes = false
    /**
     * Must be set before the first scene card is bound, because onBindViewHolder reads it on every
     * bind and lateinit throws if it is still unset.
     */
    lateinit var iOnComicViewDefaultClick: ComicViewActivityEvent
    /**
     * Compared against 0, which getItemViewType returns for ad rows; onCreateViewHolder treats any
     * value other than 0 as a scene card.
     */
    val sceneViewType = 1
    val scenes = ArrayList<ScriptModelScene>()
    /**
     * Denominator of the footer text; with the default of 6, a scene whose order is 2 shows "2/6".
     */
    var sceneCount = 6

    // Handlers per position for delayed processing checks
    val pendingHandlers = LinkedHashMap<Int, Handler>()

    // Progress shown for each position
    val progressByPosition = LinkedHashMap<Int, Int>()

    val tips = listOf(
        "Save your comic and easily share it with your friends!",
        "Each image scene gives you multiple choices to explore.",
        "Stay tuned for upcoming exciting features!",
        "Unlock more comic creations with an affordable subscription!",
        "Discover and enjoy comics made by other PanelWorks users in the showcase."
    )

    // Pool of reusable ExoPlayer instances
    val playerPool = ArrayList<ExoPlayer>()
    val maxPoolSize = 3 // Most players kept in the pool

    /**
     * Returned by getScene for indexes past the end, so those callers get a placeholder object
     * with -1 and empty values instead of an exception.
     */
    val emptyScene = ScriptModelScene(
        -1, false, "", "", "", -1, 0, emptyList(), false, false, "", emptyList()
    )

    override fun getItemCount(): Int = scenes.size

    /**
     * Returns 0 (an ad row) only when the user is not premium and the scene has isAds set; premium
     * users see ad-flagged scenes through the scene card layout.
     */
    override fun getItemViewType(position: Int): Int {
        if (!AppApplication.isPremium && scenes[position].isAds) {
            return 0
        }
        return sceneViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Ad holders are not filled in here; only scene cards are bound.
        if (holder !is ComicViewHolder) return

        val scene = scenes[position]

        if (AppApplication.isEditPromptEnabled) {
            ViewExt.visible(holder.editPromptButton)
        } else {
            ViewExt.gone(holder.editPromptButton)
        }

        // Every position starts at 3 percent
        if (!progressByPosition.containsKey(position)) {
            progressByPosition[position] = 3
        }
        holder.titleView.text = "${progressByPosition[position]}%"

        // Cancels the job from the previous bind so that it cannot write its text after this bind.
        holder.pendingJob?.cancel()

        // The job looks up progress by bindingAdapterPosition when it runs, which can differ from
        // position if items moved in between.
        holder.pendingJob = CoroutineScope(Dispatchers.Main).launch {
            holder.titleView.text = "${progressByPosition[holder.bindingAdapterPosition]}%"
        }

        // Re-check a processing scene after a delay; a finished scene ends its position's check.
        if (!scene.isProcessing) pendingHandlers.remove(position)?.removeCallbacksAndMessages(null)
        // Allows one check per position: a processing scene that is rebound while its check is
        // pending keeps the existing Handler, and no second one is posted.
        if (!pendingHandlers.containsKey(position)) {
            val handler = Handler(Looper.getMainLooper())
            val checker = ProcessingCheckRunnable(scene, this, position, holder, handler)
            if (scene.isProcessing) {
                handler.postDelayed(checker, 4000)
                // The Handler is stored only when the check is actually posted, so a scene that is
                // not processing leaves no entry.
                pendingHandlers[position] = handler
            }
        }

        val defaultClick = iOnComicViewDefaultClick
        val binding = holder.binding
        // First branch: the scene has image URLs and did not fail. A failed scene goes to the next
        // branch even if it has URLs.
        if (!scene.sceneImageUrls.isNullOrEmpty() && !scene.imageGenerationFailed) {
            val set = holder.animatorSet

            // Hide processing text
            ViewExt.gone(binding.tvProcess)
            ViewExt.gone(binding.tvProcessMessage)

            binding.footerText.text = "${scene.order}/$sceneCount"

            if (showOtherScenes) {
                // Setup scene layout
                ViewExt.visible(binding.viewOtherScene)
                binding.viewOtherScene.setOnClickListener {
                    (defaultClick as ComicViewActivityEvent).onOtherSceneClick(scene)
                }

                val sceneImageObjects = scene.sceneImageObjects

                // indexOfFirst gives -1 when no object is selected. Indexes 0, 1 and 2 are read
                // directly, so the list needs at least three entries.
                if (sceneImageObjects != null) {
                    //Find index of selected image for animation logic
                    val selectedIndex = sceneImageObjects.indexOfFirst { it.selected }

                    //Load the 3 thumbnails
                    Picasso.get()
                        .load(sceneImageObjects[0].url)
                        .placeholder(R.drawable.card_a_default_bg)
                        .into(binding.thumbnailC, null)

                    Picasso.get()
                        .load(sceneImageObjects[1].url)
                        .placeholder(R.drawable.card_b_default_bg)
                        .into(binding.thumbnailD, null)

                    Picasso.get()
                        .load(sceneImageObjects[2].url)
                        .placeholder(R.drawable.card_c_default_bg)
                        .into(binding.thumbnailE, null)

                    // Only start animation if the first image is selected and not already animating
                    if (!holder.isAnimating && selectedIndex == 0) {
                        // START ANIMATION
                        holder.playIntroAnimation(binding.thumb1, 100f)
                        holder.playIntroAnimation(binding.thumb2, 150f)
                        holder.playIntroAnimation(binding.thumb3, 200f)
                        // Marking the holder stops later binds of the same holder from restarting
                        // the intro; a selectedIndex of -1 or above 0 takes the stop branch.
                        holder.isAnimating = true
                    } else {
                        // STOP ANIMATION
                        set.pause()
                        // Ending and cancelling the set and dropping its listeners leaves no
                        // running animation carried over from an earlier bind of this reused
                        // holder.
                        set.end()
                        set.cancel()
                        set.removeAllListeners()
                    }
                }
            } else {
                ViewExt.gone(binding.viewOtherScene)
            }

            // Handle Video or Image
            val selectedIndex = getSelectedImageIndex(scene)
            // The non-null assertion is backed by the branch condition, which checked that
            // sceneImageUrls is neither null nor empty.
            val imageUrl = scene.sceneImageUrls!![selectedIndex]

            // A URL ending in .mp4, in any letter case, is played as video; any other URL is
            // loaded as an image.
            if (imageUrl.endsWith(".mp4", ignoreCase = true)) {
                // Skipped when the holder already has a player for this same URL, so rebinding an
                // unchanged video does not restart it.
                if (holder.contentUrl != imageUrl || holder.player == null) {
                    holder.resetUi()
                    holder.releasePlayer()
                    ViewExt.gone(binding.imageView1)
                    ViewExt.visible(binding.playerView)
                    ViewExt.visible(binding.videoControls)
                    ViewExt.visible(binding.lavLoadPrompt)

                    holder.contentUrl = imageUrl

                    // Get the player
                    try {
                        // Takes the pooled player at index 0; when the pool is empty, a new player
                        // is built with this view's context.
                        val pool = holder.adapter.playerPool
                        // Reuse a pooled player, else build a new one
                        val player = (if (pool.isNotEmpty()) pool.removeAt(0) else null)
                            ?: ExoPlayer.Builder(binding.root.context).build()

                        holder.player = player

                        // 1. CREATE MEDIA ITEM
                        player.setMediaItem(MediaItem.fromUri(imageUrl))

                        // 2. SET REPEAT MODE
                        player.repeatMode = Player.REPEAT_MODE_ALL

                        // 3. PREPARE AND PLAY WHEN READY
                        player.prepare()
                        // With REPEAT_MODE_ALL set above, the clip loops and starts as soon as it
                        // is buffered.
                        player.playWhenReady = true

                        // 4. ATTACH PLAYER TO UI
                        binding.playerView.player = player

                        binding.coverImage.setOnClickListener {
                            if (player.playWhenReady) player.pause() else player.play()
                        }

                        // Volume is 1 only while the event is ACTION_DOWN and 0 for any other
                        // action, so the sound mutes again on the next move or release. Returning
                        // false leaves the event unconsumed.
                        binding.playerView.setOnTouchListener { _, event ->
                            holder.player?.volume = if (event.action == MotionEvent.ACTION_DOWN) 1f else 0f
                            false
                        }

                        player.addListener(PlayerStateListener(holder, player))

                    } catch (e: Exception) {
                        // Any exception while getting, preparing or attaching the player falls
                        // back to the holder's placeholder.
                        Log.e("VideoLoad", "Error loading video: ${e.message}")
                        holder.bindPlaceholder()
                    }
                }
            } else {
                // Handle Image
                holder.resetUi()
                // The image path drops any earlier video state before it shows the image view.
                holder.releasePlayer()
                ViewExt.gone(binding.playerView)
                ViewExt.gone(binding.videoControls)

                // 1. Show the image
                ViewExt.visible(binding.imageView1)

                // Clear the old image and background first
                binding.imageView1.background = null
                // Clearing first keeps the previous scene's picture from showing while the new one
                // loads.
                binding.imageView1.setImageDrawable(null)

                // The load prompt is hidden on both success and error, so it does not stay up
                // after a finished request. Images are resized to 800x800 and center-cropped.
                ViewExt.visible(binding.lavLoadPrompt)

                //Load new image asynchronously
                Picasso.get()
                    .load(imageUrl)
                    .resize(800, 800)
                    .centerCrop(Gravity.CENTER)
                    .placeholder(R.drawable.preview_loading_drawable)
                    .error(R.drawable.preview_loading_drawable)
                    .into(binding.imageView1, object : Callback {
                        override fun onSuccess() {
                            ViewExt.gone(binding.lavLoadPrompt)
                        }

                        override fun onError(e: Exception) {
                            ViewExt.gone(binding.lavLoadPrompt)
                        }
                    })
            }

            ViewExt.gone(binding.viewRequestRegenerate)

        } else if (scene.imageGenerationFailed) {
            // Second branch: generation failed. The card shows the regenerate panel, and tapping
            // infoPanel sends action 0 together with this scene's order.
            val order = scene.order
            holder.resetUi()
            holder.releasePlayer()
            binding.footerText.text = "${order}/$sceneCount"
            ViewExt.gone(binding.tvProcess)
            ViewExt.gone(binding.tvProcessMessage)
            ViewExt.gone(binding.viewOtherScene)
            ViewExt.gone(binding.lavLoadPrompt)
            ViewExt.gone(binding.playerView)
            ViewExt.gone(binding.videoControls)

            ViewExt.visible(binding.imageView1)
            binding.infoPanel.setOnClickListener(ClickActionListener(0, defaultClick as ComicViewActivityEvent, order, holder))
            ViewExt.visible(binding.viewRequestRegenerate)
        }

        else {

            // Third branch, when there are no usable images: a processing scene shows the loading
            // title, the tips view and the animation; otherwise a retry image calls onSelect with
            // the order when tapped.
            val processing = scene.isProcessing
            val order = scene.order

            holder.resetUi()
            holder.releasePlayer()

            val viewOtherScene = binding.viewOtherScene
            val loadingAnimation = binding.lavLoadPrompt
            val tipsTextView = binding.tvProcessMessage
            val textViewTitle = binding.tvProcess
            val imageView1 = binding.imageView1

            // Hide unused components
            ViewExt.gone(viewOtherScene)
            ViewExt.gone(binding.playerView)
            ViewExt.gone(binding.videoControls)
            binding.footerText.text = "${order}/$sceneCount"

            if (processing) {
                // Show loading elements
                ViewExt.visible(textViewTitle)
                ViewExt.visible(tipsTextView)
                ViewExt.visible(loadingAnimation)
                ViewExt.visible(imageView1)
                // Load loading placeholder into the image
                Picasso.get().load(R.drawable.preview_loading_drawable)
                    .into(imageView1, null)
            } else {
                // Hide texts, and show retry image
                ViewExt.gone(textViewTitle)
                ViewExt.gone(tipsTextView)
                ViewExt.gone(loadingAnimation)
                ViewExt.visible(imageView1)
                Picasso.get().load(R.drawable.retry_missing_image)
                    .placeholder(R.drawable.preview_loading_drawable)
                    .into(imageView1, null)
                imageView1.setOnClickListener { (defaultClick as ComicViewActivityEvent).onSelect(order) }
            }
            ViewExt.gone(binding.viewRequestRegenerate)
        }

        // Set on every bind, so the click refers to the scene now at this position, whichever
        // branch ran.
        holder.editPromptButton.setOnClickListener {
            (iOnComicViewDefaultClick as ComicViewActivityEvent).onEditPromptClick(scene)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val adView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.ad_unified, parent, false)

                // Every child view of the ad layout must be present
                val missingId = when {
                    // Checks twelve child views in the listed order. The first one that is missing
                    // yields its ID, and 0 means all of them were found.
                    ViewBindings.findChildViewById<TextView>(adView, 2131361863) == null -> 2131361863
                    ViewBindings.findChildViewById<ImageView>(adView, 2131361864) == null -> 2131361864
                    ViewBindings.findChildViewById<Button>(adView, 2131361866) == null -> 2131361866
                    ViewBindings.findChildViewById<TextView>(adView, 2131361868) == null -> 2131361868
                    ViewBindings.findChildViewById<MediaView>(adView, 2131361869) == null -> 2131361869
                    ViewBindings.findChildViewById<RatingBar>(adView, 2131361872) == null -> 2131361872
                    ViewBindings.findChildViewById<ImageView>(adView, 2131362271) == null -> 2131362271
                    ViewBindings.findChildViewById<ImageView>(adView, 2131362289) == null -> 2131362289
                    ViewBindings.findChildViewById<LinearLayoutCompat>(adView, 2131362327) == null -> 2131362327
                    ViewBindings.findChildViewById<CoordinatorLayout>(adView, 2131362333) == null -> 2131362333
                    ViewBindings.findChildViewById<TextView>(adView, 2131362717) == null -> 2131362717
                    ViewBindings.findChildViewById<LinearLayout>(adView, 2131362862) == null -> 2131362862
                    else -> 0
                }
                // Fails at creation and reports the resource name of the missing view, so no
                // holder is returned without one of its children.
                if (missingId != 0) {
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(adView.resources.getResourceName(missingId))
                    )
                }
                // The root of the inflated layout must be a NativeAdView, or this cast throws.
                AdViewHolder(adView as NativeAdView)
            }
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                // Every other view type inflates item_image_topic through data binding, and the
                // holder receives this adapter so it can reach playerPool.
                val binding = DataBindingUtil.inflate<app.databinding.PlayerBinding>(inflater, R.layout.item_image_topic, parent, false)
                ComicViewHolder(this, binding)
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Stops any pending processing check for the recycled holder's position and removes its
        // entry, so a later bind there can post a new one.
        pendingHandlers[holder.bindingAdapterPosition]?.removeCallbacksAndMessages(null)
        pendingHandlers.remove(holder.bindingAdapterPosition)

        if (holder is ComicViewHolder) {
            // Cancels the Picasso load, frees the player and stops the progress job, so none of
            // them touch a view that is being reused.
            Picasso.get().cancelRequest(holder.binding.imageView1)

            holder.releasePlayer()

            holder.pendingJob?.cancel()
        }
    }

    /**
     * Indexes at or past the end return emptyScene instead of throwing.
     */
    fun getScene(index: Int): ScriptModelScene {

        return if (index < scenes.size) {
            scenes[index]!!
        } else {
            emptyScene
        }
    }

    /** Gives a player back (see the companion's releasePlayer). */
    fun releasePlayer(player: ExoPlayer) = releasePlayer(this, player)

    companion object {
        // Returns a player to the pool, or releases it when the pool is full
        @JvmStatic
        fun releasePlayer(adapter: ComicAdapter, player: ExoPlayer) {
            val pool = adapter.playerPool

            // With maxPoolSize 3, a pool holding 0 to 2 players takes this one back, while a
            // player arriving when the pool already holds 3 is released.
            if (pool.size < adapter.maxPoolSize) {
                try {
                    // Stopping and clearing media items leaves the pooled player idle and empty,
                    // so a later bind can set a new item and prepare it.
                    if (player.isPlaying) player.playWhenReady = false

                    player.stop()
                    (player as Player).clearMediaItems()

                    pool.add(player)

                } catch (e: Exception) {
                    Log.e("ComicAdapter", "Error returning player to pool: ${e.message}")
                    // If the reset throws before the player is added, the player is released
                    // instead of pooled, so a half-reset player is not reused.
                    try {
                        player.release()
                    } catch (e: Exception) {
                        Log.e("ComicAdapter", "Error releasing player: ${e.message}")
                    }
                }
            } else {

                try {
                    // When the pool is full, the player is released and not kept.
                    player.release()
                } catch (e: Exception) {
                    Log.e("ComicAdapter", "Error releasing excess player: ${e.message}")
                }
            }
        }
    }

}
