/*
 * Routes a click to one of many unrelated handlers, chosen by the integer action fixed at
 * construction, so one listener class serves widgets, adapters, view holders and activities. Each
 * branch casts target and argument to the types it expects. A mismatched pair therefore throws
 * ClassCastException only when the view is clicked, not when the listener is built. Branches open
 * purchase, repository or showcase screens, forward items to callbacks, toggle playback or like
 * state, and log analytics events, reading static lists on AppApplication where needed. Any action
 * value not matched by 0 to 12 falls to the request-more-episodes branch.
 */
package app.ui.listener

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.media3.exoplayer.ExoPlayer
import com.zhpan.bannerview.utils.BannerUtils
import app.util.ViewExt
import com.ironsource.zd
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.data.model.general.ComicMasterData
import com.ralledor.comiforge.data.model.general.ContestMasterData
import com.ralledor.comiforge.data.model.photo.ScriptModelScene
import com.ralledor.comiforge.data.model.subs.ProductSubs
import com.ralledor.comiforge.ui.showcase.ComicShowCaseActivity
import com.ralledor.comiforge.ui.subscription.store.InAppPurchaseVer3Activity
import com.ralledor.comiforge.ui.widget.WidgetComicVoice
import com.ralledor.comiforge.uiv2.comic_repository.ComicRepositoryActivity
import com.ralledor.comiforge.uiv2.widget.WidgetHomeHeader
import com.ralledor.comiforge.uiv2.widget.WidgetLikeComic
import app.comic.contest.HomeEventConsumer
import app.comic.contest.ShowcaseViewHolder
import app.comic.ui.ComicViewHolder
import app.comic.ui.ComicAdapter
import app.comic.ui.ComicViewActivityEvent
import app.carousel.CarouselAdapter
import app.ui.list.ImageViewHolder
import app.prompt.ProfileFragment
import app.util.AnalyticsLogger
import java.util.Locale

/**
 * target and argument are untyped, and their meaning depends entirely on action, so any new call
 * site must pass the exact types the matching branch casts to.
 */
