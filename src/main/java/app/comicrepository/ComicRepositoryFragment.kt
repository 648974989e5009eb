package app.comicrepository

import app.ui.base.InjectedFragment

/** A screen the injection graph names and fills; nothing in the app opens it. */
class ComicRepositoryFragment : InjectedFragment()
