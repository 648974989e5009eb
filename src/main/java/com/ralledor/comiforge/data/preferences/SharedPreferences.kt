/*
 * Typed Kotlin properties over one private SharedPreferences file, which is named after the app's
 * package. Each getter reads a single key and falls back to a hard-coded default, and each setter
 * writes that key with apply(). Plain values map straight onto Int, Long, Boolean or String
 * entries. Three model lists are stored as string sets holding one Gson JSON string per element,
 * and transactions are stored as one JSON array string. The class keeps no state beyond the
 * Context and a shared Gson, so every access goes back to the preferences file.
 */
package com.ralledor.comiforge.data.preferences

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralledor.comiforge.data.model.remote.ComicModel
import com.ralledor.comiforge.data.model.remote.ComicSuggestion
import com.ralledor.comiforge.data.model.remote.SocialNews
import com.ralledor.comiforge.data.model.request.TransactionRequest
import java.lang.reflect.Type

/**
 * Nothing is cached here, so two instances built on the same Context read and write the same
 * entries. A value written by any setter is seen by the next getter, because apply() updates the
 * in-memory preferences at once and only delays the disk write.
 */
class SharedPreferences(private val context: Context) {
    private val USER_TOKEN = "user_token"
    private val TOKEN_TYPE = "token_type"

    /**
     * Because the list is kept as a string set, order is not preserved and elements whose JSON is
     * equal collapse into one. For example, saving [a, a, b] reads back as two items in any order.
     */
    var socialNewsList: List<SocialNews>
        get() {
            val set = context.getPref().getStringSet("social_news_list", emptySet())
            // The getter uses gson, which is declared near the end of the class. That works
            // because getters only run after construction has finished. The elvis fallback covers
            // a null set, and an absent key already yields the emptySet() default.
            return set?.map { gson.fromJson(it, SocialNews::class.java) }?.toList() ?: emptyList()
        }
        set(values) {
            context.getPref().edit().putStringSet("social_news_list", values.map { gson.toJson(it) }.toSet()).apply()
        }

    /**
     * Stored the same way as socialNewsList, so ordering and duplicate rules match: each
     * ComicModel becomes one JSON string in the set.
     */
    var comicModels: List<ComicModel>
        get() {
            val set = context.getPref().getStringSet("comic_models", emptySet())
            return set?.map { gson.fromJson(it, ComicModel::class.java) }?.toList() ?: emptyList()
        }
        set(values) {
            context.getPref().edit().putStringSet("comic_models", values.map { gson.toJson(it) }.toSet()).apply()
        }
    /**
     * Same set-of-JSON storage. A value that no longer parses as ComicSuggestion makes Gson throw
     * from the getter.
     */
    var comicSuggestions: List<ComicSuggestion>
        get() {
            val set = context.getPref().getStringSet("comic_suggestions", emptySet())
            return set?.map { gson.fromJson(it, ComicSuggestion::class.java) }?.toList() ?: emptyList()
        }
        set(values) {
            context.getPref().edit().putStringSet("comic_suggestions", values.map { gson.toJson(it) }.toSet()).apply()
        }


    /**
     * Reads as 0 until something is written, like most Int entries here without their own default.
     */
    var templateCode: Int
        get() = context.getPref().getInt("template_code", 0)
        set(values) {
            context.getPref().edit().putInt("template_code", values).apply()
        }

    var showAdsCreateComicCode: Int
        get() = context.getPref().getInt("show_ads_create_comic_code", 0)
        set(values) {
            context.getPref().edit().putInt("show_ads_create_comic_code", values).apply()
        }

    var interstitialAdsOnIntro: Boolean
        get() = context.getPref().getBoolean("interstitial_ads_on_intro", false)
        set(values) {
            context.getPref().edit().putBoolean("interstitial_ads_on_intro", values).apply()
        }

