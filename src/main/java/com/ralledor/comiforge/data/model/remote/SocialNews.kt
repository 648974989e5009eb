/*
 * News entry whose date and readed flag can change after creation; readed starts false when
 * omitted.
 */
package com.ralledor.comiforge.data.model.remote

data class SocialNews(
    val title: String,
    val content: String,
    var date: String,
    var readed: Boolean = false
)
