package app.helper

/** Created by SettingsFragment.initViews, which calls nothing on it. */
class SettingsHelper
