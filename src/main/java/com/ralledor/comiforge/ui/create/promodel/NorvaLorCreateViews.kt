package com.ralledor.comiforge.ui.create.promodel

import androidx.cardview.widget.CardView
import app.databinding.ComicCardBaseBinding

/*
 * The comic screens' names for the three buttons of their layout (activity_comic_view), whose
 * binding (ComicCardBaseBinding) names them by position.
 */

val ComicCardBaseBinding.btnNextScene: CardView
    get() = bottomCard

val ComicCardBaseBinding.btnNextEpisode: CardView
    get() = middleCard

val ComicCardBaseBinding.btnCreateComic: CardView
    get() = topCard
