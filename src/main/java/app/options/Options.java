/*
 * Holds option values in values and feeds them into a MessageDigest through b. Lookups fall back
 * to each Option's default, and equality and hashing depend on values alone.
 */
package app.options;

import java.security.MessageDigest;

public final class Options implements H2.e_2 {
    public final d3.c_2 values = new d3.c_2(0);

    // Feeds every option's key bytes and its value into the digest.
    @Override
    public final void b(MessageDigest messageDigest) {
        int i = 0;
        while (true) {
            if (i >= this.values.c) {
                return;
            }
            Option option = (Option) this.values.f(i);
            // For index i, f(i) is read as the Option and j(i) as its stored value, walking
            // indexes 0 up to values.c.
            Object value = this.values.j(i);
            DigestUpdater digestUpdater = option.updater;
            // Encodes the key once with H2.e_2.a and keeps the bytes on the Option for later
            // digests.
            if (option.cachedKeyBytes == null) {
                option.cachedKeyBytes = option.key.getBytes(H2.e_2.a);
            }
            digestUpdater.update(option.cachedKeyBytes, value, messageDigest);
            i++;
        }
    }

    public final Object getValue(Option option) {
        // containsKey lets a stored null win over the default, so only an absent option yields
        // option.value.
        if (this.values.containsKey(option)) {
            return this.values.get(option);
        }
        return option.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Options) {
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "Options{values=" + this.values + '}';
    }
}
