package refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * What a contest list does on pull-to-refresh: reload its first page.
 */
interface ContestRefreshAction : SwipeRefreshLayout.OnRefreshListener
