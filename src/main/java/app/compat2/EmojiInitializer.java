/*
 * Adapts a Context, with an integer mode, to several roles: it opens raw resources as InputStreams
 * and closes them, starts a task on its own one-thread pool, picks a t_2 by mode, and queries the
 * PackageManager. Streams opened by c are closed by e, and a names InputStream as their type. The
 * mode steers both the two-argument constructor and d.
 */
package app.compat2;

import N2.h_2;
import N2.p_2;
import N2.t_2;
import N2.u_2;
import N2.z_2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Binder;
import android.os.Process;

import b0.k_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class EmojiInitializer implements u_2, h_2, b0.h_2 {
    public final Context context;
    public final int mode;

    public EmojiInitializer(Context context, int i, boolean z) {
        this.mode = i;
        this.context = context;
    }

    @Override
    public final Class a() {
        return InputStream.class;
    }

    @Override
    public final void b(J5.c_2 callback) {
        b0.a_2 threadFactory = new b0.a_2("EmojiCompatInitializer", 0);
        // Core size 0 and maximum 1 allow at most one worker, created on demand; extra tasks wait
        // in the unbounded deque, and an idle worker ends after 15 seconds.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        threadPoolExecutor.execute(new k_2(this, callback, threadPoolExecutor, 0));
    }

    @Override
    public final Object c(Resources resources, int i, Resources.Theme theme) {
        return resources.openRawResource(i);
    }

    @Override
    public final t_2 d(z_2 factory) {
        // Mode 1 yields N2.b_2, which also receives this object; every other mode, including the 0
        // that LoaderSingleton uses, yields p_2 built from the context and 1.
        switch (this.mode) {
            case 1:
                return new N2.b_2(this.context, this);
            default:
                return new p_2(this.context, 1);
        }
    }

    @Override
    public final void e(Object obj) throws IOException {
        ((InputStream) obj).close();
    }

    /**
     * Takes flags before the package name, the reverse of PackageManager's order; a package that
     * is not installed raises NameNotFoundException.
     */
    public final ApplicationInfo getApplicationInfo(int i, String str) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(str, i);
    }

    public final PackageInfo getPackageInfo(int i, String str) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(str, i);
    }

    public final boolean isCallerInstantApp() {
        // Outside a Binder call, getCallingUid returns this process's uid, so local calls also
        // take this branch and are judged by this app's own context.
        if (Binder.getCallingUid() == Process.myUid()) {
            return H3.a_2.u(this.context);
        }
        if (F3.c_2.h()) {
            String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (nameForUid != null) {
                return this.context.getPackageManager().isInstantApp(nameForUid);
            }
        }
        return false;
    }

    /**
     * Mode 4 keeps the application context directly; every other mode passes both the given
     * context and its application context to B3.z_2.i before keeping the latter.
     */
    public EmojiInitializer(Context context, int i) {
        this.mode = i;
        switch (i) {
            case 4:
                this.context = context.getApplicationContext();
                return;
            default:
                B3.z_2.i(context);
                Context applicationContext = context.getApplicationContext();
                B3.z_2.i(applicationContext);
                this.context = applicationContext;
                return;
        }
    }
}
