/*
 * Shows the social news saved in shared preferences as a list, or an empty-state view when there
 * is none. initViews toggles the two views and returns early when the list is empty. Otherwise it
 * builds a HomeAdapter with a ComicClickAction, copies the saved news into the adapter's items and
 * refreshes it.
 */
package com.ralledor.comiforge.uiv2.notification

import androidx.recyclerview.widget.LinearLayoutManager
import app.util.ViewExt
import com.ralledor.comiforge.R
import com.ralledor.comiforge.ui.base.BaseActivity
import app.databinding.ListBinding
import app.home.DetailViewModel
import app.home.HomeAdapter
import app.ui.listener.ComicClickAction
import app.ui.listener.SwitchClickListener

class NotificationActivity : BaseActivity<ListBinding, DetailViewModel>() {
    /**
     * This is assigned only when the news list is non-empty, so after the early return it stays
     * uninitialized and must not be read.
     */
    lateinit var notificationListAdapter: HomeAdapter

    override fun getViewModelClass(): Class<DetailViewModel> {
        return DetailViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_notification
    }

    override fun applyLightTheme() {
    }

    override fun applyDarkTheme() {
    }

    override fun initViews() {
        // The back icon gets switch code 3, distinct from the contest screens' 1 and 2.
        binding.iconView.setOnClickListener(SwitchClickListener(3, this))

        // No notifications: show the empty state instead of the list
        if (sharedPreferences.socialNewsList.isEmpty()) {
            ViewExt.visible(binding.viewNotificationEmpty)
            ViewExt.gone(binding.rcvNotification)
            return
        } else {
            ViewExt.gone(binding.viewNotificationEmpty)
            ViewExt.visible(binding.rcvNotification)
        }

        // The click action is built with code 9 and this activity.
        notificationListAdapter = HomeAdapter(ComicClickAction(9, this))
        notificationListAdapter.sharedPreferences = this.sharedPreferences
        binding.rcvNotification.adapter = notificationListAdapter
        binding.rcvNotification.setLayoutManager(LinearLayoutManager(binding.rcvNotification.context))
        val socialNewsList = sharedPreferences.socialNewsList
        val items = notificationListAdapter.items
        // Clearing before addAll keeps the items from repeating if the adapter already held
        // entries. notifyDataSetChanged then redraws every row.
        items.clear()
        items.addAll(socialNewsList)
        this.notificationListAdapter.notifyDataSetChanged()
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

}
