package app.tasks

import android.view.View
import app.databinding.ComicCardBaseBinding2
import app.databinding.ShowCaseBinding

/*
 * The view that beats as a hint after a while on a screen with no tap.
 */

/** The free editor: the bottom "create scene" card. */
val ComicCardBaseBinding2.hintView: View
    get() = cardTertiary

/** The showcase: the "next scene" button. */
val ShowCaseBinding.hintView: View
    get() = btnNextScene
