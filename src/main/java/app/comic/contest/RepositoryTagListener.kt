package app.comic.contest

import com.ralledor.comiforge.data.model.general.ComicMasterData

/** A screen with a row of comic tags, told when the user picks another tag. */
interface RepositoryTagListener {
    fun onTagSelected(tag: ComicMasterData.ComicTag)
}
