// Build step run by pom.xml (antrun, generate-sources): the part of an Android build that Maven lacks.
// Puts the classes of each AAR in target/aars on the class path (target/classes), compiles the app's
// resources with the AARs' resources through Debian's aapt into target/resources.ap_, writes R for the
// app and for each library package into the copied sources, and tells Robolectric where they are.
// Usage: java AndroidPrep.java <project dir> <target dir> <framework-res.apk>
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

public class AndroidPrep {
    // Debian's aapt and framework-res are Android 10 (API 29): newer folders and attributes are left out.
    static final int MAX_API = 29;
    /**
     * The pattern also takes the whitespace before the attribute, so cutting it leaves the rest of
     * the tag as it was.
     */
    static final Pattern NEWER_ATTR = Pattern.compile(
            "\\s+(android|app):(lStar)=\"[^\"]*\"");
    /**
     * DOTALL together with the lazy .*? lets a macro body span lines while ending at its own
     * closing tag. Both this form and the self-closing form are cut only after sanitizeAll has
     * read their values.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\b[^>]*>.*?</macro>|<macro\\b[^>]*/>", Pattern.DOTALL);
    /**
     * Removes the whole style item, value included, not just the attribute name.
     */
    static final Pattern ITEM_NEWER = Pattern.compile(
            "<item name=\"android:(lStar)\"[^>]*>[^<]*</item>");

    /**
     * Arguments go in this order: project dir, target dir, framework-res path. The steps must run
     * in order: unpack, merge manifests, aapt, rewrite R, write the Robolectric config, since each
     * uses the previous one's output.
     */
    public static void main(String[] args) throws Exception {
        Path project = Paths.get(args[0]), target = Paths.get(args[1]);
        String frameworkRes = args[2];
        Path classes = target.resolve("classes"), aarRes = target.resolve("aar-res");
        Files.createDirectories(classes);
        List<String> resDirs = new ArrayList<>(), packages = new ArrayList<>();
        File[] aars = target.resolve("aars").toFile().listFiles((d, n) -> n.endsWith(".aar"));
        // Sorting fixes the unpack order, so when two AARs hold the same class path the later name
        // wins on every run. It also fixes the -S order handed to aapt.
        Arrays.sort(aars);
        boolean fresh = false;
        for (File aar : aars) {
            Path stamp = aarRes.resolve(aar.getName().replaceAll("\\.aar$", "")).resolve(".done");
            // One stale AAR is enough to redo every AAR. For example, a stamp at 1000 ms and an
            // AAR modified at 2000 ms sets fresh.
            fresh |= !Files.exists(stamp) || Files.getLastModifiedTime(stamp).toMillis() < aar.lastModified();
        }
        if (fresh) {
            // Macros are defined in one library's values and used in others': unpack all, then rewrite all.
            for (File aar : aars) unpackAar(aar, aarRes.resolve(aar.getName().replaceAll("\\.aar$", "")), classes);
            sanitizeAll(aarRes);
            // Stamps are written only after sanitizeAll finishes, so a run that throws earlier
            // leaves them stale and the next run redoes everything.
            for (File aar : aars) Files.writeString(aarRes.resolve(aar.getName().replaceAll("\\.aar$", "")).resolve(".done"), "");
        }
        for (File aar : aars) {
            Path out = aarRes.resolve(aar.getName().replaceAll("\\.aar$", ""));
            if (Files.isDirectory(out.resolve("res"))) resDirs.add(out.resolve("res").toString());
            Path manifest = out.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                // The package comes from the first package="..." found by a regex, not from an XML
                // parse. A package is listed once, and only if its AAR has resources, so libraries
                // without res get no R.
                if (m.find() && !packages.contains(m.group(1)) && Files.isDirectory(out.resolve("res"))) packages.add(m.group(1));
            }
        }

        Path merged = target.resolve("merged/AndroidManifest.xml");
        // The merged file is used both as aapt's -M input and as Robolectric's manifest.
        mergeManifests(project.resolve("src/main/AndroidManifest.xml"), aarRes, merged);

