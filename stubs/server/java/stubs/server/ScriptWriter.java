// Stand-in for the Comiforge comic backend, which cannot be had here. This is a test/development
// stub, not a product file.
package stubs.server;

import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Writes a comic script from the user's prompt, the way the real backend's language model would,
 * but with plain rules: the prompt is split into parts (sentences), each part becomes one scene,
 * and the scene's caption, dialogue and image prompt are derived from that part.
 */
final class ScriptWriter {
    private static final Set<String> STOP = Set.of(
            "a", "an", "the", "and", "or", "but", "then", "so", "of", "in", "on", "at", "to", "for",
            "with", "from", "by", "into", "onto", "over", "under", "after", "before", "when", "while",
            "is", "are", "was", "were", "be", "been", "it", "its", "this", "that", "these", "those",
            "he", "she", "they", "we", "i", "you", "his", "her", "their", "our", "my", "your", "him",
            "them", "us", "me", "one", "day", "once", "upon", "time", "suddenly", "finally", "later",
            "meanwhile", "there", "here", "where", "who", "what", "why", "how", "all", "some", "very",
            "not", "no", "yes", "has", "have", "had", "will", "would", "can", "could", "as", "if", "inside",
            "outside", "now", "next", "soon", "first", "last", "together", "everyone", "nobody", "someone",
            "tonight", "today", "tomorrow", "yesterday", "still", "again", "also", "even", "just", "only");
    private static final Pattern NAME = Pattern.compile("\\b[A-Z][a-z]{1,20}\\b(,?)");

    private ScriptWriter() {}

    /** Sentences of the prompt without end punctuation; with clauses also split at commas. */
    static List<String> parts(String prompt, boolean clauses) {
        List<String> parts = new ArrayList<>();
        String carry = "";                                  // clauses under three words join the next one
        for (String s : prompt.split(clauses ? "(?<=[.!?;,])\\s+|[\\r\\n]+" : "(?<=[.!?;])\\s+|[\\r\\n]+")) {
            String p = carry + s.trim().replaceAll("[.!?;,]+$", "").replaceFirst("(?i)^(and|but|then|so)\\s+", "").trim();
            carry = clauses && p.split("\\s+").length < 3 ? p + ", " : "";
            if (!p.isBlank() && carry.isEmpty()) parts.add(Character.toUpperCase(p.charAt(0)) + p.substring(1));
        }
        if (!carry.isBlank()) parts.add(carry.substring(0, carry.length() - 2));
        return parts;
    }

