package app.databinding

/** The video native ad views (ad_native_video) under the name the ad helpers use. */
typealias VideoAdBinding = AdNativeVideoBinding
