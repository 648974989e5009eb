package viewmodel

import app.ui.base.BaseViewModel

/**
 * The view model of the small popups (subscription offers, notices, leave-app and option
 * dialogs). They read only the preferences and the binding, so it adds nothing to the base.
 */
class CollectionViewModel : BaseViewModel()