    /** Exactly {@code count} parts: neighbours merged, or clauses split, or the story continued. */
    static List<String> fit(String prompt, int count) {
        List<String> parts = parts(prompt, false);
        if (parts.size() < count) parts = parts(prompt, true);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count && parts.size() > count; i++) {
            out.add(String.join(". ", parts.subList(i * parts.size() / count, (i + 1) * parts.size() / count)));
        }
        if (out.isEmpty()) out.addAll(parts);
        for (int i = 0; out.size() < count; i++) {
            String p = parts.get(i % parts.size()), head = p.split("\\s+")[0].toLowerCase(Locale.ROOT);
            out.add("Later, they all remember how " + (STOP.contains(head) ? head + p.substring(head.length()) : p));
        }
        return out;
    }

    /** Capitalised words that are not common words nor a sentence opener with a comma ("Inside,"). */
    static List<String> characters(String prompt) {
        Set<String> names = new LinkedHashSet<>();
        Matcher m = NAME.matcher(prompt);
        while (m.find() && names.size() < 4) {
            String word = m.group().replace(",", ""), before = prompt.substring(0, m.start()).trim();
            boolean opener = before.isEmpty() || before.matches("(?s).*[.!?;]$");
            if (!STOP.contains(word.toLowerCase(Locale.ROOT)) && !(opener && !m.group(1).isEmpty())) names.add(word);
        }
        return new ArrayList<>(names);
    }

    /** The part without its opening name and verb ("Mia finds a map" -> "a map"). */
    static String keyPhrase(String part) {
        String[] w = part.split("\\s+");
        String first = w[0].replaceAll("[^A-Za-z]", "");
        boolean named = first.matches("[A-Z][a-z]+") && !STOP.contains(first.toLowerCase(Locale.ROOT));
        String phrase = named && w.length >= 4 ? String.join(" ", Arrays.asList(w).subList(2, w.length)) : part;
        String head = phrase.split("\\s+")[0].toLowerCase(Locale.ROOT).replaceAll("[^a-z]", "");
        return STOP.contains(head) ? Character.toLowerCase(phrase.charAt(0)) + phrase.substring(1) : phrase;
    }

    static List<String> contentWords(String text) {
        List<String> words = new ArrayList<>();
        for (String w : text.split("[^\\p{L}\\p{N}']+")) if (w.length() > 2 && !STOP.contains(w.toLowerCase(Locale.ROOT))) words.add(w);
        return words;
    }

    static String titleCase(List<String> words, int max) {
        StringJoiner sj = new StringJoiner(" ");
        for (String w : words.subList(0, Math.min(max, words.size()))) sj.add(Character.toUpperCase(w.charAt(0)) + w.substring(1));
        return sj.toString();
    }

    static String comicName(String firstPart, List<String> cast) {
        List<String> words = contentWords(keyPhrase(firstPart));
        words.removeAll(cast);
        if (!cast.isEmpty() && !words.isEmpty()) return cast.get(0) + " and the " + titleCase(words, 2);
        String title = titleCase(contentWords(firstPart), 2);
        return title.isEmpty() ? "Untitled Comic" : "The " + title;
    }

    static String characterPrompts(List<String> cast) {
        String[] roles = {"lead character", "companion", "rival", "mentor"};
        StringJoiner sj = new StringJoiner("; ");
        for (int i = 0; i < cast.size(); i++) sj.add(cast.get(i) + ": " + roles[i % roles.length]);
        return sj.toString();
    }

    static String sceneTitle(int order, String part) {
        String title = titleCase(contentWords(keyPhrase(part)), 4);
        return "Scene " + order + ": " + (title.isEmpty() ? "Untitled" : title);
    }

    static String scenePrompt(String style, int order, int total, String part, List<String> cast) {
        List<String> here = new ArrayList<>(cast);
        here.removeIf(c -> !part.contains(c));
        return style + " comic panel " + order + " of " + total + ": " + part + "."
                + (here.isEmpty() ? "" : " Characters: " + String.join(", ", here) + ".");
    }

    /**
     * The spoken lines of a scene as [speaker, line] pairs. The speaker is the name that opens the
     * part, else the lead; the next character of the cast answers.
     */
    static List<String[]> dialogue(int order, String part, List<String> cast) {
        String speaker = cast.isEmpty() ? "Hero" : cast.get(0);
        for (String c : cast) if (part.startsWith(c + " ")) speaker = c;
        String[] openers = {"Look, %s!", "I can't believe it: %s.", "Stay close, %s... we can handle this.", "So it comes to this: %s."};
        String[] replies = {"Right behind you, %s!", "Careful, %s.", "Whatever happens, %s, we do it together.", "Then let's finish it, %s."};
        List<String[]> lines = new ArrayList<>();
        lines.add(new String[] {speaker, String.format(openers[(order - 1) % 4], keyPhrase(part))});
        for (String other : cast) {
            if (!other.equals(speaker)) {
                lines.add(new String[] {other, String.format(replies[(order - 1) % 4], speaker)});
                break;
            }
        }
        return lines;
    }

    /** The scene's script: caption plus dialogue, or the caption alone when dialogue is off. */
    static String script(int order, String part, List<String> cast, boolean withDialogue) {
        if (!withDialogue) return part + ".";
        StringBuilder sb = new StringBuilder("Narrator: ").append(part).append('.');
        for (String[] l : dialogue(order, part, cast)) sb.append('\n').append(l[0]).append(": \"").append(l[1]).append('"');
        return sb.toString();
    }

    /** What the scene's voice says: the dialogue lines, or the caption when dialogue is off. */
    static String voiceText(int order, String part, List<String> cast, boolean withDialogue) {
        if (!withDialogue) return part + ".";
        StringJoiner sj = new StringJoiner(" ");
        for (String[] l : dialogue(order, part, cast)) sj.add(l[1]);
        return sj.toString();
    }

    /** Prose version of the comic as HTML (the app shows it with Html.fromHtml), one paragraph per scene. */
    static String fullStory(ComicStore.Comic c) {
        StringBuilder sb = new StringBuilder("<h3>").append(html(c.comicName)).append("</h3>");
        for (ComicStore.Scene s : c.comicSceneGenerations) {
            sb.append("<p>").append(html(s.part)).append('.');
            if (c.dialogue) {
                for (String[] l : dialogue(s.order, s.part, c.characters)) sb.append(" &quot;").append(html(l[1])).append("&quot; said ").append(html(l[0])).append('.');
            }
            sb.append("</p>");
        }
        return sb.append("<p>The End.</p>").toString();
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
