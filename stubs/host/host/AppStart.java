// The app's start on this machine, where Robolectric stands in for Android: starts the stub backend
// (stubs/server, with its Firebase stand-in), then runs the app from its launcher as Android would
// and reports the screen in front and the texts it shows. Not a test. Optional steps act as a user: tap=<text or id name>,
// type=<id name>:<text>, scroll=<list id name>:<position>, back, wait=<seconds>.
// Usage: java host.AppStart [--store DIR] [--device ID] [step ...]
package host;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import stubs.server.ComicStubServer;

public class AppStart {
    public static void main(String[] args) throws Exception {
        File store = new File("target/stub-store");
        List<String> steps = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--store")) store = new File(args[++i]);
            else if (args[i].equals("--device")) System.setProperty("comiforge.device.id", args[++i]);
            else steps.add(args[i]);
        }
        ComicStubServer server = ComicStubServer.start(0, store);
        System.setProperty("comiforge.api.url", server.baseUrl());
        System.setProperty("comiforge.firebase.url", server.firebaseUrl());
        System.setProperty("comiforge.start.steps", String.join("\n", steps));
        System.out.println("stub backend: " + server.baseUrl() + " (store " + store + ")");
        Result result = new JUnitCore().run(StartRun.class);
        result.getFailures().forEach(f -> System.out.println("app stopped: " + f.getTrace()));
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