class MultiClickListener(
    val target: Any,
    val action: Int,
    val argument: Any
) : View.OnClickListener {

    /**
     * The clicked view is only used by action 12; every other branch acts on target and argument
     * alone.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val widget = target as WidgetComicVoice
                val context = argument as Context

                (widget.baseActivity as BooleanCallback).onResult(false)
                // getActivity can return null for a context with no activity behind it, in which
                // case no screen opens, but the callback above has already run.
                WidgetComicVoice.getActivity(context)?.let {
                    it.startActivity(Intent(it, InAppPurchaseVer3Activity::class.java))
                }
            }

            1 -> {
                val holder = target as SubsItemHolder
                val product = argument as ProductSubs
                holder.onEventItemSubsListener.onProductSelected(product)
            }

            // Actions 2, 3 and 4 run identical code: target is invoked as a function with the
            // contest comic, letting several call sites share one handler type.
            2 -> {
                val adapter = target as ComicClickAction
                val contestComic = argument as ContestMasterData.ContestComic
                adapter(contestComic)
            }

            3 -> {
                val adapter = target as ComicClickAction
                val contestComic = argument as ContestMasterData.ContestComic
                adapter(contestComic)
            }

            4 -> {
                val adapter = target as ComicClickAction
                val contestComic = argument as ContestMasterData.ContestComic
                adapter(contestComic)
            }

            5 -> {
                val adapter = target as CarouselAdapter
                val holder = argument as ImageViewHolder

                val holderPosition = holder.bindingAdapterPosition
                val eventListener = adapter.listener

                // bindingAdapterPosition is -1 once the holder is no longer bound, so such clicks
                // are dropped, as are clicks when the adapter has no listener.
                if (eventListener != null && holderPosition != -1) {
                    // Maps the adapter position onto an index into the banner data, using
                    // adapter.items.size as the count.
                    val resolvedPosition = BannerUtils.getRealPosition(holderPosition, adapter.items.size)
                    val consumer = eventListener.argument as HomeEventConsumer
                    val fragment = consumer.fragment
                    val analytics = fragment.firebaseAnalytics
                    // The first-open event is logged in addition to click_banner, never in place
                    // of it.
                    if (fragment.sharedPreferences.firstOpen) {
                        analytics.logEvent("first_open_click_banner", null)
                    }
                    analytics.logEvent("click_banner", null)

                    // The index is computed from adapter.items but used on
                    // AppApplication.comicBanners, so both must hold the same banners in the same
                    // order or the wrong banner is read or an IndexOutOfBoundsException is thrown.
                    val banner = AppApplication.comicBanners[resolvedPosition]
                    // Type 1 opens the shop, 2 the contest screen, 3 a tag's comic repository; any
                    // other type only logs the clicks above.
                    when (banner.type) {
                        1 -> AnalyticsLogger.openShop(fragment.requireActivity())
                        2 -> AnalyticsLogger.openContest(fragment.requireActivity(), 0)
                        3 -> {
                            // A banner whose tagId matches no loaded tag opens nothing.
                            val tagIndex = AppApplication.comicTags.indexOfFirst { it.id == banner.tagId }
                            if (tagIndex != -1) {
                                val activity = fragment.requireActivity()
                                val tags = AppApplication.comicTags
                                val configOrder = tags[tagIndex].configOrder
                                val tagId = tags[tagIndex].id
                                val intent = Intent(activity, ComicRepositoryActivity::class.java)
                                intent.putExtra("comicConfigOrder", configOrder)
                                intent.putExtra("tagId", tagId)
                                activity.startActivity(intent)
                            }
                        }
                    }
                }
            }

            6 -> {
                val widget = target as WidgetHomeHeader
                val context = argument as Context

                // A fresh ProfileFragment with an empty argument bundle is built on every click
                // and stored on the widget before it is shown.
                val profileFragment = ProfileFragment()
                val args = Bundle()
                profileFragment.arguments = args
                widget.bottomSheetEditProfile = profileFragment

                // When the context resolves to no activity nothing is shown, although the new
                // fragment has already been assigned to the widget.
                WidgetHomeHeader.findActivity(context)?.let {
                    // A sheet still registered under the same tag is removed first so two profile
                    // sheets don't stack; the removal is committed before show adds the new one
                    // under that tag.
                    val existing = widget.fragmentManager.findFragmentByTag("BottomSheetEditProfile")
                    if (existing != null) {
                        val transaction = widget.fragmentManager.beginTransaction()
                        transaction.remove(existing)
                        transaction.commit()
                    }
                    widget.bottomSheetEditProfile.show(
                        widget.fragmentManager, "BottomSheetEditProfile"
                    )
                }
            }

            7 -> {
                val widget = target as WidgetLikeComic
                val onToggle = argument as ContestLoader
                // The like state is flipped first, so the icon chosen below matches the new value;
                // onToggle runs only after the image is set.
                widget.isLiked = !widget.isLiked
                if (widget.isLiked) widget.binding.imageView.setImageResource(2131231247)
                else widget.binding.imageView.setImageResource(2131231248)
                onToggle()
            }

            8 -> {
                val adapter = target as ComicAdapter
                val script = argument as ScriptModelScene
                // The adapter's click listener must be a ComicViewActivityEvent; the scene's order
                // and prompt are handed over for editing.
                val eventListener = adapter.iOnComicViewDefaultClick
                (eventListener as ComicViewActivityEvent).onSceneEditClick(script.order, script.scenePrompt)
            }

            9 -> {
                val activity = target as ComicViewActivityEvent
                val script = argument as ScriptModelScene
                activity.onSceneClick(script)
            }

            10 -> {
                val player = target as ExoPlayer
                val holder = argument as ComicViewHolder

                // The holder's cover image doubles as the play/pause indicator for this player.
                val binding = holder.binding
                val basePlayer = player as androidx.media3.common.Player
                // Both branches set playWhenReady, differing only in the flag. The
                // icon is set opposite to what isPlaying reported.
                if (basePlayer.isPlaying) {
                    val playerImpl = basePlayer as ExoPlayer
                    playerImpl.pause()
                    binding.coverImage.setImageResource(android.R.drawable.ic_media_play)
                } else {
                    val playerImpl = basePlayer as ExoPlayer
                    playerImpl.play()
                    binding.coverImage.setImageResource(android.R.drawable.ic_media_pause)
                }
            }

            11 -> {
                val adapter = target as ShowcaseViewHolder
                val comicConfig = argument as ComicMasterData.ComicConfig
                val context = adapter.binding.container.context
                // The repository screen opens only when the container's context resolves to an
                // activity.
                val activity = ShowcaseViewHolder.findActivity(context)

                if (activity != null) {
                    val intent = Intent(activity, ComicRepositoryActivity::class.java)
                    intent.putExtra("comicConfigOrder", comicConfig.order)
                    // serialComicConfig is asserted non-null, so clicking a config without one
                    // throws NullPointerException.
                    intent.putExtra("tagId", comicConfig.serialComicConfig!!.tag.id)
                    activity.startActivity(intent)
                }
            }

            12 -> {
                val handler = target as zd
                val clickTarget = argument as zd.b_2
                zd.b(handler, clickTarget, view)
            }

            else -> {
                // Fallback for every action not matched above, including negative values.
                val activity = target as ComicShowCaseActivity
                val prompt = argument as String

                ViewExt.toast(activity, "Thank you! Your request has been received")
                // Every config whose order equals the showcase's configOrder is marked, so
                // duplicates of that order are all flagged.
                for (config in AppApplication.comicConfigs) {
                    if (config.order == activity.configOrder) config.requestMore = true
                }

                // The unlock state is updated for this prompt before the analytics events are
                // logged.
                activity.updateUnlockState(prompt, true)
                // Builds the event suffix from the prompt: spaces become underscores and letters
                // are lowered with Locale.ROOT so the key doesn't vary with the device language,
                // e.g. "Space Pirates" gives space_pirates.
                val promptKey = prompt.replace(" ", "_").lowercase(Locale.ROOT)
                // The first-open event is sent alongside the general one, not instead of it.
                if (activity.sharedPreferences.firstOpen) {
                    activity.firebaseAnalytics.logEvent(
                        "first_request_more_episode_" + promptKey,
                        null
                    )
                }
                activity.firebaseAnalytics.logEvent(
                    "request_more_episode_" + promptKey,
                    null
                )
            }
        }
    }
}
