// Stand-in: library internals named by the library branches of app/nova/callbacks/ActionCallback and
// MultiCallback (R8 merged the libraries' own callbacks into the app's groups). The served libraries
// keep these private or obfuscated, and no app code builds these branches. Only the members used.
// media3 ParsableByteArray.
package p0;

public class p_2 {
    public byte[] a = new byte[0];
    public int b;
    private int limit;

    public void G(int limit, byte[] data) {
        this.a = data;
        this.limit = limit;
        this.b = 0;
    }

    public void I(int position) {
        this.b = position;
    }

    public int a() {
        return limit - b;
    }

    public int j() {
        int value = ((a[b] & 0xFF) << 24) | ((a[b + 1] & 0xFF) << 16) | ((a[b + 2] & 0xFF) << 8) | (a[b + 3] & 0xFF);
        b += 4;
        return value;
    }

    public void J(int bytes) {
        b += bytes;
    }
}
