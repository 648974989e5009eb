/*
 * Holds a user's generation quotas, daily usage counts and profile fields, all reassignable.
 */
package com.ralledor.comiforge.data.model.subs

/**
 * username defaults to a placeholder; profileImage, though nullable, has no default and must be
 * passed.
 */
data class UserInfo(
    var userId: String,
    var remainingSubGen: Int = 0,
    var maxSubGen: Int,
    var remainingOnetimeGen: Int = 0,
    var subGenResetAt: Long,
    var needConvertIapPlan: Boolean,

    var comicGeneratedCountToday: Int,
    var videoGeneratedCountToday: Int,
    var freeComicGenCountToday: Int,
    var norvaLorGenCountToday: Int,

    var username: String? = "User Name",
    var profileImage: String?
)