        // -m writes R under package folders in src-main. --auto-add-overlay lets later -S folders
        // add resources the first one lacks. With several -S folders, aapt lets the leftmost match
        // win, so the app's own res overrides the libraries'.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", merged.toString(),
                "-I", frameworkRes,
                "-J", target.resolve("src-main").toString(),
                "-F", target.resolve("resources.ap_").toString(),
                "--extra-packages", "app",
                "-S", project.resolve("src/main/res").toString()));
        for (String dir : resDirs) { cmd.add("-S"); cmd.add(dir); }
        if (Files.isDirectory(project.resolve("src/main/assets"))) {
            cmd.add("-A"); cmd.add(project.resolve("src/main/assets").toString());
        }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO sends aapt's output to the build log. A non-zero exit stops the run before any
        // R.java is changed.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // Styleable indices of the attributes left out above point at their app-namespace twins.
        for (String pkg : List.of("com.ralledor.comiforge", "app")) {
            Path r = target.resolve("src-main").resolve(pkg.replace('.', '/')).resolve("R.java");
            String java = Files.readString(r);
            // For example, Foo_lStar = 3 leads to the field Foo_android_lStar = 3 being added.
            Matcher m = Pattern.compile("public static final int (\\w+)_(lStar) = (\\d+);").matcher(java);
            StringBuilder extra = new StringBuilder();
            while (m.find()) {
                String field = m.group(1) + "_android_" + m.group(2);
                // The contains check skips fields aapt already wrote, or that an earlier pass
                // added.
                if (!java.contains(" " + field + " =")) extra.append("        public static final int ").append(field).append(" = ").append(m.group(3)).append(";\n");
            }
            String head = "public static final class styleable {";
            int at = java.indexOf(head) + head.length();
            // The new fields go straight after the opening brace of the styleable class.
            java = java.substring(0, at) + "\n" + extra + java.substring(at);
            // Each library's R is the app's R under the library's package: its classes extend the app's.
            if (pkg.equals("app")) { Files.writeString(r, java); continue; }
            // Only the nested class declarations lose final, so library R classes can extend them.
            // Their fields stay static final constants.
            Files.writeString(r, java.replaceAll("public static final class (\\w+) \\{", "public static class $1 {"));
            List<String> types = new ArrayList<>();
            // The class names are read from java before final was removed, so this pattern still
            // finds them.
            Matcher t = Pattern.compile("public static final class (\\w+) \\{").matcher(java);
            while (t.find()) types.add(t.group(1));
            // This runs only for the app's package, because the "app" pass continues above.
            // Library code that uses lib.R.id.x gets the app's constant through inheritance.
            for (String lib : packages) {
                StringBuilder src = new StringBuilder("package " + lib + ";\n\npublic final class R {\n");
                for (String type : types) src.append("    public static final class ").append(type)
                        .append(" extends com.ralledor.comiforge.R.").append(type).append(" {}\n");
                Path libR = target.resolve("src-main").resolve(lib.replace('.', '/')).resolve("R.java");
                Files.createDirectories(libR.getParent());
                Files.writeString(libR, src.append("}\n").toString());
            }
        }

        // Robolectric reads this file from the class path. The three keys point it to the merged
        // manifest, the compiled resources, and the package whose R it uses.
        Path config = classes.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config,
                "android_merged_manifest=" + merged + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=com.ralledor.comiforge\n");
    }

    static final String ANDROID = "http://schemas.android.com/apk/res/android";

    /**
     * The libraries' components and permissions join the app's manifest, as Android's manifest merger
     * does: an element named twice gets the children (meta-data) of both; tools: attributes are dropped.
     */
    static void mergeManifests(Path appManifest, Path aarRes, Path out) throws Exception {
        var factory = DocumentBuilderFactory.newInstance();
        // Namespace awareness is what makes getAttributeNS and the tools namespace check in
        // dropTools work.
        factory.setNamespaceAware(true);
        Document app = factory.newDocumentBuilder().parse(appManifest.toFile());
        Element manifest = app.getDocumentElement();
        Element application = (Element) manifest.getElementsByTagName("application").item(0);
        String pkg = manifest.getAttribute("package");
        // Only aar-res folders whose matching .aar is still in target/aars are merged, so folders
        // left over from removed AARs are skipped.
        File[] libs = aarRes.toFile().listFiles(d -> new File(aarRes.getParent().resolve("aars").toFile(), d.getName() + ".aar").isFile());
        Arrays.sort(libs);
        for (File lib : libs) {
            File f = new File(lib, "AndroidManifest.xml");
            if (!f.exists()) continue;
            // ${applicationId} is replaced by the app's package before parsing, so the placeholder
            // never reaches aapt.
            String text = Files.readString(f.toPath()).replace("${applicationId}", pkg);
            Document doc = factory.newDocumentBuilder().parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
            for (Node n : children(doc.getDocumentElement())) {
                // Permissions are inserted before the application element. Top-level elements
                // other than uses-permission and application are not merged.
                if (n.getNodeName().equals("uses-permission")) merge(app, manifest, (Element) n, application);
                if (!n.getNodeName().equals("application")) continue;
                for (Node c : children((Element) n)) merge(app, application, (Element) c, null);
            }
        }
        Files.createDirectories(out.getParent());
        var transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        transformer.transform(new DOMSource(app), new StreamResult(out.toFile()));
    }

    /**
     * The list is a snapshot of element children only, so merge can insert into the parent while
     * it loops over it.
     */
    static List<Node> children(Element e) {
        List<Node> list = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) list.add(n);
        return list;
    }

    static void merge(Document app, Element parent, Element element, Node before) {
        // An element without android:name never matches an existing one, so it is always copied,
        // even if it repeats.
        String name = element.getAttributeNS(ANDROID, "name");
        for (Node existing : children(parent)) {
            Element e = (Element) existing;
            if (e.getTagName().equals(element.getTagName()) && !name.isEmpty() && name.equals(e.getAttributeNS(ANDROID, "name"))) {
                // For example, two libraries declaring the same provider leave one provider that
                // holds both sets of meta-data. Matching recurses the same way at every depth.
                for (Node c : children(element)) merge(app, e, (Element) c, null);
                return;
            }
        }
        // importNode makes a deep copy owned by the app document. Only new copies pass through
        // dropTools.
        Element copy = (Element) app.importNode(element, true);
        dropTools(copy);
        parent.insertBefore(copy, before);
    }

    static void dropTools(Element e) {
        NamedNodeMap attributes = e.getAttributes();
        // The loop runs backwards because the NamedNodeMap is live and shrinks as attributes are
        // removed.
        for (int i = attributes.getLength() - 1; i >= 0; i--) {
            Node a = attributes.item(i);
            // This also removes the xmlns:tools declaration, so no tools prefix is left unbound.
            if ("http://schemas.android.com/tools".equals(a.getNamespaceURI()) || a.getNodeName().startsWith("xmlns:tools")) {
                e.removeAttributeNode((Attr) a);
            }
        }
        for (Node c : children(e)) dropTools((Element) c);
    }

    static void unpackAar(File aar, Path out, Path classes) throws IOException {
        try (ZipFile zip = new ZipFile(aar)) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                // Every library's classes go into one shared classes folder. Entries other than
                // jars, the manifest and res/, are ignored.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (InputStream in = zip.getInputStream(e)) { unpackJar(in, classes); }
                } else if (n.equals("AndroidManifest.xml")) {
                    write(out.resolve(n), zip.getInputStream(e).readAllBytes());
                } else if (n.startsWith("res/")) {
                    String folder = n.split("/")[1];
                    // find takes the first -vN in the folder name. For example, values-v31 is
                    // skipped as 31 > 29, while values-night-v8 is kept.
                    Matcher v = Pattern.compile("-v(\\d+)").matcher(folder);
                    if (v.find() && Integer.parseInt(v.group(1)) > MAX_API) continue;
                    write(out.resolve(n), zip.getInputStream(e).readAllBytes());
                }
            }
        }
    }

    static void sanitizeAll(Path aarRes) throws IOException {
        List<Path> xmls;
        try (var walk = Files.walk(aarRes)) {
            // Only XML files under a res folder are read, so the AAR manifests are left alone.
            xmls = walk.filter(f -> f.toString().endsWith(".xml") && f.toString().contains("/res/")).toList();
        }
        Map<String, String> macros = new HashMap<>();
        Pattern def = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path f : xmls) {
            Matcher m = def.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : xmls) {
            String xml = Files.readString(f), before = xml;
            xml = MACRO.matcher(xml).replaceAll("");
            // Up to five rounds let a macro whose value names another macro resolve. Unknown names
            // are put back unchanged, and quoteReplacement keeps $ and \ in values literal.
            for (int i = 0; i < 5 && xml.contains("@macro/"); i++) {
                xml = Pattern.compile("@macro/([A-Za-z0-9_]+)").matcher(xml)
                        .replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
            }
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            // For example, <dimen name="x">50%</dimen> becomes an item of type dimen with format
            // fraction holding 50%.
            xml = xml.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            // The format is dropped only when it comes before the name in the tag.
            xml = xml.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:");
            // In layout folders only, @id/ references become @+id/, which declares the id where it
            // is used. The leading quote limits this to attribute values.
            if (f.getParent().getFileName().toString().startsWith("layout")) xml = xml.replace("\"@id/", "\"@+id/");
            xml = ITEM_NEWER.matcher(xml).replaceAll("");
            xml = xml.replaceAll("\\s*<attr name=\"android:(lStar)\"\\s*/>", "");
            xml = NEWER_ATTR.matcher(xml).replaceAll("");
            // Unchanged files are not rewritten.
            if (!xml.equals(before)) Files.writeString(f, xml);
        }
    }

    static void unpackJar(InputStream in, Path classes) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            // The current entry is read to its end, and everything but the jar manifest and
            // module-info lands in the classes folder, resources included. The stream is closed by
            // the caller's try.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")) continue;
            write(classes.resolve(n), jar.readAllBytes());
        }
    }

    static void write(Path file, byte[] data) throws IOException {
        // Missing parent folders are created, and an existing file is overwritten.
        Files.createDirectories(file.getParent());
        Files.write(file, data);
    }
}
