// Stand-in for the Comiforge comic backend, which cannot be had here. This is a test/development
// stub, not a product file.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.*;

/**
 * All server state, saved as one JSON file (store.json) in the store directory; generated media
 * lie next to it in media/. Field names of the nested classes are the app's JSON keys. Fields
 * marked {@code transient} are server-only: the store's Gson saves them (it excludes only static
 * fields), while the response Gson, with Gson's defaults, never sends them to the app.
 */
final class ComicStore {
    /** UserInfo in the app. */
    static final class User {
        String userId;
        int remainingSubGen, maxSubGen, remainingOnetimeGen;
        long subGenResetAt;
        boolean needConvertIapPlan;
        int comicGeneratedCountToday, videoGeneratedCountToday, freeComicGenCountToday, norvaLorGenCountToday;
        String username = "User Name", profileImage;

        transient String day;                 // UTC date the "today" counters belong to
        transient String language;            // the X-LANGUAGE of the user's last request
        transient boolean premium;            // never set: purchases reach the app through billing only
        transient int totalAccesses;
        transient List<String> usedPromotionCodes = new ArrayList<>(), deviceTokens = new ArrayList<>();
        transient Set<Integer> unlockedShowcases = new LinkedHashSet<>(), claimedContests = new LinkedHashSet<>();
        transient List<JsonObject> orders = new ArrayList<>();
    }

    /** ScriptModel in the app. lastStep: 1 script, 2 characters, 3 some pictures, 4 all pictures. */
    static final class Comic {
        int id;
        String userId, promptHash, prompt, revisePrompt, comicName, characterPrompts, characterResult;
        int comicGeneratedCountToday, videoGeneratedCountToday, lastStep;
        boolean blocked, isFreeComic;
        String type, model, platform;
        int totalCreatedTime;                 // seconds from creation until every scene had pictures
        List<Scene> comicSceneGenerations = new ArrayList<>();

        transient long createdAt;
        transient boolean dialogue;
        transient String style, fullStory, language = "en", voiceStatus = "none"; // none, processing, done
        transient List<String> characters = new ArrayList<>();
        transient CharacterSet character;
        transient List<Integer> characterChoice = new ArrayList<>();
        transient int voiceRun, imageCounter;
    }

    /** ScriptModelScene in the app. */
    static final class Scene {
        Integer generationId;
        boolean isProcessing;
        String scenePrompt, script, title;
        int order;
        Integer selectedImage = 0;
        List<String> sceneImageUrls = new ArrayList<>();
        boolean isAds, imageGenerationFailed;
        String scriptVoiceUrl;
        List<SceneImage> sceneImageObjects;

        transient String part, voiceText;     // the part of the prompt it was made from; what is spoken
    }

    /** SceneImageObject in the app. */
    static final class SceneImage {
        int id;
        String url;
        boolean active, selected;
    }

    /** CharacterResponse in the app. */
    static final class CharacterSet {
        long generationId;
        List<CharacterImage> characterImages = new ArrayList<>();
        boolean processing;
    }

    static final class CharacterImage {
        int index;
        String uuid, prompt;
        boolean blocked, isActive;
        int charSelected;
        List<String> urls = new ArrayList<>();
    }

    /** A comic that joined a contest; shown to the app as ContestComic. */
    static final class ContestEntry {
        int id, contestId, comicId;
        String authorId;
        long createdAt, views;
        Set<String> likedBy = new LinkedHashSet<>();
        boolean claimedReward;
    }

    Map<String, User> users = new LinkedHashMap<>();
    Map<Integer, Comic> comics = new LinkedHashMap<>();
    Map<Integer, ContestEntry> contestEntries = new LinkedHashMap<>();
    Map<Integer, Long> showcaseViews = new HashMap<>();
    List<JsonObject> reports = new ArrayList<>();
    int nextComicId = 1, nextEntryId = 1, nextMediaId = 1;

    static ComicStore load(File file, Gson gson) throws IOException {
        ComicStore store = file.isFile() ? gson.fromJson(Files.readString(file.toPath(), StandardCharsets.UTF_8), ComicStore.class) : null;
        return store == null ? new ComicStore() : store;
    }

    /** Writes a temporary file first, so a crash never leaves a half-written store. */
    void save(File file, Gson gson) throws IOException {
        File tmp = new File(file.getParentFile(), file.getName() + ".tmp");
        Files.writeString(tmp.toPath(), gson.toJson(this), StandardCharsets.UTF_8);
        Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }
}
