package app.report.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import app.ui.listener.ComicTaskCoroutine
import app.util.exceptionHandler
import com.ralledor.comiforge.data.enums.ReportType
import com.ralledor.comiforge.data.model.request.ReportRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Sends the report of one scene (ComicTaskCoroutine kind 7, POST comic/report) and closes the
 * sheet. The content is the picked reason followed by the description, e.g. "Spam: copied art".
 */
class ReportSubmitListener(
    private val sheet: ComicReportSheet,
    private val comicId: Int,
    private val sceneOrder: Int,
    private val type: String
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val description = sheet.binding.etDescription.text?.toString()?.trim().orEmpty()
        val content = listOfNotNull(ReportClickListener.selectedReason(sheet), description.ifEmpty { null })
            .joinToString(": ")
        val request = ReportRequest(content, comicId, sceneOrder, ReportType.valueOf(type))
        val viewModel = sheet.viewModel
        viewModel.viewModelScope.launch(
            Dispatchers.IO + exceptionHandler,
            block = ComicTaskCoroutine(viewModel, request, null, 7)
        )
        sheet.dismiss()
    }
}
