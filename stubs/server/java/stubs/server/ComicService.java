// Stand-in for the Comiforge comic backend, which cannot be had here. This is a test/development
// stub, not a product file.
package stubs.server;

import com.google.gson.*;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.time.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import stubs.server.ComicStore.*;

/**
 * The backend's rules, one method per endpoint. A method returns the envelope's {@code data} or
 * throws {@link ApiException} for a business error (sent as HTTP 200 with a non-zero code).
 * Image, character and voice work runs on a worker thread after a short delay, so the app's
 * polling first sees "processing" and later the result, as with the real backend.
 */
final class ComicService {
    static final int IMAGES_PER_SCENE = 3;       // the app's scene view reads thumbnails 0..2
    static final int CHARACTER_CANDIDATES = 2;   // the app's character picker expects exactly two
    static final int IMAGES_PER_CHARACTER = 4;   // one row of the picker shows four avatars
    static final int BAD_REQUEST = 400, OUT_OF_CREDITS = 417;

    @SuppressWarnings("serial")
    static final class ApiException extends RuntimeException {
        final int code;
        final Object data;

        ApiException(int code, String message, Object data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }

    static ApiException bad(String message) {
        return new ApiException(BAD_REQUEST, message, null);
    }

    /** One parsed request. */
    static final class Req {
        String userId, language = "en", baseUrl;      // baseUrl: absolute, as the client reached us
        Map<String, String> query = new HashMap<>();
        List<String> pathParams = new ArrayList<>();
        byte[] body = new byte[0];
        byte[] uploadBytes;                           // multipart part "image"

        String str(String name) {
            String v = query.get(name);
            if (v == null || v.isBlank()) throw bad("Missing parameter " + name + ".");
            return v.trim();
        }

        int integer(String name, Integer fallback) {
            if (fallback != null && query.getOrDefault(name, "").isBlank()) return fallback;
            if (!str(name).matches("-?\\d{1,9}")) throw bad("Parameter " + name + " must be a number.");
            return Integer.parseInt(str(name));
        }

        boolean bool(String name) {
            return Boolean.parseBoolean(query.getOrDefault(name, "false").trim());
        }

        int pathInt(int i) {
            return Integer.parseInt(pathParams.get(i));
        }

        JsonElement json() {
            try {
                return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            } catch (JsonParseException e) {
                throw bad("The body is not valid JSON.");
            }
        }

        JsonObject object() {
            JsonElement e = json();
            if (!e.isJsonObject()) throw bad("The body must be a JSON object.");
            return e.getAsJsonObject();
        }
    }

    private final JsonObject data, rules;
    private final Gson gson, out;       // gson: the store; out: responses (skips transient fields)
    private final File storeFile;
    final File mediaDir;
    private final ComicStore store;
    private final ScheduledExecutorService worker;
    private final long delayMs;

    ComicService(JsonObject data, File storeDir, Gson gson, Gson out) throws IOException {
        this.data = data;
        this.rules = data.getAsJsonObject("rules");
        this.gson = gson;
        this.out = out;
        this.storeFile = new File(storeDir, "store.json");
        this.mediaDir = new File(storeDir, "media");
        Files.createDirectories(mediaDir.toPath());
        this.store = ComicStore.load(storeFile, gson);
        this.delayMs = Long.getLong("stubs.server.workDelayMs", rule("workDelayMs"));
        this.worker = Executors.newScheduledThreadPool(2, r -> {
            Thread t = new Thread(r, "comic-stub-worker");
            t.setDaemon(true);
            return t;
        });
        seedContest();
        resumeUnfinishedWork();
    }

    void shutdown() {
        worker.shutdownNow();
        save();
    }

    synchronized void save() {
        try {
            store.save(storeFile, gson);
        } catch (IOException e) {
            System.err.println("comic stub: could not save the store: " + e);
        }
    }

    // ---------------------------------------------------------------- masterdata

    synchronized Object masterdata(Req r) {
        User u = user(r);
        u.totalAccesses++;
        JsonObject md = data.getAsJsonObject("masterdata").deepCopy();
        md.addProperty("serverUnixTimestamp", System.currentTimeMillis() / 1000);
        md.addProperty("totalAccesses", u.totalAccesses);
        JsonArray showcases = new JsonArray();
        for (JsonElement s : data.getAsJsonArray("comicShowcases")) showcases.add(showcase(u, s.getAsJsonObject()));
        md.add("comicShowcases", showcases);
        return md;
    }

    /** One config per tag of data.json's comicTags, each holding that tag's showcases. */
    synchronized Object comicMasterdata(Req r) {
        User u = user(r);
        JsonObject cm = data.getAsJsonObject("comicMasterdata");
        JsonArray configs = new JsonArray();
        for (JsonElement t : cm.getAsJsonArray("comicTags")) {
            JsonObject tag = t.getAsJsonObject();
            JsonArray showcases = new JsonArray();
            for (JsonElement id : tag.getAsJsonArray("showcaseIds")) showcases.add(showcase(u, findShowcase(id.getAsInt())));
            JsonObject tagObj = obj("id", tag.get("id"), "configOrder", tag.get("configOrder"), "name", tag.get("name"), "isSelected", false);
            // Every tag is a category row with its "see all" list (the serial config, matched by its tag id,
            // which is also the row's title); a standAlone tag's row shows its comics as a grid as well.
            boolean standAlone = tag.has("standAlone") && tag.get("standAlone").getAsBoolean();
            configs.add(obj("order", tag.get("configOrder"),
                    "tag", tagObj,
                    "serialComicConfig", obj("tag", tagObj, "comicShowcases", showcases, "startDate", null, "endDate", null),
                    "standAloneComicConfig", standAlone ? obj("numOfComic", showcases.size(), "comicShowcases", showcases,
                            "startDate", null, "endDate", null) : null,
                    "isRequestMore", false));
        }
        return obj("comicConfigs", configs, "comicBanners", cm.get("comicBanners"));
    }

