package app.settings

import app.ui.base.BaseViewModel

/**
 * The view model of the language and introduction screens. They read and write only the
 * preferences, so it adds nothing to the base.
 */
class SettingsViewModel : BaseViewModel()
