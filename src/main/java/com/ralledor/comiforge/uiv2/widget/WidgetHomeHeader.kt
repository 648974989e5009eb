/*
 * Home screen header view. On construction it inflates its layout, wires the setting, notification
 * and lightning areas to click listeners, shows the user's remaining credits and paints the
 * badges. refreshBadges reads the stored social news list and the premium flag to pick the notice
 * icon and the plan label. It runs once during construction and again each time AnalyticsTracker
 * delivers event 36 to the observer registered with this view. findActivity walks through context
 * wrappers to reach the hosting activity.
 */
package com.ralledor.comiforge.uiv2.widget

import app.ui.listener.MultiClickListener
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import binding.WidgetHomeHeaderBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.R
import com.ralledor.comiforge.data.preferences.SharedPreferences
import header.HeaderClickListener
import app.prompt.ProfileFragment
import analytics.AnalyticsTracker

class WidgetHomeHeader : FrameLayout {
    val binding: WidgetHomeHeaderBinding
    val preferences: SharedPreferences
    /**
     * Neither lateinit property is assigned in this class. Reading one before a caller sets it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var fragmentManager: FragmentManager
    lateinit var bottomSheetEditProfile: ProfileFragment

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        FirebaseAnalytics.getInstance(context)

        this.preferences = SharedPreferences(context)

        //setup binding
        binding =
            WidgetHomeHeaderBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            )

        //Setup button click events
        binding.rlSetting.setOnClickListener(
            HeaderClickListener(
                this,
                context,
                0
            )
        )
        // HeaderClickListener receives this view, the context and an index: 0 for settings and 1
        // for notifications.
        binding.rlNotification.setOnClickListener(
            HeaderClickListener(
                this,
                context,
                1
            )
        )
        binding.clLightning.setOnClickListener(
            MultiClickListener(
                this,
                6,
                context
            )
        )
        //Update user credits
        val moduleData = AppApplication.userInfo
        // With no userInfo, the credit text keeps what the layout gives it. Premium users see the
        // sum of one-time and subscription credits, so 3 and 10 show "13". Other users see only
        // the one-time count, "3".
        if (moduleData != null) {
            val strCredits =
                if (AppApplication.isPremium)
                    (moduleData.remainingOnetimeGen + moduleData.remainingSubGen).toString()
                else
                    moduleData.remainingOnetimeGen.toString()
            binding.tvCredit.text = strCredits
        }
        //observe event 36 to refresh the header
        AnalyticsTracker.observe(
            36,
            this
        ) { _: Bundle? -> refreshBadges() }

        // Called here so the badges are correct before the first event 36 arrives.
        refreshBadges()
    }

    /**
     * Refresh status of header badges.
     */
    fun refreshBadges() {
        //Toggle between notification badges (WITH/WITHOUT)
        val socialNewsList = preferences.socialNewsList
        // A single unread item is enough to show the badge icon. An empty list gives the plain
        // icon.
        if (socialNewsList.any { !it.readed }) {
            binding.ivNotice.setImageResource(R.drawable.ic_notice_badge)
        } else {
            binding.ivNotice.setImageResource(R.drawable.ic_notice)
        }

        //Toggle between Free Plan / Premium Plan
        if (AppApplication.isPremium) {
            //Is subscriber
            binding.tvPlan.text = context.getString(R.string.premium_plan)
            // The premium label is drawn in a fixed gold-toned colour. The free label is drawn in
            // white.
            binding.tvPlan.setTextColor(Color.parseColor("#FFCB20"))
        } else {
            //free subscriber
            binding.tvPlan.text = context.getString(R.string.free_plan)
            binding.tvPlan.setTextColor(Color.WHITE)
        }
    }

    companion object {
        @JvmStatic
        fun findActivity(context: Context?): Activity? {
            if (context is Activity) {
                return context
            } else if (context is ContextWrapper) {
                return findActivity(
                    (context as ContextWrapper)
                        .baseContext
                )
            }
            return null
        }
    }
}