    /** GlobalData of the envelope: data.json's values plus the day reset time and product ids. */
    JsonObject globalData() {
        JsonObject g = data.getAsJsonObject("globalData").deepCopy();
        g.addProperty("dayResetAt", nextDayResetMillis());
        g.add("iapPackages", productIds());
        return g;
    }

    JsonArray productIds() {
        JsonArray ids = new JsonArray();
        for (JsonElement p : data.getAsJsonObject("masterdata").getAsJsonArray("iapProducts")) {
            ids.add(p.getAsJsonObject().get("storeProductId"));
        }
        return ids;
    }

    // ---------------------------------------------------------------- user

    synchronized Object userInfo(Req r) {
        return user(r);
    }

    /** Only the name can be changed; credits and counters in the body are ignored. */
    synchronized Object updateUser(Req r) {
        User u = user(r);
        String name = text(r.object(), "username");
        int max = rule("maxUsernameLength");
        if (name == null || name.isBlank() || name.trim().length() > max) throw bad("The name must have 1 to " + max + " characters.");
        u.username = name.trim();
        return u;
    }

    synchronized Object uploadProfileImage(Req r) throws IOException {
        User u = user(r);
        if (r.uploadBytes == null) throw bad("Send the picture as the multipart part \"image\".");
        String ext = imageExtension(r.uploadBytes);
        if (ext == null) throw bad("The file is not a PNG, JPEG or WebP picture.");
        if (r.uploadBytes.length > 5 << 20) throw bad("The picture is larger than 5 MB.");
        String name = "avatar-" + hash(u.userId).substring(0, 12) + "-" + store.nextMediaId++ + "." + ext;
        Files.write(new File(mediaDir, name).toPath(), r.uploadBytes);
        u.profileImage = "media/" + name;
        return r.baseUrl + u.profileImage;
    }

    /** Google Play orders cannot be verified here: they are recorded only and change no credits. */
    synchronized Object transaction(Req r) {
        User u = user(r);
        JsonElement body = r.json();
        if (!body.isJsonArray()) throw bad("The body must be a list of orders.");
        for (JsonElement e : body.getAsJsonArray()) {
            if (!e.isJsonObject()) continue;
            JsonObject o = e.getAsJsonObject();
            String token = text(o, "purchaseToken"), orderId = text(o, "orderId"), product = text(o, "productId");
            if (u.orders.stream().anyMatch(x -> token != null && token.equals(text(x, "purchaseToken"))
                    || orderId != null && orderId.equals(text(x, "orderId")))) continue;
            JsonObject order = o.deepCopy();
            order.addProperty("knownProduct", product != null && productIds().contains(new JsonPrimitive(product)));
            order.addProperty("recordedAt", System.currentTimeMillis());
            u.orders.add(order);
        }
        return u;
    }

    synchronized Object subtractLightning(Req r) {
        User u = user(r);
        Integer cost = cost(String.valueOf(text(r.object(), "type")));
        if (cost == null) throw new ApiException(BAD_REQUEST, "Unknown lightning type.", false);
        spend(u, cost, BAD_REQUEST, "do this", false);
        return true;
    }

    /** Codes from data.json's promotionCodes, once per user; otherwise code 400 with data false. */
    synchronized Object plusLightning(Req r) {
        User u = user(r);
        String code = r.str("promotionCode").toUpperCase(Locale.ROOT);      // codes in data.json are upper case
        JsonObject p = find(data.getAsJsonArray("promotionCodes"), "code", code);
        if (p == null) throw new ApiException(BAD_REQUEST, "This promotion code does not exist.", false);
        if (u.usedPromotionCodes.contains(code)) throw new ApiException(BAD_REQUEST, "This promotion code was already used.", false);
        u.usedPromotionCodes.add(code);
        u.remainingOnetimeGen += p.get("lightning").getAsInt();
        return true;
    }

    // ---------------------------------------------------------------- comics

    /** Drafts: the user's comics with a scene still lacking pictures; history: the finished ones. */
    synchronized Object myComics(Req r, boolean finished) {
        User u = user(r);
        List<Comic> list = new ArrayList<>();
        for (Comic c : store.comics.values()) if (c.userId.equals(u.userId) && allImagesDone(c) == finished) list.add(c);
        list.sort(Comparator.comparingInt((Comic c) -> c.id).reversed());
        return page(r, list, out::toJsonTree);
    }

