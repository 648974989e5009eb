package config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

/** The Remote Config instance the application sets at start, for the listener that maps its values. */
object RemoteConfigHolder {
    lateinit var remoteConfig: FirebaseRemoteConfig

    val gson = Gson()
}
