/*
 * Holds app-wide daily quotas for messages, images and audio, plus rewarded-ad limits and
 * purchasable package identifiers.
 */
package com.ralledor.comiforge.data.model.general

/**
 * Immutable value, so an updated quota needs a new instance, such as one from copy().
 */
data class GlobalData(
    val forceUpdateVersionCode: Int,
    val remainingMsgCountPerDay: Int,
    val remainingImgCountPerDay: Int,
    val maxMsgCountPerDay: Int,
    val maxImgCountPerDay: Int,
    val maxAudioCountPerDay: Int,
    val remainingAudioCountPerDay: Int,
    val imageCountPerRewardedAds: Int,
    val remainingRewardAdCountPerDay: Int,
    val dayResetAt: Long,
    val showRewardedAdsOnImageChat: Boolean,
    val iapPackages: List<String>
)
