package app.ads

/** The ad listener of the contest lists' native ads: ads2.BannerAdListener2 under the name they use. */
typealias BannerAdListener = ads2.BannerAdListener2
