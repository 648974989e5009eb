package app.page

import app.ui.base.InjectedFragment

/** A screen the injection graph names and fills; nothing in the app opens it. */
class PageFragment : InjectedFragment()