    /**
     * Writes the script: one scene per part of the prompt. Scene count: body "sceneCount" if sent,
     * else the rule "scenesPerComic" (the free editor's six: its header counts "Create Scene" up to 6,
     * then shows the done actions); the prompt's sentences are merged, split or continued to fit.
     * The style is the one whose type the body's "type" names. Optional extra body keys
     * "dialogue" (default true) and "characters" (names) are honoured when present.
     */
    synchronized Object generateComic(Req r) {
        User u = user(r);
        JsonObject body = r.object();
        String prompt = Objects.requireNonNullElse(text(body, "prompt"), "").trim();
        if (prompt.length() < rule("minPromptLength") || prompt.length() > rule("maxPromptLength")) {
            throw bad("The prompt must have " + rule("minPromptLength") + " to " + rule("maxPromptLength") + " characters.");
        }
        for (JsonElement w : rules.getAsJsonArray("blockedWords")) {
            if (Pattern.compile("\\b" + Pattern.quote(w.getAsString()) + "\\b", Pattern.CASE_INSENSITIVE).matcher(prompt).find()) {
                throw bad("The prompt contains content that is not allowed.");
            }
        }
        List<String> parts = ScriptWriter.parts(prompt, false);
        if (parts.isEmpty()) throw bad("The prompt tells no story.");
        int maxScenes = rule("maxScenes");          // "type" is the comic style's type, not a scene count
        int count = intOr(body, "sceneCount", rule("scenesPerComic"));
        if (count < 1 || count > maxScenes) throw bad("A comic has 1 to " + maxScenes + " scenes.");
        boolean free = u.comicGeneratedCountToday < rule("freeComicsPerDay");
        if (!free) spend(u, cost("COMIC_STORY_GENERATION"), BAD_REQUEST, "create a comic", null);
        parts = ScriptWriter.fit(prompt, count);

        Comic c = new Comic();
        c.id = store.nextComicId++;
        c.userId = u.userId;
        c.prompt = prompt;
        c.promptHash = hash(prompt);
        c.createdAt = System.currentTimeMillis();
        c.dialogue = !body.has("dialogue") || body.get("dialogue").getAsBoolean();
        if (body.has("characters") && body.get("characters").isJsonArray()) {
            for (JsonElement n : body.getAsJsonArray("characters")) if (!n.getAsString().isBlank()) c.characters.add(n.getAsString().trim());
        }
        if (c.characters.isEmpty()) c.characters = ScriptWriter.characters(prompt);
        c.comicName = ScriptWriter.comicName(parts.get(0), c.characters);
        if (c.characters.isEmpty()) c.characters.add("Hero");
        c.platform = Objects.requireNonNullElse(text(body, "platform"), "GEMINI");
        c.model = c.platform;
        JsonObject style = find(data.getAsJsonObject("masterdata").getAsJsonArray("comicStyles"), "type", String.valueOf(intOr(body, "type", 0)));
        c.style = style == null ? c.platform : style.get("name").getAsString();
        c.isFreeComic = body.has("isFreeComic") && body.get("isFreeComic").getAsBoolean();
        boolean video = body.has("textToVideo") && body.get("textToVideo").getAsBoolean();
        c.type = video ? "VIDEO" : "COMIC";
        c.language = r.language;
        c.characterPrompts = ScriptWriter.characterPrompts(c.characters);
        c.lastStep = 1;
        for (int i = 0; i < parts.size(); i++) {
            Scene s = new Scene();
            s.generationId = c.id;
            s.order = i + 1;
            s.part = parts.get(i);
            s.title = ScriptWriter.sceneTitle(s.order, s.part);
            s.scenePrompt = ScriptWriter.scenePrompt(c.style, s.order, parts.size(), s.part, c.characters);
            s.script = ScriptWriter.script(s.order, s.part, c.characters, c.dialogue);
            s.voiceText = ScriptWriter.voiceText(s.order, s.part, c.characters, c.dialogue);
            c.comicSceneGenerations.add(s);
        }
        u.comicGeneratedCountToday++;
        if (free) u.freeComicGenCountToday++;
        if (video) u.videoGeneratedCountToday++;
        if (c.platform.equalsIgnoreCase("NORVALOR")) u.norvaLorGenCountToday++;
        c.comicGeneratedCountToday = u.comicGeneratedCountToday;
        c.videoGeneratedCountToday = u.videoGeneratedCountToday;
        store.comics.put(c.id, c);
        if (r.bool("joinOngoingEvent")) {
            ContestEntry e = new ContestEntry();
            e.id = store.nextEntryId++;
            e.contestId = contestId();
            e.comicId = c.id;
            e.authorId = u.userId;
            e.createdAt = c.createdAt;
            store.contestEntries.put(e.id, e);
        }
        return c;
    }

    /**
     * Pictures for one scene. "generate": a scene without pictures (one under way or done is left as
     * it is); "redraw": new pictures (GET); "revise": new pictures from a revised prompt (POST).
     */
    synchronized Object drawScene(Req r, String mode) {
        User u = user(r);
        Comic c = comic(u, r.integer("generationId", null));
        Scene s = scene(c, r.integer("sceneOrder", null));
        if (mode.equals("generate") && (s.isProcessing || !s.sceneImageUrls.isEmpty())) return c.id;
        String revised = mode.equals("revise") ? text(r.object(), "revisedScenePrompt") : null;
        if (mode.equals("revise") && (revised == null || revised.isBlank())) throw bad("The new scene prompt is empty.");
        if (s.isProcessing) throw bad("This scene is still being drawn.");
        spend(u, cost("COMIC_IMAGE_GENERATION"), BAD_REQUEST, "draw a scene", null);
        if (revised != null) s.scenePrompt = c.revisePrompt = revised.trim();
        startImages(c, s, 1);
        return c.id;
    }

