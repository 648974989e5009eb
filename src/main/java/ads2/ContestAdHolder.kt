package ads2

import android.content.Context

/**
 * Owner of the start-up interstitial load that AdInitListener makes for the application.
 */
class ContestAdHolder(val context: Context, val manager: ContestAdManager)
