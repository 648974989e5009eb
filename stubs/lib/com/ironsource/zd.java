// Stand-in: an ironSource click handler (obfuscated) named by the library branch of
// app/ui/listener/MultiClickListener (R8 merged the SDK's own click lambda into the app's group). The
// SDK is not served, and no app code builds that branch. Only the members it uses.
package com.ironsource;

import android.view.View;

public class zd {
    public static class b_2 {
    }

    public static void b(zd handler, b_2 target, View view) {
    }
}
