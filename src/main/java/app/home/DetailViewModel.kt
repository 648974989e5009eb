package app.home

import app.ui.base.BaseViewModel

/** The view model of the news list (NotificationActivity), which reads the news from the preferences. */
class DetailViewModel : BaseViewModel()
