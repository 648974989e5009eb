package app.rx.internal;

/**
 * Open-addressing hash set with linear probing over a power-of-two table whose public fields must
 * be set up before use: a table of length L, mask L-1 and a threshold. add inserts unless an equal
 * element is already present and doubles the table once size reaches threshold; shiftBack removes
 * the entry at a slot by moving later entries of the same probe run back.
 */
public final class OpenHashSet {
    public Object[] table;
    public int mask;
    public int size;
    public int threshold;

    public void add(io.reactivex.disposables.Disposable d) {
        Object[] a = table;
        int m = mask;
        // multiplicative hashing, then the high bits are folded into the low ones
        int h = d.hashCode() * -1640531527;
        // Example with mask 15: only the low four bits of the mixed hash remain, giving a slot
        // from 0 to 15.
        int pos = (h ^ h >>> 16) & m;

        Object curr = a[pos];
        if (curr != null) {
            if (curr.equals(d)) {
                return;
            }
            // Probe forward, wrapping through the mask, until an empty slot or an equal element is
            // found.
            do {
                pos = (pos + 1) & m;
                curr = a[pos];
                if (curr == null) {
                    break;
                }
                if (curr.equals(d)) {
                    return;
                }
            } while (true);
        }
        a[pos] = d;
        int s = size + 1;
        size = s;
        if (s >= threshold) {
            a = table;
            int len = a.length;
            int newCap = len << 1;
            m = newCap - 1;

            Object[] b = new Object[newCap];

            // Scans the old table from its end, picking up exactly s non-null entries, and
            // reinserts each by probing in the new table.
            for (int i = s; i-- != 0;) {
                Object e;
                while ((e = a[--len]) == null);

                int eh = e.hashCode() * -1640531527;
                int p = (eh ^ eh >>> 16) & m;
                if (b[p] != null) {
                    do {
                        p = (p + 1) & m;
                    } while (b[p] != null);
                }
                b[p] = a[len];
            }
            mask = m;
            // Keeps the load factor at three quarters, e.g. a 32-slot table next grows when size
            // reaches 24.
            threshold = (int)((float)newCap * 0.75f);
            table = b;
        }
    }

    public void offer(D1.g_2 s) {
        Object[] a = table;
        int s2 = size;
        a[s2] = s;
        int sz = s2 + 1 & threshold;

        size = sz;
        int m = mask;

        if (sz == m) {
            int len = a.length;
            int delta = len - m;
            int newCap = len << 1;
            if (newCap < 0) {
                throw new RuntimeException("Max array capacity exceeded");
            }
            Object[] b = new Object[newCap];
            I7.i.s(0, m, len, a, b);
            I7.i.s(delta, 0, mask, table, b);
            table = b;
            mask = 0;
            size = len;
            threshold = newCap - 1;
        }
    }

    /**
     * Removes the entry at pos and drops size by one; the shifting stops at the first empty slot,
     * which ends the probe run, and that last vacated slot is cleared.
     */
    public void shiftBack(int pos, int m, Object[] a) {
        int last;
        int slot;
        Object curr;
        size--;

        for (;;) {
            last = pos + 1;
            for (;;) {
                last &= m;
                curr = a[last];
                if (curr == null) {
                    a[pos] = null;
                    return;
                }
                int h = curr.hashCode() * -1640531527;
                slot = (h ^ h >>> 16) & m;
                // move the entry back unless its home slot lies cyclically in (pos, last]
                if (pos <= last ? pos >= slot || slot > last : pos >= slot && slot > last) {
                    a[pos] = curr;
                    pos = last;
                    break;
                }
                last++;
            }
        }
    }
}
