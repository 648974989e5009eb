package app.comic.character

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.databinding.BasePagerIndicatorBinding
import app.databinding.RoundedImageBaseBinding2
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator

/*
 * The character screens' names for views of their layouts (bottomsheet_character, widget_character),
 * whose bindings name them otherwise.
 */

/** The pager of the characters. */
val BasePagerIndicatorBinding.pagerCharacter: ViewPager2
    get() = characterPager

val BasePagerIndicatorBinding.pageIndicator: IndefinitePagerIndicator
    get() = pagerIndicator

/** Go on: make the scenes with the chosen pictures. */
val BasePagerIndicatorBinding.nextButton: View
    get() = btnConfirm

val BasePagerIndicatorBinding.closeButton: View
    get() = btnClose

/** Shown while the characters' pictures are made. */
val BasePagerIndicatorBinding.generateCharacter: View
    get() = loadingView

/** The left pair of a character's four pictures. */
val RoundedImageBaseBinding2.charStep1: View
    get() = leftPanel

/** The right pair of a character's four pictures. */
val RoundedImageBaseBinding2.charStep2: View
    get() = rightPanel

/** Shown while this character's pictures are made. */
val RoundedImageBaseBinding2.generateCharacter: View
    get() = actionBar

/** The confirm button's text ("Choose character 2" / "Create Image Comic"). */
val BasePagerIndicatorBinding.tvAction: androidx.appcompat.widget.AppCompatTextView
    get() = tvConfirm