    var showInterAdsOnCreateHomeComic : Boolean
        get() = context.getPref().getBoolean("show_inter_ads_on_create_home_comic", false)
        set(values) {
            context.getPref().edit().putBoolean("show_inter_ads_on_create_home_comic", values).apply()
        }

    /**
     * Defaults to 1 rather than 0, so a fresh install reads this as 1 before any value is stored.
     */
    var onIntroTimesShowInterstitialAds: Int
        get() = context.getPref().getInt("intro_times_show_inter_ads", 1)
        set(values) {
            context.getPref().edit().putInt("intro_times_show_inter_ads", values).apply()
        }

    var maxnumInterAdsOnSession: Int
        get() = context.getPref().getInt("max_num_inter_ads_on_session", 0)
        set(values) {
            context.getPref().edit().putInt("max_num_inter_ads_on_session", values).apply()
        }

    /**
     * This value is persisted, so unlike an in-memory counter it survives a process restart until
     * a setter writes a new number.
     */
    var numberInterAdsOnSession: Int
        get() = context.getPref().getInt("number_inter_ads_on_session", 0)
        set(values) {
            context.getPref().edit().putInt("number_inter_ads_on_session", values).apply()
        }


    /**
     * getString is typed String? on the platform side. toString() turns it into a non-null String,
     * and with a non-null default and a non-null setter it returns the stored text unchanged.
     */
    var mailToFeedback: String
        get() = context.getPref().getString("mail_to_feed_back", "feedback@mail.example").toString()
        set(values) {
            context.getPref().edit().putString("mail_to_feed_back", values).apply()
        }

    var showPremium: Boolean
        get() = context.getPref().getBoolean("show_premium", false)
        set(values) {
            context.getPref().edit().putBoolean("show_premium", values).apply()
        }

    var maxFreeGenVideoPerDay: Int
        get() = context.getPref().getInt("max_free_gen_video_per_day", 1)
        set(values) {
            context.getPref().edit().putInt("max_free_gen_video_per_day", values).apply()
        }

    var maxPremiumGenVideoPerDay: Int
        get() = context.getPref().getInt("max_premium_gen_video_per_day", 5)
        set(values) {
            context.getPref().edit().putInt("max_premium_gen_video_per_day", values).apply()
        }

    /**
     * Until a setter stores a value, the getter returns the literal default string shown here. The
     * same holds for every ad key below.
     */
    var appKeyIronSource: String
        get() = context.getPref().getString("key_iron_source", "YOUR_IRONSOURCE_APP_KEY").toString()
        set(values) {
            context.getPref().edit().putString("key_iron_source", values).apply()
        }

    var keyOpenApp: String
        get() = context.getPref().getString("key_open_app", "YOUR_ADMOB_OPEN_APP_UNIT_ID").toString()
        set(values) {
            context.getPref().edit().putString("key_open_app", values).apply()
        }

    var boughtPremium: Boolean
        get() = context.getPref().getBoolean("bought_premium", false)
        set(values) {
            context.getPref().edit().putBoolean("bought_premium", values).apply()
        }


    var keyFullCreateComic: String
        get() = context.getPref().getString("key_full_create_comic",  "YOUR_ADMOB_FULL_CREATE_COMIC_UNIT_ID").toString()
        set(values) {
            context.getPref().edit().putString("key_full_create_comic", values).apply()
        }

    var keyFullOtherScene: String
        get() = context.getPref().getString("key_full_other_scene",  "YOUR_ADMOB_FULL_OTHER_SCENE_UNIT_ID").toString()
        set(values) {
            context.getPref().edit().putString("key_full_other_scene", values).apply()
        }


    var keyFullComic: String
        get() = context.getPref().getString("key_full_comic", "YOUR_ADMOB_FULL_COMIC_UNIT_ID").toString()
        set(values) {
            context.getPref().edit().putString("key_full_comic", values).apply()
        }

