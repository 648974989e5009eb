/*
 * Draws the selected state of a bottom navigation bar and passes each tab choice on. The
 * constructor's tabCount decides which binding type the lateinit binding must hold:
 * BottomTabBinding when it is 0, BottomNavBinding otherwise. selectTab casts to that type and
 * throws if the two disagree. selectTab rewrites every tab's icon and label colours so the chosen
 * tab gets its own set, then forwards the position to bottomClickListener. Both lateinit fields
 * must be assigned before the first call, and resetIcons is the position-0 state of the
 * BottomTabBinding layout.
 */
package app.ui.listener

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.widget.FrameLayout
import app.databinding.BottomNavBinding
import app.databinding.BottomTabBinding
import com.ralledor.comiforge.data.interfaces.BottomClickListener
import color.ViewColors

class BottomNavView(context: Context, attrs: AttributeSet?, private val tabCount: Int) :
    FrameLayout(context, attrs) {

    /**
     * Assigned from outside. Its concrete type must match tabCount, because resetIcons and
     * selectTab cast it without checking.
     */
    lateinit var binding: androidx.databinding.ViewDataBinding
    /**
     * Receives onClick(position) from selectTab and onAddClick from the fallback mode of
     * BottomNavClickListener.
     */
    lateinit var bottomClickListener: BottomClickListener

    /**
     * Puts the BottomTabBinding layout into its tab-0 state. Tab 0 gets its own icon and two
     * distinct label colours. Tabs 1 and 2 get the same icon and single shared colour that
     * selectTab gives them when they are not chosen. selectTab calls this for position 0, so any
     * change here also changes that case.
     */
    fun resetIcons() {
        val binding = this.binding as BottomTabBinding
        binding.tab0Icon.setImageResource(2131231191)
        ViewColors.applyTextColors(
            binding.tab0Label,
            resources.getColor(2131099714),
            resources.getColor(2131099713)
        )
        binding.tab2Icon.setImageResource(2131231324)
        binding.tab1Icon.setImageResource(2131231243)
        ViewColors.applyTextColors(
            binding.tab2Label,
            resources.getColor(2131099723),
            resources.getColor(2131099723)
        )
        ViewColors.applyTextColors(
            binding.tab1Label,
            resources.getColor(2131099723),
            resources.getColor(2131099723)
        )
    }

    /**
     * Each branch sets all tabs, not just the old one and the new one, so no state from an earlier
     * call is needed. The listener is called after the views are updated.
     */
    fun selectTab(position: Int) {
        // A tabCount of 0 means the BottomTabBinding layout, where tabs 0 to 2 are set. Any other
        // value means the BottomNavBinding layout, where tabs 0 to 3 are set.
        when (this.tabCount) {
            0 -> {
                val binding = this.binding as BottomTabBinding
                if (position != 0) {
                    // Every position other than 0 and 1 lands here, so 2, 3 or even -1 all select
                    // tab 2 in this layout.
                    if (position != 1) {
                        binding.tab2Icon.setImageResource(2131231323)
                        ViewColors.applyTextColors(
                            binding.tab2Label,
                            resources.getColor(2131099732),
                            resources.getColor(2131099731)
                        )
                        binding.tab1Icon.setImageResource(2131231243)
                        binding.tab0Icon.setImageResource(2131231192)
                        ViewColors.applyTextColors(
                            binding.tab1Label,
                            resources.getColor(2131099723),
                            resources.getColor(2131099723)
                        )
                        ViewColors.applyTextColors(
                            binding.tab0Label,
                            resources.getColor(2131099723),
                            resources.getColor(2131099723)
                        )
                    } else {
                        binding.tab1Icon.setImageResource(2131231244)
                        ViewColors.applyTextColors(
                            binding.tab1Label,
                            resources.getColor(2131099740),
                            resources.getColor(2131099739)
                        )
                        binding.tab2Icon.setImageResource(2131231324)
                        binding.tab0Icon.setImageResource(2131231192)
                        ViewColors.applyTextColors(
                            binding.tab2Label,
                            resources.getColor(2131099723),
                            resources.getColor(2131099723)
                        )
                        ViewColors.applyTextColors(
                            binding.tab0Label,
                            resources.getColor(2131099723),
                            resources.getColor(2131099723)
                        )
                    }
                } else resetIcons()
                // Reached for every position in this layout, including out-of-range ones that were
                // treated as tab 2.
                bottomClickListener.onClick(position)
            }

            else -> {
                val binding2 = binding as BottomNavBinding
                if (position != 0) {
                    if (position != 1) {
                        // Unlike the other layout, only 0, 1 and 2 change icons here. A position
                        // of 3 or any other value leaves every icon as it was, but it still
                        // reaches the onClick call below.
                        if (position == 2) {
                            // The chosen tab's label gets one colour for both arguments, and the
                            // three other labels share another colour.
                            binding2.tab2Icon.setImageResource(2131231180)
                            ViewColors.applyTextColors(binding2.tab2Label,
                                resources.getColor(2131100598),
                                resources.getColor(2131100598))
                            // Each unchosen tab gets the same icon whichever tab is chosen, so
                            // these lines repeat across the branches.
                            binding2.tab3Icon.setImageResource(2131231344)
                            binding2.tab0Icon.setImageResource(2131231345)
                            binding2.tab1Icon.setImageResource(2131231346)
                            ViewColors.applyTextColors(binding2.tab3Label,
                                resources.getColor(2131100594),
                                resources.getColor(2131100594))
                            ViewColors.applyTextColors(binding2.tab0Label,
                                resources.getColor(2131100594),
                                resources.getColor(2131100594))
                            ViewColors.applyTextColors(binding2.tab1Label,
                                resources.getColor(2131100594),
                                resources.getColor(2131100594))
                        }
                    } else {
                        binding2.tab1Icon.setImageResource(2131231177)
                        ViewColors.applyTextColors(binding2.tab1Label,
                            resources.getColor(2131100598),
                            resources.getColor(2131100598))
                        binding2.tab3Icon.setImageResource(2131231344)
                        binding2.tab0Icon.setImageResource(2131231345)
                        binding2.tab2Icon.setImageResource(2131231347)
                        ViewColors.applyTextColors(binding2.tab3Label,
                            resources.getColor(2131100594),
                            resources.getColor(2131100594))
                        ViewColors.applyTextColors(binding2.tab0Label,
                            resources.getColor(2131100594),
                            resources.getColor(2131100594))
                        ViewColors.applyTextColors(binding2.tab2Label,
                            resources.getColor(2131100594),
                            resources.getColor(2131100594))
                    }
                } else {
                    binding2.tab0Icon.setImageResource(2131231179)
                    ViewColors.applyTextColors(binding2.tab0Label,
                        resources.getColor(2131100598),
                        resources.getColor(2131100598))
                    binding2.tab3Icon.setImageResource(2131231344)
                    binding2.tab1Icon.setImageResource(2131231346)
                    binding2.tab2Icon.setImageResource(2131231347)
                    ViewColors.applyTextColors(binding2.tab3Label,
                        resources.getColor(2131100594),
                        resources.getColor(2131100594))
                    ViewColors.applyTextColors(binding2.tab2Label,
                        resources.getColor(2131100594),
                        resources.getColor(2131100594))
                    ViewColors.applyTextColors(binding2.tab1Label,
                        resources.getColor(2131100594),
                        resources.getColor(2131100594))
                }
                bottomClickListener.onClick(position)
            }
        }
    }

    companion object {
        /**
         * Walks the context chain through ContextWrapper.baseContext until it finds an Activity.
         * For example, a ContextThemeWrapper around an Activity resolves after one recursive step.
         * Returns null when the chain ends in a context that is neither an Activity nor a wrapper,
         * such as the base of an Application context.
         */
        @JvmStatic
        fun findActivity(context: Context): Activity? {
            if (context is Activity) {
                return context
            }
            return if (context is ContextWrapper) findActivity(context.baseContext) else null
        }
    }
}
