// Build helper run by Maven (exec-maven-plugin) as a single-file Java program. Maven has no AAR support, so:
//   merge   AARS CLASSES RES   unpacks every AAR's classes.jar and libs/*.jar into CLASSES, its res/ into RES/<aar>/res
//                              (rewritten for aapt 1) and, where it has resources, its package into RES/<aar>/package
//   sources SRC LIST OUT       links every file under SRC that the left-out LIST does not name into OUT
//   aapt    MANIFEST RES LIBRES GEN AP TESTCFG   runs Debian's aapt for the app's R and every library's R, and writes
//                              Robolectric's com/android/tools/test_config.properties under TESTCFG
//   count   SRC LIST FIRST     prints how many of the first commit's source files the build compiles
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidBuild {
    /**
     * An unknown command throws IllegalArgumentException carrying its name; a missing argument
     * fails on the array index.
     */
    public static void main(String[] a) throws Exception {
        switch (a[0]) {
            case "merge" -> merge(Path.of(a[1]), Path.of(a[2]), Path.of(a[3]));
            case "sources" -> sources(Path.of(a[1]), Path.of(a[2]), Path.of(a[3]));
            case "aapt" -> aapt(a);
            case "count" -> count(Path.of(a[1]), Path.of(a[2]), a[3]);
            default -> throw new IllegalArgumentException(a[0]);
        }
    }

    /**
     * Archives are taken in sorted file-name order. Every jar unpacks into the one CLASSES tree
     * and Files.write overwrites, so a class found in two archives keeps the copy from the archive
     * that sorts later.
     */
    static void merge(Path aars, Path classes, Path res) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.list(aars)) { files = s.filter(p -> p.toString().endsWith(".aar")).sorted().toList(); }
        for (Path aar : files) {
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            boolean hasRes = false;
            String pkg = null;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    // Any jar under libs/, at any depth, is unpacked the same way as classes.jar.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(e)) { unjar(in, classes); }
                    } else if (n.startsWith("res/")) {
                        // Keeps the res/ prefix, giving RES/<aar>/res/, the folder the aapt
                        // command adds for each library.
                        Path out = res.resolve(name).resolve(n);
                        Files.createDirectories(out.getParent());
                        byte[] b = zip.getInputStream(e).readAllBytes();
                        // Only XML is rewritten: <id name="x"/> becomes <item name="x"
                        // type="id"/>, and every android:lStar attribute and attr declaration is
                        // removed. Other files are copied byte for byte.
                        if (n.endsWith(".xml")) {
                            String x = new String(b, "UTF-8")
                                .replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item name=\"$1\" type=\"id\"/>")
                                .replaceAll("\\s+android:lStar=\"[^\"]*\"", "")
                                .replaceAll("<attr name=\"android:lStar\"\\s*/>", "");
                            b = x.getBytes("UTF-8");
                        }
                        Files.write(out, b);
                    } else if (n.equals("R.txt")) {
                        // An empty R.txt counts as no resources, so no package file is written for
                        // that archive.
                        hasRes = zip.getInputStream(e).readAllBytes().length > 0;
                    } else if (n.equals("AndroidManifest.xml")) {
                        String m = new String(zip.getInputStream(e).readAllBytes(), "UTF-8");
                        java.util.regex.Matcher mm = java.util.regex.Pattern.compile("package=\"([^\"]+)\"").matcher(m);
                        if (mm.find()) pkg = mm.group(1);
                    }
                }
            }
            // Checked after the loop, since R.txt and the manifest can come in either order inside
            // the archive.
            if (hasRes && pkg != null) {
                Files.createDirectories(res.resolve(name));
                Files.writeString(res.resolve(name).resolve("package"), pkg);
            }
        }
    }

    /**
     * Skips directories, the jar manifest and every module-info.class at any path. Each jar's copy
     * of these would otherwise overwrite another jar's copy in the shared tree.
     */
    static void unjar(InputStream in, Path classes) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")) continue;
            Path out = classes.resolve(n);
            Files.createDirectories(out.getParent());
            Files.write(out, z.readAllBytes());
        }
    }

    /** The left-out list: one entry a line, a path under src/main/java (a folder ends with /), then its reason. */
    static Set<String> leftOut(Path list) throws IOException {
        // Keeps the first word of each line that is not blank and not a # comment, e.g. "ui/Old.kt
        // unused" gives "ui/Old.kt".
        return Files.readAllLines(list).stream().map(String::strip)
            .filter(l -> !l.isEmpty() && !l.startsWith("#")).map(l -> l.split("\\s+", 2)[0]).collect(Collectors.toSet());
    }

    /**
     * For a/b/C.kt the loop checks a/ and then a/b/. A folder entry without its trailing / matches
     * nothing.
     */
    static boolean excluded(String rel, Set<String> out) {
        if (out.contains(rel)) return true;
        for (int i = rel.indexOf('/'); i >= 0; i = rel.indexOf('/', i + 1)) if (out.contains(rel.substring(0, i + 1))) return true;
        return false;
    }

    static List<String> sourceFiles(Path src) throws IOException {
        try (Stream<Path> s = Files.walk(src)) {
            // Separators become /, so the paths compare equal to list entries on any platform.
            return s.filter(Files::isRegularFile).map(p -> src.relativize(p).toString().replace('\\', '/'))
                .filter(r -> r.endsWith(".kt") || r.endsWith(".java")).sorted().toList();
        }
    }

    static void sources(Path src, Path list, Path outDir) throws IOException {
        Set<String> out = leftOut(list);
        // Emptying OUT first leaves no stale links for files that were removed or newly left out.
        // Reverse order deletes children before their folders. Files.walk does not follow links,
        // so only the links are deleted and their targets are untouched.
        if (Files.exists(outDir)) try (Stream<Path> s = Files.walk(outDir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        }
        for (String rel : sourceFiles(src)) {
            if (excluded(rel, out)) continue;
            Path link = outDir.resolve(rel);
            Files.createDirectories(link.getParent());
            // Absolute targets resolve wherever OUT lies relative to SRC.
            Files.createSymbolicLink(link, src.resolve(rel).toAbsolutePath());
        }
    }

    static void count(Path src, Path list, String firstCommit) throws Exception {
        Set<String> out = leftOut(list);
        // Runs git three levels above SRC, which is the repository root when SRC is
        // <root>/src/main/java. Cutting the prefix makes the paths match the form sourceFiles
        // gives.
        Process p = new ProcessBuilder("git", "ls-tree", "-r", "--name-only", firstCommit, "src/main/java/")
            .directory(src.toAbsolutePath().getParent().getParent().getParent().toFile()).start();
        List<String> first = new String(p.getInputStream().readAllBytes()).lines()
            .map(l -> l.substring("src/main/java/".length())).toList();
        // Counts listed files of any extension that still exist and are not left out, e.g. 120
        // listed, 100 present and 10 of those left out prints 90 of 120.
        long n = first.stream().filter(r -> Files.exists(src.resolve(r)) && !excluded(r, out)).count();
        System.out.println("first-commit source files compiled: " + n + " of " + first.size());
    }

    static void aapt(String[] a) throws Exception {
        Path manifest = Path.of(a[1]), appRes = Path.of(a[2]), libRes = Path.of(a[3]), gen = Path.of(a[4]), ap = Path.of(a[5]),
            testCfg = Path.of(a[6]);
        Files.createDirectories(gen);
        Files.createDirectories(ap.getParent());
        // The app's -S comes first, and aapt lets the first directory holding a resource win, so
        // app resources override the libraries' ones. --auto-add-overlay lets libraries add
        // resources the app lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest.toString(),
            "-I", "/usr/share/android-framework-res/framework-res.apk", "-J", gen.toString(), "-F", ap.toString(),
            "-S", appRes.toString()));
        List<String> pkgs = new ArrayList<>();
        List<Path> libs;
        try (Stream<Path> s = Files.list(libRes)) { libs = s.sorted().toList(); }
        for (Path lib : libs) {
            if (Files.isDirectory(lib.resolve("res"))) cmd.addAll(List.of("-S", lib.resolve("res").toString()));
            if (Files.exists(lib.resolve("package"))) pkgs.add(Files.readString(lib.resolve("package")).strip());
        }
        // The TreeSet drops duplicates and sorts, e.g. b.x, a.y, a.y gives a.y:b.x.
        if (!pkgs.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", new TreeSet<>(pkgs))));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit stops before the test config is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        Path cfg = testCfg.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        // Absolute paths let Robolectric find both files whatever the test's working directory is.
        Files.writeString(cfg, "android_resource_apk=" + ap.toAbsolutePath() + "\nandroid_merged_manifest="
            + manifest.toAbsolutePath() + "\nandroid_custom_package=com.cynenix.android\n");
    }
}
