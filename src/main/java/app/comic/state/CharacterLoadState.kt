package app.comic.state

/**
 * Steps of the character image generation that CharacterCreationPoller posts to
 * ComicViewModel.stepState and the character screen observes.
 */
enum class CharacterLoadState {
    /** Nothing requested yet. */
    START,

    /** The first result arrived; the images are still being made. */
    PROCESSING,

    /** The server's image order was reversed to keep the filled slot first. */
    REVERT,

    /** New images for the first character. */
    SUCCESS_1,

    /** New images for the second character. */
    SUCCESS_2,

    /** Both characters have images. */
    COMPLETE,

    /** The request or a poll failed. */
    ERROR
}
