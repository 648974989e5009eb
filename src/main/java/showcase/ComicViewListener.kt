package showcase

/**
 * The comic view as the showcase unlock sheet keeps it (ShowcaseUnlockFragment); the unlock
 * callback casts it back to WidgetComicView.
 */
interface ComicViewListener
