// Stand-in: library internals named by the library branches of app/ui/listener/MainThreadRunnable
// (R8 merged the libraries' own runnables into the app's group). The served libraries keep these
// private or obfuscated, and no app code builds these branches. Only the members those branches use.
// material SideSheetBehavior's settle runnable (its view reference and startSettling are private).
// Kept: material SideSheetBehavior's viewRef and startSettling(View, int, boolean) are private.
package sidesheet;

import android.view.View;

import java.lang.ref.WeakReference;

public class SideSheetBehavior {
    public WeakReference<View> p = new WeakReference<>(null);

    public void z(View child, int state, boolean performSettleAnimation) {
    }
}
