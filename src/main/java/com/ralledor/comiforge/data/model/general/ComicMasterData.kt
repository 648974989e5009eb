/*
 * Holds comic section configurations and banners as data classes, where each section config can
 * carry serial or stand-alone showcase lists, and both configs and tags carry mutable flags.
 */
package com.ralledor.comiforge.data.model.general

data class ComicMasterData(
    val comicConfigs: ArrayList<ComicConfig>,
    val comicBanners: ArrayList<ComicBanner>
) {
    /**
     * Both nested configs are nullable, so callers must null-check each one. isRequestMore is a
     * constructor var, so changing it also changes equals and hashCode.
     */
    data class ComicConfig(
        val order: Int,
        val tag: ComicTag,
        val serialComicConfig: SerialComicConfig?,
        val standAloneComicConfig: StandAloneComicConfig?,
        var isRequestMore: Boolean = false
    )

    /**
     * Start and end dates stay as nullable raw strings. Nothing here parses or checks their
     * format.
     */
    data class StandAloneComicConfig(
        val numOfComic: Int,
        val comicShowcases: ArrayList<MasterData.ComicShowcase>,
        val startDate: String?,
        val endDate: String?
    )

    data class SerialComicConfig(
        val tag: ComicTag,
        val comicShowcases: ArrayList<MasterData.ComicShowcase>,
        val startDate: String?,
        val endDate: String?
    )

    data class ComicBanner(
        val title: String,
        val order: Int,
        val bannerImage: String,
        val content: String,
        val type: Int,
        val tagId: Int,
        val startDate: String?,
        val endDate: String?
    )

    /**
     * Toggling isSelected changes the tag's equality and hash, which matters if tags are used as
     * set members or map keys.
     */
    data class ComicTag(
        val id: Int,
        val configOrder: Int,
        val name: String,
        var isSelected: Boolean = false
    )
}
