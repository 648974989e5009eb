package com.ralledor.comiforge.ui.create.freemodel

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import app.databinding.ComicCardBaseBinding2

/*
 * The free editor's names for views of its layout (activity_free_comic_view), whose binding
 * (ComicCardBaseBinding2) names them otherwise. The top "create scene" card holds the ad icon,
 * the lightning cost row and its caption; the bottom one the same with the badge; the done row
 * holds the "create new comic" and "back to contest" cards (cardQuinary, cardSenary).
 */

val ComicCardBaseBinding2.btnCreateScene: CardView
    get() = cardSecondary

val ComicCardBaseBinding2.icAds: AppCompatImageView
    get() = imageLeading

val ComicCardBaseBinding2.viewSubtractLightning1: View
    get() = rowFour

val ComicCardBaseBinding2.btnCreateSceneBottom: CardView
    get() = cardTertiary

val ComicCardBaseBinding2.icAdsBottom: AppCompatImageView
    get() = imageTrailing

val ComicCardBaseBinding2.viewSubtractLightning2: View
    get() = rowFive

val ComicCardBaseBinding2.btnNextScene: CardView
    get() = cardQuaternary

val ComicCardBaseBinding2.btnCreateNoAds: CardView
    get() = cardPrimary

/** The row of the "create scene" actions, hidden once every scene is done. */
val ComicCardBaseBinding2.viewCreate: View
    get() = rowTwo

/** The row shown once every scene is done. */
val ComicCardBaseBinding2.viewDoneActions: View
    get() = rowThree

/**
 * Back to the contest, shown once the last scene is done (cardSenary): a comic made for the contest
 * goes back from the editor; another one opens its full story.
 */
val ComicCardBaseBinding2.btnToContest: CardView
    get() = cardSenary
