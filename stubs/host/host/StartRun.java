// Part of the app's start (see AppStart): one run of the app inside Robolectric, the stand-in for
// Android here, driven by AppDriver; prints each screen that comes to the front, its texts, the sound
// that plays and the files in the phone's Downloads, and performs the steps a user would
// (network=on|off switches the phone's network).
package host;

import android.media.MediaPlayer;
import android.os.Environment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class StartRun {
    private AppDriver app = new AppDriver();
    private final List<MediaPlayer> players = new ArrayList<>();

    @Test
    public void start() throws Exception {
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        app.launch();
        report(app.settle(40));
        for (String step : System.getProperty("comiforge.start.steps", "").split("\n")) {
            if (step.isEmpty()) continue;
            System.out.println("> " + step);
            if (step.equals("back")) app.back();
            else if (step.equals("reopen")) app = new AppDriver().launch(); // a later start of the app on this phone
            else if (step.equals("allow")) app.allow();
            else if (step.equals("rotate")) app.rotate();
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

    /** The address a player plays from (Robolectric keeps it in a private field). */
    private static String source(MediaPlayer player) throws ReflectiveOperationException {
        Field field = DataSource.class.getDeclaredField("dataSource");
        field.setAccessible(true);
        return (String) field.get(Shadows.shadowOf(player).getDataSource());
    }

    private void report(AppDriver app) throws ReflectiveOperationException {
        System.out.println("screens so far: " + app.screens);
        System.out.println("front: " + app.front.getClass().getSimpleName() + (app.front.isFinishing() ? " (finishing)" : ""));
        if (app.front instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) app.front).getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null && ((DialogFragment) fragment).getDialog().isShowing()) {
                    System.out.println("  dialog: " + fragment.getClass().getSimpleName());
                }
            }
        }
        for (String text : app.texts()) System.out.println("  \"" + text + "\"");
        if (app.asked() != null) System.out.println("  asks for permission (step allow): " + String.join(", ", app.asked().requestedPermissions));
        for (MediaPlayer player : new ArrayList<>(players)) {
            ShadowMediaPlayer.State state = Shadows.shadowOf(player).getState();
            if (state != ShadowMediaPlayer.State.STARTED && state != ShadowMediaPlayer.State.PLAYBACK_COMPLETED) continue;
            System.out.println("  sound " + (state == ShadowMediaPlayer.State.STARTED ? "playing: " : "played to its end: ") + source(player));
            if (state == ShadowMediaPlayer.State.PLAYBACK_COMPLETED) players.remove(player);
        }
        // the phone's Downloads, as a file manager shows them
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (!downloads.isDirectory()) return;
        try (Stream<Path> files = Files.walk(downloads.toPath())) {
            files.filter(Files::isRegularFile).forEach(f -> System.out.println("  file " + downloads.toPath().relativize(f) + " (" + f.toFile().length() + " bytes)"));
        } catch (IOException e) {
            System.out.println("  Downloads: " + e);
        }
    }
}
