// Stand-in for the Comiforge comic backend, which cannot be had here. This is a test/development
// stub, not a product file: a small working replacement, served on 127.0.0.1 only.
package stubs.server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import stubs.server.ComicService.ApiException;
import stubs.server.ComicService.Req;

/**
 * HTTP front of the stand-in comic backend. Paths are served under /comic/gpt/, the path of the
 * app's base URL, so pointing the app here changes only scheme, host and port. Every answer is the
 * app's BaseResponse envelope; business errors are HTTP 200 with a non-zero {@code code}.
 * Generated media are served without the X-USER-ID header under /comic/gpt/media/.
 */
public final class ComicStubServer {
    static final String PREFIX = "/comic/gpt/";
    private static final int MAX_BODY = 12 << 20;
    /** JSON keys whose values are media URLs: kept relative ("media/..."), sent absolute. */
    private static final Set<String> URL_KEYS = Set.of("imageUrl", "bannerImage", "sceneImage", "scriptVoiceUrl",
            "characterImages", "sceneImageUrls", "url", "urls", "profileImage", "model_image", "image");

    private interface Handler {
        Object handle(Req r) throws Exception;
    }

    private record Route(String method, Pattern path, Handler handler) {}

    private final List<Route> routes = new ArrayList<>();
    /** gson: the store, with transient (server-only) fields; out: responses, without them. */
    private final Gson gson = new GsonBuilder().excludeFieldsWithModifiers(Modifier.STATIC).create();
    private final Gson out = new GsonBuilder().serializeNulls().create();
    private final ComicService service;
    private final HttpServer http;
    private final FirebaseStub firebase;
    private final ExecutorService pool = Executors.newFixedThreadPool(8);

    private ComicStubServer(int port, File storeDir) throws IOException {
        Files.createDirectories(storeDir.toPath());
        try (Reader in = new InputStreamReader(openDataJson(), StandardCharsets.UTF_8)) {
            JsonObject data = gson.fromJson(in, JsonObject.class);
            service = new ComicService(data, storeDir, gson, out);
            firebase = new FirebaseStub(data.getAsJsonObject("remoteConfig"));
        }
        ComicService s = service;
        route("GET", "masterdata", s::masterdata);
        route("GET", "user/info", s::userInfo);
        route("POST", "user/update", s::updateUser);
        route("POST", "user/profile-image/upload", s::uploadProfileImage);
        route("POST", "iap/order/list", s::transaction);
        route("POST", "subtract-lightning", s::subtractLightning);
        route("GET", "plus-lightning", s::plusLightning);
        route("GET", "draft-comics", r -> s.myComics(r, false));
        route("GET", "comic/generations/history", r -> s.myComics(r, true));
        route("GET", "comic/masterdata", s::comicMasterdata);
        route("POST", "comic/generate", s::generateComic);
        route("GET", "comic/scene/generate", r -> s.drawScene(r, "generate"));
        route("POST", "comic/scene-image/regenerate", r -> s.drawScene(r, "revise"));
        route("GET", "comic/scene-image/regenerate", r -> s.drawScene(r, "redraw"));
        route("GET", "comic/images/result", s::imagesResult);
        route("GET", "comic/scene/select-image", s::selectImage);
        route("GET", "comic/full-story/generate", s::fullStory);
        route("GET", "comic-script-voices", s::comicVoices);
        route("GET", "comic-showcase-script-voices", s::showcaseVoices);
        route("GET", "gen-comic-script-voices", s::startVoices);
        route("POST", "comic/scene-images/creation", s::sceneImagesCreation);
        route("POST", "comic/report", s::report);
        route("GET", "contests/masterdata", s::contestMasterdata);
        route("GET", "comic/character-images/generate", s::characterGenerate);
        route("GET", "comic/character-images/result", s::characterResult);
        route("GET", "contests/(\\d+)/new-comics", r -> s.contestComics(r, "new"));
        route("GET", "contests/(\\d+)/comic-rankings", r -> s.contestComics(r, "rankings"));
        route("GET", "contests/(\\d+)/my-comics", r -> s.contestComics(r, "mine"));
        route("GET", "contests/(\\d+)/claim-reward", s::claimReward);
        route("GET", "contests/(\\d+)/comics/(\\d+)/like", s::toggleLike);
        route("GET", "comics/(\\d+)/increase-view", s::increaseComicView);
        route("GET", "comic-showcase/unlock", s::unlockShowcase);
        route("GET", "comic-showcases/(\\d+)/increase-view", s::increaseShowcaseView);
        route("POST", "comics/register-device-token", s::registerDeviceToken);

        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.createContext(FirebaseStub.PREFIX, firebase::handle);
        http.start();
    }