    /**
     * The property name and the stored key differ: this reads and writes "key_native_chat".
     * Renaming the key string would orphan values already on the device.
     */
    var keyNativeComic: String
        get() = context.getPref().getString("key_native_chat", "YOUR_ADMOB_NATIVE_COMIC_UNIT_ID").toString()
        set(values) {
            context.getPref().edit().putString("key_native_chat", values).apply()
        }

    /**
     * Backed by the key "key_native_exits", not a banner-named key, so existing data lives under
     * that name.
     */
    var keyBanner: String
        get() = context.getPref().getString("key_native_exits", "YOUR_ADMOB_BANNER_UNIT_ID").toString()
        set(values) {
            context.getPref().edit().putString("key_native_exits", values).apply()
        }

    var keyBannerFullComic: String
        get() = context.getPref().getString("key_banner_full_comic", "YOUR_ADMOB_BANNER_FULL_COMIC_UNIT_ID").toString()
        set(values) {
            context.getPref().edit().putString("key_banner_full_comic", values).apply()
        }
    /**
     * Backed by the key "key_interstitial".
     */
    var keyInterInApp: String
        get() = context.getPref().getString("key_interstitial", "YOUR_ADMOB_INTERSTITIAL_UNIT_ID").toString()
        set(values) {
            context.getPref().edit().putString("key_interstitial", values).apply()
        }

    var keyRewardedAd: String
        get() = context.getPref().getString("key_rewarded", "YOUR_ADMOB_REWARDED_UNIT_ID").toString()
        set(values) {
            context.getPref().edit().putString("key_rewarded", values).apply()
        }

    var keyRewardedSceneComicAd: String
        get() = context.getPref().getString("key_rewarded_scene_comic", "YOUR_ADMOB_REWARDED_SCENE_COMIC_UNIT_ID").toString()
        set(values) {
            context.getPref().edit().putString("key_rewarded_scene_comic", values).apply()
        }



    var numberPromptCharacter: Int
        get() = context.getPref().getInt("number_prompt_character", 300)
        set(values) {
            context.getPref().edit().putInt("number_prompt_character", values).apply()
        }

    /**
     * Defaults to true, so it reads true on a fresh install until false is written.
     */
    var firstOpen: Boolean
        get() = context.getPref().getBoolean("first_to_app", true)
        set(values) {
            context.getPref().edit().putBoolean("first_to_app", values).apply()
        }

    var timesOpenApp: Int
        get() = context.getPref().getInt("times_open_app", 0)
        set(values) {
            context.getPref().edit().putInt("times_open_app", values).apply()
        }

    /**
     * Defaults to 2, unlike timesOpenApp, which starts at 0.
     */
    var openAppTimesToShowAds: Int
        get() = context.getPref().getInt("open_app_times_to_show_ads", 2)
        set(values) {
            context.getPref().edit().putInt("open_app_times_to_show_ads", values).apply()
        }

    var appTheme: Int
        get() = context.getPref().getInt("key_theme_of_app", 1)
        set(values) {
            context.getPref().edit().putInt("key_theme_of_app", values).apply()
        }

    var languageSelected: String
        get() = context.getPref().getString("key_language", "en").toString()
        set(values) {
            context.getPref().edit().putString("key_language", values).apply()
        }

    var isComicSound: Boolean
        get() = context.getPref().getBoolean("is_comic_sound", false)
        set(values) {
            context.getPref().edit().putBoolean("is_comic_sound", values).apply()
        }

    /**
     * Backed by the key "times_to_show_ads" rather than a name matching the property.
     */
    var timesToSaveAd: Int
        get() = context.getPref().getInt("times_to_show_ads", 1)
        set(values) {
            context.getPref().edit().putInt("times_to_show_ads", values).apply()
        }

    /**
     * The default is -1, not 0, so a missing entry can be told apart from any 0 that was written.
     */
    var hasNotification: Int
        get() = context.getPref().getInt("has_notification_fun", -1)
        set(values) {
            context.getPref().edit().putInt("has_notification_fun", values).apply()
        }

