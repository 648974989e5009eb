package com.ralledor.comiforge.ui.widget

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager2.widget.ViewPager2
import app.databinding.ComicDetailBinding4
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator

/*
 * The comic view's names for views of its layout (widget_comic_view), whose binding
 * (ComicDetailBinding4) names them otherwise.
 */

/** The scene pager. */
val ComicDetailBinding4.viewPager: ViewPager2
    get() = pager

/** The dots under the scene pager. */
val ComicDetailBinding4.pagerIndicator: IndefinitePagerIndicator
    get() = pageIndicator

/** Holds the AdMob banner. */
val ComicDetailBinding4.adMobView: FrameLayout
    get() = adContainer

/** "Processing of creating scene N". */
val ComicDetailBinding4.tvProcess: AppCompatTextView
    get() = subtitleText

/** The native ad shown under the comic, revealed and hidden by the comic view. */
val ComicDetailBinding4.viewNativeAds: View
    get() = footerLayout

/*
 * WidgetComicVoice's names for views of its layout (wiget_comic_voice), whose binding
 * (TitleItemBindingBase) names them otherwise.
 */

/** The sound button (its icon is arrowView). */
val app.databinding.TitleItemBindingBase.btnSound: View
    get() = layoutContainer

/** The loader shown while a voice is fetched. */
val app.databinding.TitleItemBindingBase.loadingSoundView: View
    get() = contentLayout

/** The lock shown instead of a premium voice. */
val app.databinding.TitleItemBindingBase.btnPremium: View
    get() = titleWidget

/** The sound button's icon. */
val app.databinding.TitleItemBindingBase.iconSound: androidx.appcompat.widget.AppCompatImageView
    get() = arrowView