    /** -Dstubs.server.data=PATH, else stubs/server/data.json from the working directory or class path. */
    private static InputStream openDataJson() throws IOException {
        for (String path : new String[] {System.getProperty("stubs.server.data"), "stubs/server/data.json"}) {
            if (path != null && new File(path).isFile()) return new FileInputStream(path);
        }
        InputStream in = ComicStubServer.class.getResourceAsStream("data.json");
        if (in == null) throw new FileNotFoundException("stubs/server/data.json (or set -Dstubs.server.data=PATH)");
        return in;
    }

    // ---------------------------------------------------------------- public API

    /** Starts the server on 127.0.0.1 (port 0: any free port), keeping its state in storeDir. */
    public static ComicStubServer start(int port, File storeDir) {
        try {
            return new ComicStubServer(port, storeDir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** For example http://127.0.0.1:PORT/comic/gpt/, the path of the app's base URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + PREFIX;
    }

    /** For example http://127.0.0.1:PORT/firebase/, where FirebaseStub answers Firebase's servers. */
    public String firebaseUrl() {
        return "http://127.0.0.1:" + port() + FirebaseStub.PREFIX;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        service.shutdown();
    }

    /** Arguments: --port N (default 8080) --store DIR (default ./comic-stub-store). */
    public static void main(String[] args) throws InterruptedException {
        int port = 8080;
        File store = new File("comic-stub-store");
        for (int i = 0; i < args.length; i += 2) {
            if (args[i].equals("--port") && i + 1 < args.length) port = Integer.parseInt(args[i + 1]);
            else if (args[i].equals("--store") && i + 1 < args.length) store = new File(args[i + 1]);
            else throw new IllegalArgumentException("Usage: ComicStubServer [--port N] [--store DIR]");
        }
        ComicStubServer server = start(port, store);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println(server.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP handling

    private void route(String method, String path, Handler h) {
        routes.add(new Route(method, Pattern.compile(path), h));
    }

    private void handle(HttpExchange ex) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host != null && host.matches("[A-Za-z0-9.\\-\\[\\]:]+") ? host : "127.0.0.1:" + port()) + PREFIX;
        String path = ex.getRequestURI().getRawPath(), method = ex.getRequestMethod();
        try {
            String rest = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : null;
            if (rest != null && rest.startsWith("media/") && method.equals("GET")) {
                serveMedia(ex, rest.substring("media/".length()));
                return;
            }
            Route route = null;
            Matcher match = null;
            for (Route r : routes) {
                match = r.path.matcher(rest == null ? "" : rest);
                if (rest != null && r.method.equals(method) && match.matches()) {
                    route = r;
                    break;
                }
            }
            if (route == null) {
                send(ex, 404, envelope(404, "Not found: " + method + " " + path, null, base));
                return;
            }
            String userId = ex.getRequestHeaders().getFirst("X-USER-ID");
            if (userId == null || userId.isBlank()) {
                send(ex, 401, envelope(401, "The X-USER-ID header is missing.", null, base));
                return;
            }
            Req req = new Req();
            req.userId = userId.trim();
            req.baseUrl = base;
            String lang = ex.getRequestHeaders().getFirst("X-LANGUAGE");
            if (lang != null && lang.trim().matches("[A-Za-z]{2,3}([-_][A-Za-z]{2,4})?")) {
                req.language = lang.trim().toLowerCase(Locale.ROOT).replace('_', '-');
            }
            for (int i = 1; i <= match.groupCount(); i++) req.pathParams.add(match.group(i));
            parseQuery(ex.getRequestURI().getRawQuery(), req.query);
            req.body = ex.getRequestBody().readNBytes(MAX_BODY + 1);
            if (req.body.length > MAX_BODY) throw ComicService.bad("The request is too large.");
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) parseMultipart(type, req);
            Object data = route.handler.handle(req);
            service.save();             // the file store follows each handled request
            send(ex, 200, envelope(0, null, data, base));
        } catch (ApiException e) {
            send(ex, 200, envelope(e.code, e.getMessage(), e.data, base));
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException
                 | NumberFormatException | ClassCastException e) {
            send(ex, 200, envelope(400, "Malformed request: " + e.getMessage(), null, base));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, envelope(500, "Server error: " + e, null, base));
        } finally {
            ex.close();
        }
    }

