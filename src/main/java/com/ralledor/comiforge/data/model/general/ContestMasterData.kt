/*
 * Plain value holders for a contest payload: an optional contest with its reward tiers, contest
 * comics that each pair a ComicUser author with a ScriptModel, and a user count. The nested
 * classes only hold data, and their var fields can be changed after creation.
 */
package com.ralledor.comiforge.data.model.general

import com.ralledor.comiforge.data.model.photo.ScriptModel

/**
 * contest is nullable, so callers must handle a payload that has no contest.
 */
data class ContestMasterData(

    val contest: ContestData?,
    val comicsPendingRewards: ArrayList<ContestComic>,
    val totalUsers: Int
) {
    data class ContestData(
        val id: Int,
        val name: String,
        val order: Int,
        val description: String,
        val startDate: String,
        val endDate: String,
        val active: Boolean,
        val imageUrl: String,
        var rewards:List<ContestReward>
    )

    data class ContestReward(
        val id: Int,
        val rank: Int,
        val rewardAmount: Int,
        val contestId: Int
    )


    /**
     * likes, likedByCurrentUser and claimedReward are var, so an instance can be updated in place.
     * finalRank may be null, while currentRank is a non-null Int.
     */
    data class ContestComic(
        val id: Int,
        val contestId: Int,
        val author: ComicUser,
        val comic: ScriptModel,
        var likes: Int,
        val views: String,
        var likedByCurrentUser: Boolean,
        val finalRank: Int?,
        val currentRank: Int,
        var claimedReward: Boolean,
        val model: String,
        val rewardAmount: Int
    )

    data class ComicUser(
        val id: String,
        val packageName: String,
        val username: String,
        val profileImage: String
    )

}
