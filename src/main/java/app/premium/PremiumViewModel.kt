package app.premium

import app.ui.base.BaseViewModel

/** A view model the injection graph builds (its factory gives it the repository and preferences); no screen reads it yet. */
class PremiumViewModel : BaseViewModel()