    synchronized Object imagesResult(Req r) {
        return scene(comic(user(r), r.integer("generationId", null)), r.integer("sceneOrder", null));
    }

    /** imageOrder is the 0-based index into sceneImageUrls, like the app's selectedImage. */
    synchronized Object selectImage(Req r) {
        Scene s = scene(comic(user(r), r.integer("generationId", null)), r.integer("sceneOrder", null));
        int image = r.integer("imageOrder", null);
        if (s.sceneImageUrls.isEmpty()) throw bad("This scene has no pictures yet.");
        if (image < 0 || image >= s.sceneImageUrls.size()) throw bad("imageOrder must be 0 to " + (s.sceneImageUrls.size() - 1) + ".");
        s.selectedImage = image;
        for (int i = 0; i < s.sceneImageObjects.size(); i++) s.sceneImageObjects.get(i).selected = i == image;
        return s;
    }

    /** Draws every scene still without pictures (after the character pick); 417 if credits run out. */
    synchronized Object sceneImagesCreation(Req r) {
        User u = user(r);
        JsonObject body = r.object();
        Comic c = comic(u, intOr(body, "generationId", -1));
        List<Integer> choice = new ArrayList<>();
        if (body.has("characterImageIndexes") && body.get("characterImageIndexes").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("characterImageIndexes")) choice.add(e.getAsInt());
        }
        if (choice.stream().anyMatch(i -> i < 0 || i >= IMAGES_PER_CHARACTER)) {
            throw bad("characterImageIndexes must be 0 to " + (IMAGES_PER_CHARACTER - 1) + ".");
        }
        if (c.character != null && c.character.processing) throw bad("The characters are still being drawn.");
        List<Scene> todo = new ArrayList<>();
        for (Scene s : c.comicSceneGenerations) if (!s.isProcessing && s.sceneImageUrls.isEmpty()) todo.add(s);
        if (todo.isEmpty()) return c.id;
        spend(u, cost("COMIC_IMAGE_GENERATION") * todo.size(), OUT_OF_CREDITS, "draw " + todo.size() + " scenes", null);
        c.characterChoice = choice;
        for (int i = 0; c.character != null && i < c.character.characterImages.size() && i < choice.size(); i++) {
            c.character.characterImages.get(i).charSelected = choice.get(i);
        }
        for (int i = 0; i < todo.size(); i++) startImages(c, todo.get(i), i + 1);
        return c.id;
    }

    /** Prose version of the script; kept, and written again when forceToGen is true. */
    synchronized Object fullStory(Req r) {
        Comic c = comic(user(r), r.integer("generationId", null));
        if (c.comicSceneGenerations.isEmpty()) return obj("reason", "The comic has no scenes.", "content", null);
        if (c.fullStory == null || r.bool("forceToGen")) c.fullStory = ScriptWriter.fullStory(c);
        return obj("reason", null, "content", c.fullStory);
    }

    // ---------------------------------------------------------------- characters

    /** Two character candidates; the first drawing is free, a new one costs RESELECT_CHARACTER. */
    synchronized Object characterGenerate(Req r) {
        User u = user(r);
        Comic c = comic(u, r.integer("generationId", null));
        if (c.character != null && c.character.processing) return c.id;
        if (c.character != null) spend(u, cost("RESELECT_CHARACTER"), BAD_REQUEST, "draw new characters", null);
        CharacterSet set = new CharacterSet();
        set.generationId = c.id;
        set.processing = true;
        String[] looks = {"warm palette, rounded shapes", "cool palette, sharp lines"};
        for (int i = 0; i < CHARACTER_CANDIDATES; i++) {
            CharacterImage ci = new CharacterImage();
            ci.index = i;
            ci.uuid = UUID.randomUUID().toString();
            ci.prompt = c.style + " character sheet, " + looks[i] + ": " + c.characterPrompts;
            set.characterImages.add(ci);
        }
        c.character = set;
        scheduleCharacters(c, set);
        return c.id;
    }

    synchronized Object characterResult(Req r) {
        Comic c = comic(user(r), r.integer("generationId", null));
        if (c.character == null) throw bad("The characters have not been requested yet.");
        return c.character;
    }

    // ---------------------------------------------------------------- voices

    synchronized Object startVoices(Req r) {
        Comic c = comic(user(r), r.integer("generationId", null));
        c.language = r.language;
        if (!"processing".equals(c.voiceStatus)) scheduleVoices(c);
        return c.id;
    }

    /** status is "none" before gen-comic-script-voices, then "processing", then "done". */
    synchronized Object comicVoices(Req r) {
        User u = user(r);
        Comic c = comic(u, r.integer("generationId", null));
        JsonArray voices = new JsonArray();
        for (Scene s : c.comicSceneGenerations) {
            if (!"done".equals(c.voiceStatus) || s.scriptVoiceUrl == null) continue;
            voices.add(obj("order", s.order, "url", s.scriptVoiceUrl,
                    "premiumBlock", voices.size() > 0 && !u.premium && u.remainingOnetimeGen <= 0));
        }
        return obj("generationId", c.id, "scriptVoices", voices, "status", c.voiceStatus);
    }

