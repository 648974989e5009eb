package app.quoting

/** Quoting for multipart header values, as okhttp writes form-data names. */
object QuotedStrings {
    fun append(value: String, out: StringBuilder) {
        out.append('"')
        for (c in value) {
            when (c) {
                '\n' -> out.append("%0A")
                '\r' -> out.append("%0D")
                '"' -> out.append("%22")
                else -> out.append(c)
            }
        }
        out.append('"')
    }
}