    /** The BaseResponse envelope, with media paths turned into absolute URLs. */
    private JsonObject envelope(int code, String message, Object data, String base) {
        JsonObject env = new JsonObject();
        env.addProperty("code", code);
        env.addProperty("message", message);
        for (String zero : List.of("pgtVersionCode", "pgtQuestionCount", "pgtFreeMsgCount", "pgtFreeMsgCountPerDay",
                "pgtFreeImageCountPerDay", "pgtImageCount")) env.addProperty(zero, 0);
        env.add("pgtMd", JsonNull.INSTANCE);
        env.add("gptIapPackages", service.productIds());
        env.addProperty("pgtAllowFreeMsgPerDay", false);
        env.addProperty("pgtFreeMsgResetAt", ComicService.nextDayResetMillis());
        env.add("globalData", service.globalData());
        synchronized (service) {            // model objects may be changed by background work
            env.add("data", absoluteUrls(data == null ? JsonNull.INSTANCE : out.toJsonTree(data), false, base));
        }
        return env;
    }

    private static JsonElement absoluteUrls(JsonElement e, boolean urlKey, String base) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(m -> o.add(m.getKey(), absoluteUrls(m.getValue(), URL_KEYS.contains(m.getKey()), base)));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(absoluteUrls(x, urlKey, base)));
            return a;
        }
        boolean media = urlKey && e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("media/")
                && !e.getAsString().endsWith(".wav"); // voices stay relative: the app plays them from its API base
        return media ? new JsonPrimitive(base + e.getAsString()) : e;
    }

    private void send(HttpExchange ex, int status, JsonObject body) throws IOException {
        reply(ex, status, "application/json; charset=utf-8", out.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    /** Generated files from the store's media folder; media/color/RRGGBB.png is made on the fly. */
    private void serveMedia(HttpExchange ex, String name) throws IOException {
        byte[] bytes = null;
        Matcher colour = Pattern.compile("color/([0-9A-Fa-f]{6})\\.png").matcher(name);
        if (colour.matches()) {
            bytes = MediaMaker.solidPng(Integer.parseInt(colour.group(1), 16));
        } else if (name.matches("[A-Za-z0-9_-][A-Za-z0-9._-]*") && new File(service.mediaDir, name).isFile()) {
            bytes = Files.readAllBytes(new File(service.mediaDir, name).toPath());
        }
        if (bytes == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        Map<String, String> types = Map.of("png", "image/png", "jpg", "image/jpeg", "webp", "image/webp", "wav", "audio/wav");
        reply(ex, 200, types.getOrDefault(name.substring(name.lastIndexOf('.') + 1), "application/octet-stream"), bytes);
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
    }

    /** Keeps the bytes of the part named "image" of a multipart/form-data body. */
    private static void parseMultipart(String contentType, Req req) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!b.find()) throw ComicService.bad("The multipart boundary is missing.");
        String body = new String(req.body, StandardCharsets.ISO_8859_1);       // one char per byte
        for (String part : body.split(Pattern.quote("\r\n--" + b.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split >= 0 && part.substring(0, split).matches("(?is).*\\bname=\"image\".*")) {
                req.uploadBytes = part.substring(split + 4).getBytes(StandardCharsets.ISO_8859_1);
            }
        }
    }
}
