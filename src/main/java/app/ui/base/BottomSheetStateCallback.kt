package app.ui.base

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import android.view.View

/**
 * Kind 0: keeps an expanded bottom sheet's top margin (params, set by BaseBottomSheetFragment) so
 * that it stays below the status bar. Equal for the same kind and params, so a sheet registers it once.
 */
data class BottomSheetStateCallback(val kind: Int, val params: CoordinatorLayout.LayoutParams) :
    BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (kind == 0 && newState == BottomSheetBehavior.STATE_EXPANDED && params.topMargin != 40) {
            params.setMargins(0, 40, 0, 0)
            bottomSheet.layoutParams = params
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
