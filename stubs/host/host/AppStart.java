// The app's start on this machine, where Robolectric stands in for Android: starts the stub backend
// (stubs/server, with its Firebase stand-in), then runs the app from its launcher as Android would
// and reports the screen in front and the texts it shows. Not a test. Optional steps act as a user:
// tap=<text or id name>, type=<id name>:<text>, scroll=<list id name>:<position>, back, allow (a
// permission), network=on|off, wait=<seconds>.
// --offline starts the phone with no network (a step network=on brings it back); --backend-down
// points the app at a local port where nothing answers.
// Usage: java host.AppStart [--store DIR] [--device ID] [--offline] [--backend-down] [step ...]
package host;

import java.io.File;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import stubs.server.ComicStubServer;

public class AppStart {
    public static void main(String[] args) throws Exception {
        File store = new File("target/stub-store");
        List<String> steps = new ArrayList<>();
        boolean backendDown = false;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--store")) store = new File(args[++i]);
            else if (args[i].equals("--device")) System.setProperty("comiforge.device.id", args[++i]);
            else if (args[i].equals("--offline")) System.setProperty("comiforge.network", "off");
            else if (args[i].equals("--backend-down")) backendDown = true;
            else steps.add(args[i]);
        }
        ComicStubServer server = ComicStubServer.start(0, store);
        System.setProperty("comiforge.api.url", backendDown ? closedPortUrl() : server.baseUrl());
        System.setProperty("comiforge.firebase.url", server.firebaseUrl());
        System.setProperty("comiforge.start.steps", String.join("\n", steps));
        System.out.println("stub backend: " + server.baseUrl() + " (store " + store + ")"
                + (backendDown ? ", app pointed at " + System.getProperty("comiforge.api.url") : ""));
        Result result = new JUnitCore().run(StartRun.class);
        result.getFailures().forEach(f -> System.out.println("app stopped: " + f.getTrace()));
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** A local address where nothing listens: a port just freed. */
    public static String closedPortUrl() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/comic/gpt/";
        }
    }
}
