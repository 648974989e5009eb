package app.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/** The app's small view, toast and keyboard helpers, shared by Kotlin and Java callers. */
object ViewExt {

    /** Hides the view and takes it out of the layout (View.GONE). */
    @JvmStatic
    fun gone(view: View) {
        view.visibility = View.GONE
    }

    /** Shows the view (View.VISIBLE). */
    @JvmStatic
    fun visible(view: View) {
        view.visibility = View.VISIBLE
    }

    /** Sets the text colour from a colour resource. */
    @JvmStatic
    fun setTextColorRes(view: TextView, colorRes: Int) {
        view.setTextColor(ContextCompat.getColor(view.context, colorRes))
    }

    /** Shows a short toast. */
    @JvmStatic
    fun toast(context: Context, message: CharSequence) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** Hides the soft keyboard shown for the fragment's view. */
    @JvmStatic
    fun hideKeyboard(fragment: Fragment) {
        val view = fragment.view ?: return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
