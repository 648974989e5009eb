/*
 * Shows comic history as a pager of tabs, and logs analytics events each time the screen resumes.
 */
package app.ui.history

import app.contest.TabFragmentAdapter
import app.databinding.TabPagerBinding
import app.dispatch.Dispatcher
import app.ui.base.BaseFragment
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.ui.main.MainActivityViewModel
import com.google.android.material.tabs.TabLayoutMediator

class ComicHistoryFragment :
    BaseFragment<TabPagerBinding,MainActivityViewModel>(){
    override fun getLayoutId() = 2131558526
    override fun getViewModelClass() = MainActivityViewModel::class.java
    override fun setupDefaultLayout() {}
    override fun setupDarkLayout() {}
    override fun onResume() {
        super.onResume()
        val analytics = firebaseAnalytics
        // The first_open_comic_history event is added only while the firstOpen preference is set.
        // open_comic_history is logged on every resume.
        if (sharedPreferences.firstOpen){
            analytics.logEvent("first_open_comic_history", null)
        }
        analytics.logEvent("open_comic_history", null)
        AppApplication.adsEnabled
    }
    override fun initViews() {
        binding.mPager.adapter = TabFragmentAdapter(
            childFragmentManager, lifecycle, 3)
        // The mediator links mTabs to mPager, with the Dispatcher instance acting as its tab
        // configuration strategy.
        TabLayoutMediator(
            binding.mTabs, binding.mPager, Dispatcher(
                21, this
            )
        ).attach()
    }
}