    /** Showcase voices are spoken on first request (per language) and then kept as files. */
    Object showcaseVoices(Req r) throws IOException {
        JsonObject sc;
        synchronized (this) {
            user(r);
            sc = findShowcase(r.integer("comicShowcaseId", null));
        }
        JsonArray voices = new JsonArray();
        for (JsonElement e : sc.getAsJsonArray("comicScenes")) {
            int order = e.getAsJsonObject().get("order").getAsInt();
            String name = "showcase-" + sc.get("id").getAsInt() + "-" + order + "-" + r.language + ".wav";
            File file = new File(mediaDir, name);
            if (!file.isFile()) {
                File tmp = new File(mediaDir, name + "." + Thread.currentThread().getId() + ".tmp");
                MediaMaker.speech(spokenLines(e.getAsJsonObject().get("script").getAsString()), r.language, order, tmp);
                Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            voices.add(obj("order", order, "url", "media/" + name, "premiumBlock", false));
        }
        return obj("generationId", sc.get("id"), "scriptVoices", voices, "status", "done");
    }

    /** The quoted lines of a 'Name: "line"' script, or the text without speaker labels. */
    static String spokenLines(String script) {
        List<String> lines = new ArrayList<>();
        Matcher m = Pattern.compile("\"([^\"]+)\"").matcher(script);
        while (m.find()) lines.add(m.group(1));
        return lines.isEmpty() ? script.replaceAll("(?m)^[A-Za-z ]+:\\s*", "") : String.join(" ", lines);
    }

    // ---------------------------------------------------------------- showcases

    /** Costs the DOWNLOAD_COMIC lightning, as the app shows (free for a premium user); 400 when credits are short. */
    synchronized Object unlockShowcase(Req r) {
        User u = user(r);
        int id = r.integer("comicShowcaseId", null);
        findShowcase(id);
        if (u.unlockedShowcases.contains(id)) return true;
        if (!u.premium) spend(u, cost("DOWNLOAD_COMIC"), BAD_REQUEST, "unlock this comic", null);
        u.unlockedShowcases.add(id);
        return true;
    }

    synchronized Object increaseShowcaseView(Req r) {
        User u = user(r);
        int id = r.pathInt(0);
        findShowcase(id);
        store.showcaseViews.merge(id, 1L, Long::sum);
        return actions(0, u.userId, id, 0, showcaseViews(id));
    }

    private JsonObject showcase(User u, JsonObject source) {
        JsonObject s = source.deepCopy();
        int id = s.get("id").getAsInt();
        s.addProperty("unlocked", u.unlockedShowcases.contains(id));
        s.addProperty("views", showcaseViews(id));
        return s;
    }

    private long showcaseViews(int id) {
        return findShowcase(id).get("views").getAsLong() + store.showcaseViews.getOrDefault(id, 0L);
    }

    private JsonObject findShowcase(int id) {
        JsonObject s = find(data.getAsJsonArray("comicShowcases"), "id", String.valueOf(id));
        if (s == null) throw bad("Comic showcase " + id + " does not exist.");
        return s;
    }

    // ---------------------------------------------------------------- contests

    /** The contest always runs: it covers the lengthDays-long window (from 1970) holding today. */
    synchronized Object contestMasterdata(Req r) {
        User u = user(r);
        JsonObject src = data.getAsJsonObject("contest");
        long length = src.get("lengthDays").getAsLong();
        long start = Math.floorDiv(LocalDate.now(ZoneOffset.UTC).toEpochDay(), length) * length;
        JsonObject contest = obj("id", src.get("id"), "name", src.get("name"), "order", src.get("order"),
                "description", src.get("description"),
                "startDate", Instant.ofEpochSecond(start * 86400).toString(),
                "endDate", Instant.ofEpochSecond((start + length) * 86400 - 1).toString(),
                "active", true, "imageUrl", src.get("imageUrl"), "rewards", src.get("rewards"));
        JsonArray pending = new JsonArray();
        for (ContestEntry e : ranking()) {
            if (e.authorId.equals(u.userId) && !e.claimedReward && !u.claimedContests.contains(e.contestId)
                    && rewardFor(e) > 0) pending.add(contestComic(e, u));
        }
        return obj("contest", contest, "comicsPendingRewards", pending, "totalUsers", store.users.size());
    }

    /** New comics (newest first), rankings (by likes) or the caller's own entries (newest first). */
    synchronized Object contestComics(Req r, String which) {
        User u = user(r);
        contestId(r.pathInt(0));
        List<ContestEntry> list = which.equals("rankings") ? ranking() : shownEntries();
        if (which.equals("mine")) list.removeIf(e -> !e.authorId.equals(u.userId));
        if (!which.equals("rankings")) list.sort(Comparator.comparingInt((ContestEntry e) -> e.id).reversed());
        return page(r, list, e -> contestComic(e, u));
    }

    /** Adds the best reward among the user's ranked comics, once per contest; else 400. */
    synchronized Object claimReward(Req r) {
        User u = user(r);
        int contestId = contestId(r.pathInt(0));
        if (u.claimedContests.contains(contestId)) throw bad("You already claimed this contest's reward.");
        List<ContestEntry> mine = ranking();
        mine.removeIf(e -> !e.authorId.equals(u.userId));
        int best = mine.stream().mapToInt(this::rewardFor).max().orElse(0);
        if (best == 0) throw bad("None of your comics is on a reward rank.");
        u.remainingOnetimeGen += best;
        u.claimedContests.add(contestId);
        for (ContestEntry e : mine) e.claimedReward = true;
        return u.remainingOnetimeGen;
    }

    /** Like, or take the like back when this user already liked the comic. */
    synchronized Object toggleLike(Req r) {
        User u = user(r);
        int contestId = contestId(r.pathInt(0));
        ContestEntry e = store.contestEntries.get(r.pathInt(1));
        if (e == null || e.contestId != contestId) throw bad("This contest comic does not exist.");
        if (!e.likedBy.remove(u.userId)) e.likedBy.add(u.userId);
        return actions(e.contestId, u.userId, 0, e.likedBy.size(), e.views);
    }

    /** The app sends the comic's (script's) id: the contest entry holding that comic counts the view. */
    synchronized Object increaseComicView(Req r) {
        User u = user(r);
        ContestEntry e = store.contestEntries.values().stream().filter(x -> x.comicId == r.pathInt(0)).findFirst().orElse(null);
        if (e == null) throw bad("This comic is in no contest.");
        e.views++;
        return actions(e.contestId, u.userId, 0, e.likedBy.size(), e.views);
    }

    /**
     * Other players' entries from data.json's contest.entries, so a new user finds a running
     * contest with comics in it. Each is added once per store (its author is "contest-seed-N");
     * its likes come from that many other players.
     */
    private void seedContest() {
        JsonArray entries = data.getAsJsonObject("contest").getAsJsonArray("entries");
        for (int i = 0; entries != null && i < entries.size(); i++) {
            JsonObject src = entries.get(i).getAsJsonObject();
            String authorId = "contest-seed-" + (i + 1);
            if (store.users.containsKey(authorId)) continue;
            User a = new User();
            a.userId = authorId;
            a.username = src.get("author").getAsString();
            store.users.put(authorId, a);
            Comic c = new Comic();
            c.id = store.nextComicId++;
            c.userId = authorId;
            c.prompt = src.get("prompt").getAsString();
            c.promptHash = hash(c.prompt);
            c.comicName = src.get("comicName").getAsString();
            c.platform = c.model = "GEMINI";
            c.type = "COMIC";
            c.lastStep = 4;
            c.createdAt = System.currentTimeMillis();
            for (JsonElement se : src.getAsJsonArray("scenes")) {
                JsonObject so = se.getAsJsonObject();
                Scene s = new Scene();
                s.generationId = c.id;
                s.order = c.comicSceneGenerations.size() + 1;
                s.title = so.get("title").getAsString();
                s.script = so.get("script").getAsString();
                s.scenePrompt = s.part = s.voiceText = so.get("script").getAsString();
                s.sceneImageUrls = new ArrayList<>(List.of(so.get("image").getAsString()));
                c.comicSceneGenerations.add(s);
            }
            store.comics.put(c.id, c);
            ContestEntry e = new ContestEntry();
            e.id = store.nextEntryId++;
            e.contestId = contestId();
            e.comicId = c.id;
            e.authorId = authorId;
            e.createdAt = c.createdAt;
            e.views = src.get("views").getAsLong();
            for (int k = 1; k <= src.get("likes").getAsInt(); k++) e.likedBy.add("contest-seed-fan-" + k);
            store.contestEntries.put(e.id, e);
        }
    }

    /** The id of the one contest, after checking that {@code id} (when given) is that contest. */
    private int contestId(Integer... id) {
        int contestId = data.getAsJsonObject("contest").get("id").getAsInt();
        if (id.length > 0 && id[0] != contestId) throw bad("Contest " + id[0] + " does not exist.");
        return contestId;
    }

    /** Entries whose comic has pictures: the app draws each entry's first scene picture. */
    private List<ContestEntry> shownEntries() {
        List<ContestEntry> list = new ArrayList<>();
        for (ContestEntry e : store.contestEntries.values()) {
            Comic c = store.comics.get(e.comicId);
            if (e.contestId == contestId() && c != null && !c.comicSceneGenerations.isEmpty()
                    && !c.comicSceneGenerations.get(0).sceneImageUrls.isEmpty()) list.add(e);
        }
        return list;
    }

    /** Most likes first, then most views, then the earliest entry. */
    private List<ContestEntry> ranking() {
        List<ContestEntry> list = shownEntries();
        list.sort(Comparator.comparingInt((ContestEntry e) -> -e.likedBy.size())
                .thenComparingLong(e -> -e.views).thenComparingInt(e -> e.id));
        return list;
    }

    private int rewardFor(ContestEntry e) {
        JsonObject reward = find(data.getAsJsonObject("contest").getAsJsonArray("rewards"), "rank", String.valueOf(ranking().indexOf(e) + 1));
        return reward == null ? 0 : reward.get("rewardAmount").getAsInt();
    }

    private JsonObject contestComic(ContestEntry e, User viewer) {
        Comic c = store.comics.get(e.comicId);
        User a = store.users.get(e.authorId);
        JsonObject author = obj("id", e.authorId, "packageName", rules.get("packageName"),
                "username", a == null || a.username == null ? "User Name" : a.username,
                "profileImage", a == null || a.profileImage == null ? "" : a.profileImage);
        return obj("id", e.id, "contestId", e.contestId, "author", author, "comic", c, "likes", e.likedBy.size(),
                "views", String.valueOf(e.views), "likedByCurrentUser", e.likedBy.contains(viewer.userId),
                "finalRank", null, "currentRank", ranking().indexOf(e) + 1, "claimedReward", e.claimedReward,
                "model", c.model, "rewardAmount", rewardFor(e));
    }

    private JsonObject actions(int contestId, String userId, int showcaseId, int likes, long views) {
        return obj("contestId", contestId, "userId", userId, "comicShowcaseId", showcaseId, "likes", likes,
                "views", String.valueOf(views));
    }

    // ---------------------------------------------------------------- report, device token

    synchronized Object report(Req r) {
        User u = user(r);
        JsonObject report = r.object();
        String content = text(report, "content");
        if (!List.of("COMIC_REPORT", "COMIC_SHOWCASE_REPORT").contains(text(report, "type"))) throw bad("type must be COMIC_REPORT or COMIC_SHOWCASE_REPORT.");
        if (content == null || content.isBlank() || content.length() > 2000) throw bad("Please describe the problem (up to 2000 characters).");
        intOr(report, "comicGenerationId", 0);
        intOr(report, "sceneOrder", 0);
        report.addProperty("userId", u.userId);
        report.addProperty("at", System.currentTimeMillis());
        store.reports.add(report);
        return true;
    }

    /** Keeps the user's five latest tokens, newest first. */
    synchronized Object registerDeviceToken(Req r) {
        User u = user(r);
        String token = text(r.object(), "deviceToken");
        if (token == null || token.isBlank()) throw new ApiException(BAD_REQUEST, "deviceToken is empty.", false);
        u.deviceTokens.remove(token);
        u.deviceTokens.add(0, token);
        while (u.deviceTokens.size() > 5) u.deviceTokens.remove(5);
        return true;
    }

    // ---------------------------------------------------------------- background work

    /** Marks the scene as processing and draws its pictures after {@code slot} work delays. */
    private void startImages(Comic c, Scene s, int slot) {
        s.isProcessing = true;
        s.imageGenerationFailed = false;
        later(delayMs * slot, () -> renderScene(c, s));
    }

    /** Three pictures, each of its own colour; colours never repeat within a comic. */
    private void renderScene(Comic c, Scene s) {
        double seed = (c.id * 0.1373 + c.characterChoice.stream().mapToInt(Integer::intValue).sum() * 0.05) % 1.0;
        List<String> urls = new ArrayList<>();
        List<SceneImage> objects = new ArrayList<>();
        try {
            for (int i = 0; i < IMAGES_PER_SCENE; i++) {
                int k = c.imageCounter++;
                String name = "img-c" + c.id + "-s" + s.order + "-" + k + ".png";
                writePng(name, MediaMaker.seriesColour(seed, k));
                SceneImage o = new SceneImage();
                o.id = store.nextMediaId++;
                o.url = "media/" + name;
                o.active = true;
                o.selected = i == 0;
                urls.add(o.url);
                objects.add(o);
            }
            s.sceneImageUrls = urls;
            s.sceneImageObjects = objects;
            s.selectedImage = 0;
        } catch (IOException e) {                                  // failed: give the lightning back
            s.imageGenerationFailed = true;
            store.users.get(c.userId).remainingOnetimeGen += cost("COMIC_IMAGE_GENERATION");
        }
        s.isProcessing = false;
        c.lastStep = Math.max(c.lastStep, 3);
        if (allImagesDone(c) && c.lastStep < 4) {
            c.lastStep = 4;
            c.totalCreatedTime = (int) ((System.currentTimeMillis() - c.createdAt) / 1000);
        }
    }

    /** Fills the two candidates one after the other, as the app's poller expects. */
    private void scheduleCharacters(Comic c, CharacterSet set) {
        for (CharacterImage ci : set.characterImages) {
            later(delayMs * (ci.index + 1), () -> {
                if (c.character != set || !ci.urls.isEmpty()) return;
                for (int k = 0; k < IMAGES_PER_CHARACTER; k++) {
                    String name = "char-c" + c.id + "-" + ci.uuid.substring(0, 8) + "-" + k + ".png";
                    try {
                        writePng(name, MediaMaker.seriesColour((c.id * 0.291 + ci.index * 0.5) % 1.0, k));
                        ci.urls.add("media/" + name);
                    } catch (IOException e) {
                        ci.blocked = true;
                    }
                }
                ci.isActive = true;
                if (set.characterImages.stream().allMatch(x -> x.isActive)) {
                    set.processing = false;
                    c.characterResult = c.characterPrompts;
                    c.lastStep = Math.max(c.lastStep, 2);
                }
            });
        }
    }

    /** Speaks every scene's voice text outside the lock, then publishes the files at once. */
    private void scheduleVoices(Comic c) {
        c.voiceStatus = "processing";
        int run = ++c.voiceRun;
        Map<Integer, String> texts = new LinkedHashMap<>();
        for (Scene s : c.comicSceneGenerations) texts.put(s.order, s.voiceText != null ? s.voiceText : spokenLines(s.script));
        String lang = c.language;
        worker.schedule(() -> {
            Map<Integer, String> urls = new HashMap<>();
            for (Map.Entry<Integer, String> t : texts.entrySet()) {
                String name = "voice-c" + c.id + "-s" + t.getKey() + "-r" + run + ".wav";
                try {
                    MediaMaker.speech(t.getValue(), lang, t.getKey(), new File(mediaDir, name));
                    urls.put(t.getKey(), "media/" + name);
                } catch (IOException e) {
                    System.err.println("comic stub: voice failed: " + e);
                }
            }
            synchronized (this) {
                if (c.voiceRun != run) return;
                for (Scene s : c.comicSceneGenerations) s.scriptVoiceUrl = urls.get(s.order);
                c.voiceStatus = "done";
                save();
            }
        }, delayMs, TimeUnit.MILLISECONDS);
    }

    private void later(long delay, Runnable work) {
        worker.schedule(() -> {
            synchronized (this) {
                try {
                    work.run();
                } catch (RuntimeException e) {
                    System.err.println("comic stub: background work failed: " + e);
                }
                save();
            }
        }, delay, TimeUnit.MILLISECONDS);
    }

    /** After a restart, work that was under way when the server stopped is done again. */
    private void resumeUnfinishedWork() {
        for (Comic c : store.comics.values()) {
            int slot = 1;
            for (Scene s : c.comicSceneGenerations) if (s.isProcessing) startImages(c, s, slot++);
            if (c.character != null && c.character.processing) scheduleCharacters(c, c.character);
            if ("processing".equals(c.voiceStatus)) scheduleVoices(c);
        }
    }

    private void writePng(String name, int rgb) throws IOException {
        Files.write(new File(mediaDir, name).toPath(), MediaMaker.solidPng(rgb));
    }

    // ---------------------------------------------------------------- helpers

    /** The caller's user, created with rules.startingLightning on first sight; counters reset daily. */
    private User user(Req r) {
        User u = store.users.computeIfAbsent(r.userId, id -> {
            User n = new User();
            n.userId = id;
            n.remainingOnetimeGen = rule("startingLightning");
            return n;
        });
        u.language = r.language;
        String today = LocalDate.now(ZoneOffset.UTC).toString();
        if (!today.equals(u.day)) {
            u.day = today;
            u.comicGeneratedCountToday = u.videoGeneratedCountToday = u.freeComicGenCountToday = u.norvaLorGenCountToday = 0;
        }
        return u;
    }

    private Comic comic(User u, int id) {
        Comic c = store.comics.get(id);
        if (c == null || !c.userId.equals(u.userId)) throw bad("Comic " + id + " does not exist.");
        return c;
    }

    private static Scene scene(Comic c, int order) {
        for (Scene s : c.comicSceneGenerations) if (s.order == order) return s;
        throw bad("Scene " + order + " does not exist in this comic.");
    }

    private static boolean allImagesDone(Comic c) {
        return c.comicSceneGenerations.stream().noneMatch(s -> s.sceneImageUrls.isEmpty());
    }

    private int rule(String key) {
        return rules.get(key).getAsInt();
    }

    /** Cost of an action from data.json's lightningSubtracts, or null when the type is unknown. */
    private Integer cost(String type) {
        JsonObject c = find(data.getAsJsonObject("masterdata").getAsJsonArray("lightningSubtracts"), "type", type);
        return c == null ? null : c.get("value").getAsInt();
    }

    /** Takes lightning (subscription bucket first for a premium user) or fails with failCode. */
    private static void spend(User u, int cost, int failCode, String what, Object failData) {
        int available = u.remainingOnetimeGen + (u.premium ? u.remainingSubGen : 0);
        if (available < cost) {
            throw new ApiException(failCode, "Not enough lightning to " + what + ": it costs " + cost
                    + " and you have " + available + ".", failData);
        }
        int fromSub = u.premium ? Math.min(cost, u.remainingSubGen) : 0;
        u.remainingSubGen -= fromSub;
        u.remainingOnetimeGen -= cost - fromSub;
    }

    /** The element of a data.json list whose key has the given value, or null. */
    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        return null;
    }

    /** A PageResponse; the app's first page is 1. */
    private <T> JsonObject page(Req r, List<T> items, Function<T, JsonElement> toJson) {
        int page = Math.max(1, r.integer("page", 1)), size = Math.max(1, Math.min(100, r.integer("size", 20)));
        JsonArray content = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) content.add(toJson.apply(items.get(i)));
        return obj("content", content, "totalPages", (items.size() + size - 1) / size, "totalElements", items.size(),
                "size", size, "number", page);
    }

    /** A JSON object from key, value pairs; values go through the response Gson. */
    private JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement j ? j.deepCopy() : out.toJsonTree(v));
        }
        return o;
    }

    static long nextDayResetMillis() {
        return LocalDate.now(ZoneOffset.UTC).plusDays(1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int intOr(JsonObject o, String key, int fallback) {
        JsonElement e = o.get(key);
        try {
            return e == null || e.isJsonNull() ? fallback : e.getAsInt();
        } catch (RuntimeException ex) {
            throw bad(key + " must be a number.");
        }
    }

    static String imageExtension(byte[] b) {
        if (b.length > 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "png";
        if (b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) return "jpg";
        if (b.length > 12 && b[0] == 'R' && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P') return "webp";
        return null;
    }

    static String hash(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
