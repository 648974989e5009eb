package comic

import app.ui.listener.ActionCallback

/** The free editor as the confirm/close receiver of its comic view (ActionCallback). */
interface ComicActionListener : ActionCallback
