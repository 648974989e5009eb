// Stand-in for what Android does at a process start and Robolectric (the app's host here) does not:
// the installed package has its signing certificate (here a local one), the phone's media store
// (MediaStoreFiles) and media player (any voice plays, for three seconds) are there, the Play store
// (FakePlayBilling) holds no purchase, and the content providers that the merged manifest declares
// (Firebase's, androidx.startup's) are created before the application's own onCreate code runs.
package host;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.provider.MediaStore;
import org.robolectric.Shadows;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;

@Implements(Application.class)
public class ProviderStartShadow extends ShadowApplication {
    /** A local signing certificate's bytes (hex), as a debug build would carry. */
    static final String LOCAL_CERTIFICATE = "308201a030820109a003020102020101300d06092a864886f70d0101050500";

    @RealObject private Application application;

    @Implementation
    @SuppressWarnings("unchecked")
    protected void onCreate() throws Exception {
        PackageManager packageManager = application.getPackageManager();
        PackageInfo installed = Shadows.shadowOf(packageManager).getInternalMutablePackageInfo(application.getPackageName());
        if (installed.signatures == null || installed.signatures.length == 0) {
            installed.signatures = new Signature[] {new Signature(LOCAL_CERTIFICATE)};
        }
        Robolectric.setupContentProvider(MediaStoreFiles.class, MediaStore.AUTHORITY);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        FakePlayBilling.reset();
        PackageInfo info = packageManager.getPackageInfo(application.getPackageName(), PackageManager.GET_PROVIDERS);
        if (info.providers == null) return;
        for (ProviderInfo provider : info.providers) {
            Class<? extends ContentProvider> type = (Class<? extends ContentProvider>) Class.forName(provider.name);
            Robolectric.buildContentProvider(type).create(provider);
        }
    }
}
