/*
 * Holds the inflated home header's root and its nine child views. inflate builds the tree from
 * widget_home_header, optionally adds it to the parent, then looks up each child by id through
 * required, so a layout that lacks any of them fails at once, naming that view's resource, rather
 * than later at first use.
 */
package binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.ralledor.comiforge.R

/** The views of the home header (layout widget_home_header), read by WidgetHomeHeader and HomeFragment. */
class WidgetHomeHeaderBinding(
    private val rootView: LinearLayout,
    val clLightning: ConstraintLayout,
    val cvAvatar: CardView,
    val avatarImage: AppCompatImageView,
    val nameText: AppCompatTextView,
    val tvPlan: AppCompatTextView,
    val tvCredit: AppCompatTextView,
    val rlNotification: RelativeLayout,
    val ivNotice: AppCompatImageView,
    val rlSetting: RelativeLayout
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * A missing view throws NullPointerException with the id's full resource name, so the
         * message names the layout entry that is absent.
         */
        private fun <T : View> required(root: View, id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): WidgetHomeHeaderBinding {
            // Inflated with attachToParent false so the return value is the layout's own
            // LinearLayout root, which the cast below relies on; passing parent still gives the
            // root matching layout params.
            val view = inflater.inflate(R.layout.widget_home_header, parent, false)
            // Attaching needs a parent: a null parent with attachToParent true throws here.
            if (attachToParent) {
                parent!!.addView(view)
            }
            return WidgetHomeHeaderBinding(
                view as LinearLayout,
                required<ConstraintLayout>(view, R.id.cl_lightning),
                required<CardView>(view, R.id.cv_avatar),
                required<AppCompatImageView>(view, R.id.avatar_image),
                required<AppCompatTextView>(view, R.id.name_text),
                required<AppCompatTextView>(view, R.id.tv_plan),
                required<AppCompatTextView>(view, R.id.tv_credit),
                required<RelativeLayout>(view, R.id.rl_notification),
                required<AppCompatImageView>(view, R.id.iv_notice),
                required<RelativeLayout>(view, R.id.rl_setting)
            )
        }
    }
}
