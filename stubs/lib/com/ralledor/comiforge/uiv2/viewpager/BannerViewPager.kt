// Stand-in: library internals named by the library branches of app/contest/PageChangeDispatcher and
// app/runner/TaskRunnable (R8 merged the libraries' own page callbacks and runnables into the app's
// groups). The served or stand-in libraries keep these private or obfuscated, and no app code builds
// these branches. Only the members those branches use.
// zhpan BannerViewPager's own state as its internal page callback and auto-scroll runnable read it.
// The app's banner views are com.zhpan.bannerview.BannerViewPager (a stand-in in stubs/lib).
package com.ralledor.comiforge.uiv2.viewpager

import c7.a_2

class BannerAdapter {
    val items: MutableList<Any?> = ArrayList()
}

class BannerOptions {
    var canLoop: Boolean = false
}

class BannerManager {
    private val options = BannerOptions()

    fun bannerOptions(): BannerOptions = options
}

class BannerPager {
    fun c(item: Int, smoothScroll: Boolean) {}
}

class BannerViewPager {
    val bannerAdapter = BannerAdapter()
    val bannerManager = BannerManager()
    var indicatorView: a_2? = null
    var currentPosition: Int = 0
    val viewPager = BannerPager()

    fun isLooping(): Boolean = false

    companion object {
        fun autoScroll(view: BannerViewPager) {}
    }
}
