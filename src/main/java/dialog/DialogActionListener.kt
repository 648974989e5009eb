package dialog

import app.ui.listener.BooleanCallback

/**
 * The free editor's name for the yes/no answer its comic view gives it (BooleanCallback): true
 * when the comic's voices are to be made.
 */
interface DialogActionListener : BooleanCallback {
    fun onRewardVideoResult(result: Boolean)

    override fun onResult(result: Boolean) = onRewardVideoResult(result)
}
