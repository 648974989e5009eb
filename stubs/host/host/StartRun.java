// Part of the app's start (see AppStart): one run of the app inside Robolectric, the stand-in for
// Android here, driven by AppDriver; prints each screen that comes to the front and its texts, and
// performs the steps a user would (network=on|off switches the phone's network).
package host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartRun {
    private final AppDriver app = new AppDriver();

    @Test
    public void start() throws Exception {
        app.launch();
        report(app.settle(40));
        for (String step : System.getProperty("comiforge.start.steps", "").split("\n")) {
            if (step.isEmpty()) continue;
            System.out.println("> " + step);
            if (step.equals("back")) app.front.onBackPressed();
            else if (step.startsWith("wait=")) app.settle(Integer.parseInt(step.substring(5)));
            else if (step.startsWith("network=")) app.network(step.equals("network=on"));
            else if (step.startsWith("tap=")) app.tap(step.substring(4));
            else if (step.startsWith("type=")) {
                String[] parts = step.substring(5).split(":", 2);
                app.type(parts[0], parts[1]);
            } else if (step.startsWith("scroll=")) {
                String[] parts = step.substring(7).split(":", 2);
                ((androidx.recyclerview.widget.RecyclerView) app.find(parts[0])).scrollToPosition(Integer.parseInt(parts[1]));
            }
            report(app.settle(20));
        }
    }

    private void report(AppDriver app) {
        System.out.println("screens so far: " + app.screens);
        System.out.println("front: " + app.front.getClass().getSimpleName() + (app.front.isFinishing() ? " (finishing)" : ""));
        for (String text : app.texts()) System.out.println("  \"" + text + "\"");
    }
}
