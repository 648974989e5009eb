package com.ralledor.comiforge.ui.widget

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import app.databinding.ScreenBindingBase

/*
 * WidgetCreateComic's names for views of its layout (wiget_input_comic), whose binding names them
 * otherwise. The comic card holds inputField and its counter titleText, the video card
 * secondInputField and its counter subtitleText.
 */

/** The prompt box of the text-to-video mode. */
val ScreenBindingBase.videoInputField: AppCompatEditText
    get() = secondInputField

/** The row shown only in comic mode above the prompt box. */
val ScreenBindingBase.titleLayout: View
    get() = toolbarLayout

/** The row shown only in comic mode below the prompt box. */
val ScreenBindingBase.subtitleLayout: View
    get() = bottomBar

/** "N free Basic model tries left today". */
val ScreenBindingBase.tvTurnFreeNumber: AppCompatTextView
    get() = labelText

/** The lightning cost (statusText) shown when a generation costs credits. */
val ScreenBindingBase.viewSubtractLightning: View
    get() = actionBar
