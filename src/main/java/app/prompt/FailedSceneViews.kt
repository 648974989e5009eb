package app.prompt

import android.view.View

import app.databinding.ButtonRowBinding

/*
 * The failed-scene sheet's names for the buttons of its layout (bottom_sheet_failed_scene), whose
 * binding (ButtonRowBinding) names them otherwise.
 */

/** Edit the failed scene's prompt. */
val ButtonRowBinding.btnEditPrompt: View
    get() = mPositiveButton

/** Go to the next scene. */
val ButtonRowBinding.btnNextScene: View
    get() = mNegativeButton

val ButtonRowBinding.btnClose: View
    get() = mIcon
