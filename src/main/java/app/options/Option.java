/*
 * Named setting with a non-empty key, a default value and a DigestUpdater, where two options are
 * equal exactly when their keys match.
 */
package app.options;

import android.text.TextUtils;

public final class Option {
    public static final j5.e_2 DEFAULT_UPDATER = new j5.e_2();
    /**
     * Options.b fills this on first use; volatile makes the stored array visible across threads,
     * and racing first uses only compute equal bytes.
     */
    public volatile byte[] cachedKeyBytes;
    public final String key;
    public final Object value;
    public final DigestUpdater updater;

    public Option(String str, Object obj, DigestUpdater digestUpdater) {
        // Rejects both null and "", because equality and hashing depend on the key.
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = str;
        this.value = obj;
        this.updater = digestUpdater;
    }

    /**
     * Takes the default value first and the key second, the reverse of the constructor.
     */
    public static Option of(Object obj, String str) {
        return new Option(str, obj, DEFAULT_UPDATER);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Option) {
            return this.key.equals(((Option) obj).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Option{key='");
        return o5.d_2.e(this.key, "'}", sb);
    }
}
