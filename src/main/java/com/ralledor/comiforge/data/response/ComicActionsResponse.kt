/*
 * Read-only data for one showcase entry, with likes as an Int and views as a String.
 */
package com.ralledor.comiforge.data.response

data class ComicActionsResponse(
    val contestId: Int,
    val userId: String,
    val comicShowcaseId: Int,
    val likes: Int,
    val views: String
)
