/*
 * Warns about lost connectivity: on each broadcast it checks the active network and, when there is
 * none or its capabilities can't be read, shows a blocking dialog. onReceive rebuilds pref first,
 * because setDefaultTheme reads pref.appTheme through that lateinit field. The dialog's only exit
 * is Retry, which dismisses it and calls onReceive again with the same context and intent, so a
 * still-offline device gets a fresh dialog and a connected one gets none.
 */
package com.ralledor.comiforge.data.broadcast

import app.util.loadCount
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.ralledor.comiforge.R
import com.ralledor.comiforge.data.preferences.SharedPreferences

class NetworkChangeListener : BroadcastReceiver() {
    /**
     * Rebuilt on every onReceive; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pref: SharedPreferences
    private fun setDefaultTheme(context: Context, view: View) {
        // Each !! throws if layout_dialog lacks the matching view.
        val llDialogBackground = view.findViewById<LinearLayout>(R.id.ll_dialog_background)!!
        val tvMessage = view.findViewById<TextView>(R.id.tv_message)!!
        val ivImage = view.findViewById<ImageView>(R.id.iv_image)!!

        // appTheme 1 selects the dark color, text and white icon; every other value, including 0,
        // falls back to the default set.
        when (pref.appTheme) {
            1 -> {
                llDialogBackground.setBackgroundResource(R.color.dialog_background_dark)
                tvMessage.text = context.getText(R.string.internet_dark)
                ivImage.setImageResource(R.drawable.wifi_white)
            }
            else -> {
                llDialogBackground.setBackgroundResource(R.color.dialog_background_default)
                tvMessage.text = context.getText(R.string.no_internet)
                ivImage.setImageResource(R.drawable.wifi_black)
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        pref = SharedPreferences(context)
        val strings = loadCount
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Use the modern API to get network info
        val network = cm.activeNetwork

        // Only two cases reach the dialog: no active network, or an active network whose
        // capabilities come back null.
        if (network != null) {
            val activeNetwork = cm.getNetworkCapabilities(network)
            if (activeNetwork != null) {
                // Any network with known capabilities counts as connected
                if (activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return
                }
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                return
            }
        }

        // No internet, show the dialog
        val builder = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.layout_dialog, null)
        builder.setView(view)

        val btnRetry = view.findViewById<AppCompatButton>(R.id.btn_retry)!!

        setDefaultTheme(context, view)

        val alert = builder.create()
        if (!alert.isShowing) alert.show()
        // Back presses and outside taps can't close the dialog, so Retry is the only way out.
        alert.setCancelable(false)
        alert.window!!.setGravity(Gravity.CENTER)

        btnRetry.setOnClickListener {
            dismissAndRetry(alert, this, context, intent, it)
        }

        // A transparent window background leaves only the layout's own themed background visible.
        alert.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    companion object {
        @JvmStatic
        private fun dismissAndRetry(
            alert: AlertDialog,
            receiver: NetworkChangeListener,
            context: Context,
            intent: Intent,
            view: View
        ) {
            // Dismissing first keeps a single dialog on screen; if the check still finds no
            // network, onReceive builds a new one.
            alert.dismiss()
            receiver.onReceive(context, intent)
        }
    }
}
