package constant

/**
 * Why the create screen is opened: to create a new comic, or to try the prompt of a comic the user
 * was reading (the "content" extra then holds that prompt).
 */
enum class ComicTryType {
    CREATE_COMIC,
    TRY_COMIC
}
