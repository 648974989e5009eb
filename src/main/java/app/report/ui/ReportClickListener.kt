package app.report.ui

import android.view.View

/**
 * kind 0 closes the report sheet. Kinds 1, 2 and 3 pick the reason spam, abuse or other: the tapped
 * reason is marked selected and the other two are cleared, so one reason is selected at a time.
 */
class ReportClickListener(
    private val sheet: ComicReportSheet,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val binding = sheet.binding
        when (kind) {
            0 -> sheet.dismiss()
            else -> {
                binding.reasonList.isSelected = kind == 1
                binding.scrollView.isSelected = kind == 2
                binding.btnOther.isSelected = kind == 3
            }
        }
    }

    companion object {
        /** The reason the sheet's selected view stands for, or null when none is selected. */
        @JvmStatic
        fun selectedReason(sheet: ComicReportSheet): String? {
            val binding = sheet.binding
            return when {
                binding.reasonList.isSelected -> "Spam"
                binding.scrollView.isSelected -> "Abuse"
                binding.btnOther.isSelected -> "Other"
                else -> null
            }
        }
    }
}
