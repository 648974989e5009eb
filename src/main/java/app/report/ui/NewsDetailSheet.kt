/*
 * Bottom sheet that displays one SocialNews item supplied through its constructor. It shows the
 * item's date and title, and its content is rendered from HTML. The icon is wired to a
 * SwitchClickListener of kind 6. Like the report sheet, onCreate runs setupSheet and onViewCreated
 * expands the dialog.
 */
package app.report.ui

import android.os.Bundle
import android.view.View
import app.R
import app.databinding.HeaderBinding
import app.task2.ComicViewModel2
import app.ui.base.BaseBottomSheetFragment
import app.ui.listener.SwitchClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ralledor.comiforge.data.model.remote.SocialNews
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.core.text.HtmlCompat

class NewsDetailSheet(val news: SocialNews? = null) : BaseBottomSheetFragment<HeaderBinding, ComicViewModel2>() {

    override fun getLayoutResId(): Int = R.layout.bottom_sheet_news_details
    override fun getViewModelClass(): Class<ComicViewModel2> = ComicViewModel2::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupSheet()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast is a no-op unless the dialog is a BottomSheetDialog; otherwise the sheet opens
        // fully expanded.
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    override fun initViews() {
        // A sheet restored by the system has lost its news.
        val news = news ?: return dismiss()
        // Inside with, this is the binding, so the listener needs the qualified
        // this@NewsDetailSheet to target the sheet.
        with(binding) {
            mIcon.setOnClickListener(SwitchClickListener(6, this@NewsDetailSheet))
            mSubtitle.text = news.date
            mAction.text = news.title
            // Flag 0 parses the content's HTML markup into styled text rather than showing the raw
            // tags.
            mTitle.text = HtmlCompat.fromHtml(news.content, 0)
        }
    }
}
