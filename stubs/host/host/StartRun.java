// Part of the app's start (see AppStart): one run of the app inside Robolectric, the stand-in for
// Android here. It follows the activities the app starts, lets the main looper and the app's
// background work run until the app settles, and performs the steps a user would.
package host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartRun {
    private Activity front;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launch);
        settle(40);
        String steps = System.getProperty("comiforge.start.steps", "");
        for (String step : steps.split("\n")) {
            if (step.isEmpty()) continue;
            System.out.println("> " + step);
            if (step.equals("back")) front.onBackPressed();
            else if (step.startsWith("wait=")) settle(Integer.parseInt(step.substring(5)));
            else if (step.startsWith("tap=")) find(front.getWindow().getDecorView(), step.substring(4)).performClick();
            else if (step.startsWith("type=")) {
                String[] parts = step.substring(5).split(":", 2);
                ((EditText) find(front.getWindow().getDecorView(), parts[0])).setText(parts[1]);
            }
            settle(20);
        }
    }

    /** The app's own view whose text or id name is the given one, among the views shown. */
    static View find(View view, String key) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && key.contentEquals(((TextView) view).getText())) return view;
        if (view.getId() > 0 && key.equals(idName(view))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), key);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    private void open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        front = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("screen: " + type.getSimpleName());
    }

    /** Runs the app for up to the given simulated seconds, following the screens it opens. */
    private void settle(int seconds) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int tick = 0; tick < seconds * 10; tick++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Intent next = Shadows.shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) open(next);
        }
        System.out.println("front: " + front.getClass().getSimpleName() + (front.isFinishing() ? " (finishing)" : ""));
        printTexts(front.getWindow().getDecorView(), "  ");
    }

    static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + "\"" + ((TextView) view).getText() + "\"" + (view.getId() > 0 ? " #" + idName(view) : ""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i), indent);
        }
    }
}
