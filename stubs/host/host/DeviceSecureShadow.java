// Stand-in for the device under Robolectric (the app's host here): a phone always has an ANDROID_ID,
// which Robolectric leaves unset. It is the device's id unless a setting (system property
// comiforge.device.id) names another, as another phone would have.
package host;

import android.content.ContentResolver;
import android.provider.Settings;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSettings;

@Implements(Settings.Secure.class)
public class DeviceSecureShadow extends ShadowSettings.ShadowSecure {
    static String deviceId() {
        return System.getProperty("comiforge.device.id", "6b1f0c2d9e8a7354");
    }

    @Implementation
    protected static String getString(ContentResolver resolver, String name) {
        String value = ShadowSettings.ShadowSecure.getString(resolver, name);
        return value == null && Settings.Secure.ANDROID_ID.equals(name) ? deviceId() : value;
    }

    @Implementation
    protected static String getStringForUser(ContentResolver resolver, String name, int user) {
        String value = ShadowSettings.ShadowSecure.getStringForUser(resolver, name, user);
        return value == null && Settings.Secure.ANDROID_ID.equals(name) ? deviceId() : value;
    }
}
