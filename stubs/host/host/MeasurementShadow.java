// Part of the app's host on this machine (Robolectric): Google Play services' measurement service,
// which Robolectric does not run. Asked for the user's properties (Remote Config's fetch asks before
// each fetch), it answers at once that it has none yet, as on a new phone, instead of waiting five
// seconds for a service that never binds.
package host;

import java.util.Collections;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.google.firebase.analytics.connector.AnalyticsConnectorImpl", isInAndroidSdk = false)
public class MeasurementShadow {
    @Implementation
    protected Map<String, Object> getUserProperties(boolean internal) {
        return Collections.emptyMap();
    }
}
