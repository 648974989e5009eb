// Part of the app's host on this machine (Robolectric): drives the app as Android and a user would.
// It starts the launcher activity, lets the main looper and the app's background work run, follows
// the activities the app starts, destroys those that finish (the one below comes back to the front),
// sends the back key, turns the phone, answers Allow to a permission request, and finds and taps views by their text or id name. Used by the app's start
// (StartRun) and by the tests.
package host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

public class AppDriver {
    public Activity front;
    public final List<String> screens = new ArrayList<>();
    private String launcher;
    /** The activities alive, the oldest first. */
    private final List<ActivityController<? extends Activity>> alive = new ArrayList<>();
    private ShadowActivity.PermissionsRequest answered;
    /** The screen each dialog was shown on: a screen's windows go when it is destroyed. */
    private final Map<Dialog, Activity> shownOn = new HashMap<>();

    /** Starts the app from its launcher, as Android does. */
    public AppDriver launch() throws Exception {
        // Frames come only as the clock moves: the scene pages' intro animation restarts itself at
        // each end, and with free-running frames the looper would never go idle.
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        // the setting comiforge.network=off starts the phone with no network
        if ("off".equals(System.getProperty("comiforge.network"))) network(false);
        Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launcher = start.getComponent().getClassName();
        open(start);
        return this;
    }

    /**
     * Turns the device's network on or off, and tells the app as Android does: the sticky
     * CONNECTIVITY_ACTION broadcast, which a receiver registered later also gets at once.
     */
    public AppDriver network(boolean on) {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(manager).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED) : null);
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        return this;
    }

    public void open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        if (front != null) claimDialogs(front);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        claimDialogs(controller.get());
        alive.add(controller);
        front = controller.get();
        screens.add(type.getSimpleName());
    }

    /** As Android does: a finished activity is destroyed, and the one below it comes back to the front. */
    void destroyFinished() {
        for (ActivityController<? extends Activity> controller : new ArrayList<>(alive)) {
            if (!controller.get().isFinishing()) continue;
            alive.remove(controller);
            controller.close();
            if (controller.get() == front && !alive.isEmpty()) front = alive.get(alive.size() - 1).get();
        }
    }

    /** The back key, as a phone sends it to the window in front: its top dialog, else the screen. */
    public AppDriver back() throws Exception {
        View window = windows().get(0);
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        return settle(1);
    }

    /** The phone turned: Android stops the screen in front and builds it anew from its saved state. */
    public AppDriver rotate() throws Exception {
        ActivityController<? extends Activity> old = alive.remove(alive.size() - 1);
        Bundle state = new Bundle();
        old.pause().stop().saveInstanceState(state).destroy();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(old.get().getClass(), old.get().getIntent()).setup(state);
        alive.add(controller);
        front = controller.get();
        return settle(1);
    }

    /** The permission request of the screen in front that Android's dialog shows, or null. */
    public ShadowActivity.PermissionsRequest asked() {
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(front).getLastRequestedPermission();
        return request == answered ? null : request;
    }

    /** Allow on Android's permission dialog: the permissions are granted and the screen gets the answer. */
    public AppDriver allow() throws Exception {
        answered = asked();
        if (answered == null) throw new AssertionError("no permission asked on " + front.getClass().getSimpleName());
        Shadows.shadowOf(front.getApplication()).grantPermissions(answered.requestedPermissions);
        int[] granted = new int[answered.requestedPermissions.length];
        front.onRequestPermissionsResult(answered.requestCode, answered.requestedPermissions, granted);
        return settle(1);
    }

    private void claimDialogs(Activity screen) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) shownOn.putIfAbsent(dialog, screen);
    }

    /** Runs the app for the given simulated seconds, following the screens it opens. */
    public AppDriver settle(int seconds) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int tick = 0; tick < seconds * 10; tick++) {
            destroyFinished();
            // The launcher's splash waits on the wall clock (System.currentTimeMillis, which
            // Robolectric leaves real for the app's classes): while it is in front, the simulated
            // clock moves no faster than the wall clock, as on a phone.
            Thread.sleep(front.getClass().getName().equals(launcher) ? 100 : 20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            claimDialogs(front);
            Intent next = Shadows.shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) open(next);
            destroyFinished();
        }
        return this;
    }

    /** Runs the app until the screen in front is of the given class, for at most the given seconds. */
    public boolean until(String screen, int seconds) throws Exception {
        for (int i = 0; i < seconds && !front.getClass().getSimpleName().equals(screen); i++) settle(1);
        return front.getClass().getSimpleName().equals(screen);
    }

    /**
     * From the start to the main screen as a user goes: through the intro's pages (its button) when
     * the intro shows; a returning or premium user goes there straight. Whether the main screen opened.
     */
    public boolean toMain() throws Exception {
        for (int i = 0; i < 60 && !screens.contains("MainActivity"); i++) {
            if (front.getClass().getSimpleName().equals("IntroductionActivity")) tap("button"); else settle(1);
        }
        return screens.contains("MainActivity");
    }

    public View find(String key) {
        for (View window : windows()) {
            View found = find(window, key);
            if (found != null) return found;
        }
        return null;
    }

    /** The windows of the screen in front, the top one first: its open dialogs, then the screen. */
    List<View> windows() {
        List<View> windows = new ArrayList<>();
        if (front instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) front).getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                        && ((DialogFragment) fragment).getDialog().isShowing()) {
                    windows.add(0, ((DialogFragment) fragment).getDialog().getWindow().getDecorView());
                }
            }
        }
        // and the dialogs it shows without a fragment (an AlertDialog), a receiver's among them: a
        // receiver the screen registered gets no screen as its context here
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context owner = dialog.getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
            View window = dialog.getWindow().getDecorView();
            if ((owner == front || shownOn.get(dialog) == front) && dialog.isShowing() && !windows.contains(window)) windows.add(0, window);
        }
        windows.add(front.getWindow().getDecorView());
        return windows;
    }

    public AppDriver tap(String key) throws Exception {
        View view = find(key);
        if (view == null) throw new AssertionError("nothing shows " + key + " on " + front.getClass().getSimpleName());
        // as a finger does: the touch goes to the nearest view that takes clicks
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        return settle(3);
    }

    public AppDriver type(String idName, String text) throws Exception {
        ((EditText) find(idName)).setText(text);
        return settle(1);
    }

    /** The texts the screen in front shows, its open dialogs' first, in view order. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View window : windows()) collect(window, texts);
        return texts;
    }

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
        if ((view.getId() >>> 24) == 0) return "";
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
