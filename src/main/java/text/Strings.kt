package text

/** The app's string joins (the first commit's outlined concatenations): the prefix, then the value. */
object Strings {
    @JvmStatic
    fun format(value: Any?, prefix: String): String = prefix + value

    @JvmStatic
    fun concat(value: Any?, prefix: String): String = prefix + value
}
