/*
 * Compound view that inflates the report-scene button layout into itself and keeps the application
 * object. The activity field starts null and is a public var that callers can set.
 */
package com.ralledor.comiforge.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.ralledor.comiforge.AppApplication
import app.databinding.BaseLinearBinding
import androidx.databinding.DataBindingUtil
import com.ralledor.comiforge.R

class WidgetReportScene(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var application: AppApplication
    var activity: AppCompatActivity? = null
    var binding: BaseLinearBinding

    init {
        // The application context must be an AppApplication, or construction throws
        // ClassCastException.
        application = context.applicationContext as AppApplication
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.btn_report_scene, this, true)
    }
}
