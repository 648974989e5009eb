// Part of the app's host on this machine (Robolectric): points the served Firebase libraries' two
// servers that Remote Config's fetch needs, Installations (its auth token) and Remote Config itself,
// at the setting comiforge.firebase.url (a system property the start and the tests set to the stub
// backend's stand-in, stubs/server FirebaseStub). Unset, they keep Google's addresses.
package host;

import java.net.MalformedURLException;
import java.net.URL;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

public class FirebaseServerShadow {
    static String base(String google) {
        return System.getProperty("comiforge.firebase.url", google);
    }

    /** Remote Config's fetch address (ConfigFetchHttpClient.getFetchUrl). */
    @Implements(className = "com.google.firebase.remoteconfig.internal.ConfigFetchHttpClient", isInAndroidSdk = false)
    public static class RemoteConfig {
        @Implementation
        protected String getFetchUrl(String projectNumber, String namespace) {
            return base("https://firebaseremoteconfig.googleapis.com/") + "v1/projects/" + projectNumber + "/namespaces/" + namespace + ":fetch";
        }
    }

    /** Firebase Installations' request addresses (FirebaseInstallationServiceClient.getFullyQualifiedRequestUri). */
    @Implements(className = "com.google.firebase.installations.remote.FirebaseInstallationServiceClient", isInAndroidSdk = false)
    public static class Installations {
        @Implementation
        protected URL getFullyQualifiedRequestUri(String path) throws MalformedURLException {
            return new URL(base("https://firebaseinstallations.googleapis.com/") + "v1/" + path);
        }
    }
}
