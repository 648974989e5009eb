// Stand-in for the two Firebase servers that Remote Config's fetch needs, which cannot be had here:
// Firebase Installations (registers the app's installation and gives its auth token) and Firebase
// Remote Config (answers the fetch with the values in data.json's "remoteConfig"). A test/development
// stub, not a product file, served by the stub backend under /firebase/ (the setting
// comiforge.firebase.url points the app's host there).
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.GZIPInputStream;

final class FirebaseStub {
    static final String PREFIX = "/firebase/";
    private final JsonObject entries = new JsonObject();

    /** Remote Config values are strings: a list or object in data.json is sent as its JSON text. */
    FirebaseStub(JsonObject remoteConfig) {
        for (Map.Entry<String, JsonElement> e : remoteConfig.entrySet()) {
            JsonElement v = e.getValue();
            entries.addProperty(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
    }

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        JsonObject answer = new JsonObject();
        try (InputStream body = "gzip".equals(ex.getRequestHeaders().getFirst("Content-Encoding"))
                ? new GZIPInputStream(ex.getRequestBody()) : ex.getRequestBody()) {
            String text = new String(body.readAllBytes(), StandardCharsets.UTF_8);
            if (!ex.getRequestMethod().equals("POST")) {
                answer = null;
            } else if (path.endsWith(":fetch")) {
                answer.add("entries", entries);
                answer.addProperty("state", "UPDATE");
                answer.addProperty("templateVersion", "1");
            } else if (path.endsWith("/installations")) {
                String fid = JsonParser.parseString(text).getAsJsonObject().get("fid").getAsString();
                answer.addProperty("name", path.substring(path.indexOf("projects/")) + "/" + fid);
                answer.addProperty("fid", fid);
                answer.addProperty("refreshToken", "refresh-" + fid);
                answer.add("authToken", token(fid));
            } else if (path.endsWith("/authTokens:generate")) {
                answer = token(path.replaceAll(".*/installations/([^/]+)/.*", "$1"));
            } else {
                answer = null;
            }
            byte[] bytes = String.valueOf(answer).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : bytes.length);
            if (answer != null) ex.getResponseBody().write(bytes);
        } finally {
            ex.close();
        }
    }

    /** An installation's auth token, good for a week. */
    private static JsonObject token(String fid) {
        JsonObject token = new JsonObject();
        token.addProperty("token", "token-" + fid);
        token.addProperty("expiresIn", "604800s");
        return token;
    }
}
