/*
 * Bottom-sheet dialog that collects a report about a comic scene. It shows the scene image, limits
 * the description text and hands user actions to ReportClickListener, MultiTextWatcher and
 * ReportSubmitListener. onCreate runs setupSheet, and onViewCreated opens the dialog fully
 * expanded. initViews takes every value it passes on from the fragment arguments.
 */
package app.report.ui

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import app.R
import app.databinding.BaseEditSearchBinding
import app.prompt.MultiTextWatcher
import app.task2.ComicViewModel2
import app.ui.base.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.util.media.ImageLoader
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.util.StringUtils

class ComicReportSheet : BaseBottomSheetFragment<BaseEditSearchBinding, ComicViewModel2>() {

    override fun getLayoutResId(): Int = R.layout.bottomsheet_send_report
    override fun getViewModelClass(): Class<ComicViewModel2> = ComicViewModel2::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupSheet()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    override fun initViews() {
        // The fallbacks apply only when there is no arguments bundle at all. With a bundle that
        // lacks the key, Bundle.getInt returns 0, so sceneOrder becomes 0, not 1.
        val comicId = arguments?.getInt("comicId") ?: 0
        val sceneOrder = arguments?.getInt("sceneOrder") ?: 1
        val type = arguments?.getString("type") ?: "COMIC_REPORT"
        val sceneImage = arguments?.getString("sceneImage")

        // A missing sceneImage argument throws here. An empty one skips loading, and otherwise the
        // user_access placeholder shows until the image arrives.
        if (!sceneImage!!.isEmpty()) {
            ImageLoader.getInstance().load(sceneImage).placeholder(R.drawable.user_access).into(binding.ivScene, null)
        }
        // Typed or pasted text beyond 300 characters is cut off.
        binding.etDescription.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(300))

        binding.btnClose.setOnClickListener(ReportClickListener(this, 0))
        binding.etDescription.addTextChangedListener(MultiTextWatcher(1, this))
        binding.reasonList.setOnClickListener(ReportClickListener(this, 1))
        binding.scrollView.setOnClickListener(ReportClickListener(this, 2))
        binding.btnOther.setOnClickListener(ReportClickListener(this, 3))

        // Receives the argument values read above, so a submit reports those values.
        binding.btnSubmit.setOnClickListener(ReportSubmitListener(this, comicId, sceneOrder, type))
    }
}
