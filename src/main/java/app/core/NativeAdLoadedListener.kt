package app.core

/** The native-ad loaded callback (Dispatcher kind 9) under the name the contest screen uses. */
typealias NativeAdLoadedListener = app.dispatch.Dispatcher
