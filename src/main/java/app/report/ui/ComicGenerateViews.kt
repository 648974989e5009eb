package app.report.ui

import android.view.View
import app.databinding.ToolbarBaseBinding

/*
 * The full-story sheet's names for views of its layout (bottomsheet_full_comic), whose binding
 * (ToolbarBaseBinding) names them otherwise.
 */

/** The ad banner above the story. */
val ToolbarBaseBinding.adMobView: View
    get() = topLayout

/** The ad banner under the story. */
val ToolbarBaseBinding.adMobViewBottom: View
    get() = bottomLayout

/** The row shown while the story is written (its loader). */
val ToolbarBaseBinding.generateComic: View
    get() = buttonRow
