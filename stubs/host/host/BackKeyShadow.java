// Stand-in for what Android does with the back key and Robolectric (the app's host here) does not:
// when nothing in the app takes back (no dialog, fragment or back callback), Android finishes the
// activity through its own finish(), so an activity's finish() override runs. Robolectric only
// marks the activity finished.
package host;

import android.app.Activity;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(Activity.class)
public class BackKeyShadow extends ShadowActivity {
    @Implementation
    @Override
    protected void onBackPressed() {
        realActivity.finish();
    }
}
