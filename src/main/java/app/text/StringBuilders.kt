package app.text

/** String builder helpers. */
object StringBuilders {
    fun create(start: String): StringBuilder = StringBuilder(start)
}
