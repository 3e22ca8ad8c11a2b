/*
 * Prepares Android resources for JVM-side tests in one run of main. Each AAR in aars is unpacked
 * into its own folder under aarDir, guarded by a .unpacked stamp. Its jars are copied into
 * classesDir once, guarded by a marker file there, and its non-empty res folder and package name
 * are collected. These feed a single aapt package command that writes the R.java files to genDir
 * and builds the resource APK. The command text is saved next to the APK, so a later run with the
 * same text and no newer input returns early.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step run by Maven (java AarPrep.java key=value ...): unpacks every AAR (classes into the class output folder,
 * res and manifest into aarDir), then runs Debian's aapt to make R.java for the app and each library package and the
 * resource APK that Robolectric reads. aapt runs again only when an input changed.
 */
public class AarPrep {
    static final Pattern PKG = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] a) throws Exception {
        Map<String, String> o = new HashMap<>();
        // Each argument splits at its first '=', so a value may itself hold '=': "a=b=c" gives key
        // a and value "b=c".
        for (String s : a) { int i = s.indexOf('='); o.put(s.substring(0, i), s.substring(i + 1)); }
        Path aarDir = Paths.get(o.get("aarDir")), classes = Paths.get(o.get("classesDir"));
        Path apk = Paths.get(o.get("apk")), gen = Paths.get(o.get("genDir")), manifest = Paths.get(o.get("manifest"));
        String appPkg = match(new String(Files.readAllBytes(manifest), "UTF-8"));
        List<String> aars = new ArrayList<>();
        for (String p : o.getOrDefault("aars", "").split(File.pathSeparator)) if (p.endsWith(".aar")) aars.add(p);
        // Sorted so that the -S order, and with it the saved command text, stays the same whatever
        // order the list came in.
        Collections.sort(aars);
        List<String> resDirs = new ArrayList<>();
        TreeSet<String> pkgs = new TreeSet<>();
        long newest = Math.max(Files.getLastModifiedTime(manifest).toMillis(), new File(o.get("self")).lastModified());
        for (String p : aars) {
            File f = new File(p);
            newest = Math.max(newest, f.lastModified());
            // The AAR path is read as group/artifact/version/file, as in a Maven repository:
            // g/a/v/a-v.aar gives the folder "g-a-v", using only the last folder of the group.
            String v = f.getParentFile().getName(), art = f.getParentFile().getParentFile().getName();
            String grp = f.getParentFile().getParentFile().getParentFile().getName();
            Path dir = aarDir.resolve(grp + "-" + art + "-" + v);
            Path stamp = dir.resolve(".unpacked");
            Path marker = classes.resolve(".aar-classes").resolve(dir.getFileName().toString());
            // Unpack again when the stamp is missing or older than the AAR; deleting the marker
            // afterwards makes the class copy below run too.
            if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).toMillis() < f.lastModified()) {
                unzip(f, dir, n -> n.equals("classes.jar") || n.startsWith("libs/") || n.startsWith("res/") || n.equals("AndroidManifest.xml"));
                rewriteIds(dir.resolve("res"));
                Files.write(stamp, new byte[0]);
                Files.deleteIfExists(marker);
            }
            // The marker lives in classesDir, so cleaning only that folder copies the classes
            // again even when the unpacked folder is current.
            if (!Files.exists(marker)) {
                List<File> jars = new ArrayList<>();
                jars.add(dir.resolve("classes.jar").toFile());
                File[] libs = dir.resolve("libs").toFile().listFiles((d, n) -> n.endsWith(".jar"));
                if (libs != null) jars.addAll(Arrays.asList(libs));
                // Absent jars are skipped, and META-INF entries and module-info.class are kept out
                // of the shared class folder.
                for (File j : jars) if (j.exists()) unzip(j, classes, n -> !n.startsWith("META-INF/") && !n.endsWith("module-info.class"));
                Files.createDirectories(marker.getParent());
                Files.write(marker, new byte[0]);
            }
            // list() is null when res is missing, so only an existing, non-empty res folder goes
            // to aapt.
            String[] kids = dir.resolve("res").toFile().list();
            if (kids != null && kids.length > 0) resDirs.add(dir.resolve("res").toString());
            Path m = dir.resolve("AndroidManifest.xml");
            if (Files.exists(m)) {
                String pk = match(new String(Files.readAllBytes(m), "UTF-8"));
                // The TreeSet drops duplicates and keeps the names sorted; the app's own package
                // is left out.
                if (pk != null && !pk.equals(appPkg)) pkgs.add(pk);
            }
        }
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", o.get("framework"), "-S", o.get("res")));
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
        if (new File(o.get("assets")).isDirectory()) { cmd.add("-A"); cmd.add(o.get("assets")); }
        cmd.addAll(Arrays.asList("-J", gen.toString(), "-F", apk.toString()));
        if (!pkgs.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", pkgs)); }
        newest = Math.max(newest, newestIn(Paths.get(o.get("res"))));
        newest = Math.max(newest, newestIn(Paths.get(o.get("assets"))));
        Path cmdStamp = Paths.get(apk + ".cmd");
        String line = String.join(" ", cmd);
        // aapt is skipped only if the APK and the command stamp exist, the saved text equals this
        // command, the APK is no older than any input and genDir exists; adding an AAR changes the
        // text and forces a run.
        if (Files.exists(apk) && Files.exists(cmdStamp) && new String(Files.readAllBytes(cmdStamp), "UTF-8").equals(line)
                && Files.getLastModifiedTime(apk).toMillis() >= newest && Files.isDirectory(gen)) return;
        // genDir is emptied first so that R.java files of packages no longer listed do not remain.
        deleteTree(gen);
        Files.createDirectories(gen);
        Files.createDirectories(apk.getParent());
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // On failure the stamp is removed so the next run cannot skip aapt; it is written again
        // only after a success.
        if (p.waitFor() != 0) { Files.deleteIfExists(cmdStamp); System.exit(1); }
        // The project keeps its own Manifest.java; aapt's copy would stand twice.
        Files.deleteIfExists(gen.resolve(appPkg.replace('.', '/')).resolve("Manifest.java"));
        Files.write(cmdStamp, line.getBytes("UTF-8"));
    }

    static String match(String s) { Matcher m = PKG.matcher(s); return m.find() ? m.group(1) : null; }

    interface Filter { boolean take(String name); }

    /**
     * Writes each accepted entry to the same relative path under to, replacing any existing file;
     * Files.copy reads only the current entry from the stream.
     */
    static void unzip(File zip, Path to, Filter f) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || !f.take(e.getName())) continue;
                Path out = to.resolve(e.getName());
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** aapt 1 does not know the {@code <id name="x"/>} tag that newer AndroidX values use. */
    static void rewriteIds(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(res, "values*")) {
            for (Path d : ds) try (DirectoryStream<Path> xs = Files.newDirectoryStream(d, "*.xml")) {
                for (Path x : xs) {
                    String s = new String(Files.readAllBytes(x), "UTF-8");
                    // For example, <id name="foo"/> becomes <item type="id" name="foo"/>. Only
                    // .xml files directly inside values* folders are read, and a file is rewritten
                    // only when its text changed.
                    String t = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                    if (!t.equals(s)) Files.write(x, t.getBytes("UTF-8"));
                }
            }
        }
    }

    static long newestIn(Path dir) throws IOException {
        // A missing folder counts as 0, so it never makes the result newer.
        if (!Files.isDirectory(dir)) return 0;
        try (java.util.stream.Stream<Path> s = Files.walk(dir)) {
            // A deleted file changes the folder's time, so folders count too.
            return s.mapToLong(p -> p.toFile().lastModified()).max().orElse(0);
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (java.util.stream.Stream<Path> s = Files.walk(p)) {
            // Reverse path order deletes children before their folder; a failed delete is ignored.
            s.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete());
        }
    }
}
