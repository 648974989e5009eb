package app.util;

/** String building helpers. */
public final class StringUtils {
    private StringUtils() {
    }

    /** A builder holding prefix, then value, then suffix. */
    public static StringBuilder builderOf(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /** True for a null or empty string. */
    public static boolean isNullOrEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }
}
