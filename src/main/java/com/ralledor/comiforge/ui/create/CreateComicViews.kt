package com.ralledor.comiforge.ui.create

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.databinding.LottieCreateBaseBinding

/*
 * The create screen's names for views of its layout (bottom_sheet_create_comic), whose binding
 * names them otherwise.
 */

/** The loading overlay shown while the script is written (it holds animationView). */
val LottieCreateBaseBinding.mainLoadingView: View
    get() = contentLayout

/** The prompt box of the create widget. */
val LottieCreateBaseBinding.promptInput: AppCompatEditText
    get() = createWidget.binding.inputField