    /**
     * Each of the free-comic counts has its own non-zero default: 3 here and 5 for
     * numberFreeComicWithAds.
     */
    var numberFreeComic: Int
        get() = context.getPref().getInt("number_free_comic", 3)
        set(values) {
            context.getPref().edit().putInt("number_free_comic", values).apply()
        }

    var numRating: Int
        get() = context.getPref().getInt("number_rating", 0)
        set(values) {
            context.getPref().edit().putInt("number_rating", values).apply()
        }

    var numberFreeComicWithAds: Int
        get() = context.getPref().getInt("number_free_comic_with_ads", 5)
        set(values) {
            context.getPref().edit().putInt("number_free_comic_with_ads", values).apply()
        }

    var allowDownloadIncompletedScene : Boolean
        get() = context.getPref().getBoolean("allow_download_incompleted_scene", false)
        set(values) {
            context.getPref().edit().putBoolean("allow_download_incompleted_scene", values).apply()
        }

    var firstDoneCreateScene : Boolean
        get() = context.getPref().getBoolean("first_done_create_scene",false)
        set(values) {
            context.getPref().edit().putBoolean("first_done_create_scene", values).apply()
        }

    var showFreeCreateTutor: Boolean
        get() = context.getPref().getBoolean("show_free_create_tutor",false)
        set(values) {
            context.getPref().edit().putBoolean("show_free_create_tutor", values).apply()
        }

    var isCompletedFreeCreateTutorial: Boolean
        get() = context.getPref().getBoolean("completed_tutor_free_generation",false)
        set(values) {
            context.getPref().edit().putBoolean("completed_tutor_free_generation", values).apply()
        }

    /**
     * Stored as a Long with a default of 0 when nothing has been written.
     */
    var timeResetFreeMsg: Long
        get() = context.getPref().getLong("time_reset_free",0)
        set(values) {
            context.getPref().edit().putLong("time_reset_free", values).apply()
        }

    // Stored as a single JSON array; an empty string means nothing was saved yet.
    var listTransaction: ArrayList<TransactionRequest>
        get() {
            // A new list is built on every read, so calling add() on the result changes nothing
            // stored. A caller must read the list, change it and assign it back to persist the
            // change.
            val empty: ArrayList<TransactionRequest> = ArrayList()
            val json: String? = context.getPref().getString("order_purchase", "")
            // The empty-string default marks "never saved". Only a non-empty string is parsed, so
            // a first read returns an empty list.
            if (json != "") {
                // The TypeToken keeps the ArrayList<TransactionRequest> element type, which a
                // plain class literal would lose to erasure. Without it Gson would not build
                // TransactionRequest elements.
                val type: Type = object : TypeToken<ArrayList<TransactionRequest>>() {}.type
                return Gson().fromJson(json, type)
            }
            return empty
        }
        set(values) {
            // The whole list is rewritten each time. An empty list is stored as "[]", which parses
            // back to an empty list rather than hitting the empty-string branch.
            val json = Gson().toJson(values)
            context.getPref().edit().putString("order_purchase", json).apply()
        }

    /**
     * An empty string is returned when no link has been stored.
     */
    var deepLinkUrl: String
        get() = context.getPref().getString("deep_link_url", "").toString()
        set(values) {
            context.getPref().edit().putString("deep_link_url", values).apply()
        }

    /**
     * This Gson instance is shared by the three set-backed list properties. listTransaction
     * creates its own Gson instead.
     */
    private val gson = Gson()
    /**
     * Every property goes through this extension, so all keys share one file named after the
     * package and opened in MODE_PRIVATE.
     */
    private fun Context.getPref(): android.content.SharedPreferences {
        return this.getSharedPreferences(this.packageName, Context.MODE_PRIVATE)
    }

}
