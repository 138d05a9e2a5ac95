// Build step run by Maven (exec-maven-plugin, generate-sources) as `java Prep.java <basedir> <target>`:
// unpacks the AARs that Maven resolved, jetifies the two libraries built against the old support
// library, runs Debian's aapt over the app's and the AARs' resources, writes R for the app and for
// each library package, and points Robolectric at the result (test_config.properties).
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class Prep {
    /**
     * Passed to aapt as -I, so app and library resources can refer to android: attributes and
     * resources.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Libraries whose manifest declares this package get no separate R, since aapt already writes
     * the app's R under it; the same name goes into the Robolectric config as the custom package.
     */
    static final String APP_PACKAGE = "com.dortera.ppjmw";

    public static void main(String[] args) throws Exception {
        // args[0] is the project folder and args[1] the build output folder; fewer than two
        // arguments throws ArrayIndexOutOfBoundsException.
        Path base = Paths.get(args[0]), target = Paths.get(args[1]);
        Path aars = target.resolve("aars"), gen = target.resolve("generated-sources/r");
        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        List<Path> compile = list(aars.resolve("compile.txt"));
        // An AAR on both lists is dropped from the test list, so it is unpacked once, into the
        // main class folder, where tests also see it.
        List<Path> test = new ArrayList<>(list(aars.resolve("test.txt")));
        test.removeAll(compile);

        Path main = base.resolve("src/main");
        // Any change to a file under src/main or to pom.xml raises a timestamp, and any change to
        // either AAR list changes the text, so the stamp no longer matches. Example: touching a
        // layout XML raises the first number.
        String stamp = newest(main) + "|" + newest(base.resolve("pom.xml")) + "|" + compile + test;
        Path stampFile = aars.resolve("stamp");
        // The run is skipped only when the stamp matches and both the unpacked androidx classes
        // and the app's R.java still exist. If either output was wiped while target/aars survived,
        // everything is rebuilt even though the stamp matches.
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp) && Files.isDirectory(classes.resolve("androidx"))
                && Files.exists(gen.resolve("com/dortera/ppjmw/R.java"))) {
            System.out.println("Prep: resources unchanged");
            return;
        }

        List<String> resDirs = new ArrayList<>();
        resDirs.add(main.resolve("res").toString());
        // Keyed by the unpacked folder name, in compile-list order; only AARs carrying both R.txt
        // and a manifest are added.
        Map<String, Path> libraries = new LinkedHashMap<>();
        for (Path aar : compile) {
            // Classes of compile AARs go into target/classes, so both the main and the test
            // compile see them.
            Path dir = unpack(aar, aars, classes);
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) {
                Path fixed = dir.resolve("res-fixed");
                // The rewritten copy, not the original res/, is handed to aapt, and it is listed
                // after the app's res.
                fixRes(res, fixed);
                resDirs.add(fixed.toString());
            }
            if (Files.exists(dir.resolve("R.txt")) && Files.exists(dir.resolve("AndroidManifest.xml"))) {
                libraries.put(dir.getFileName().toString(), dir);
            }
        }
        for (Path aar : test) {
            unpack(aar, aars, testClasses);
        }

        // aapt: the app's resources first, so they take precedence
        deleteTree(gen);
        Files.createDirectories(gen);
        Path apk = target.resolve("resources.ap_");
        // -m makes aapt create the package folders under -J, and --auto-add-overlay lets the later
        // -S folders add resources that the first one lacks instead of failing.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", main.resolve("AndroidManifest.xml").toString()));
        for (String r : resDirs) {
            cmd.add("-S");
            cmd.add(r);
        }
        if (Files.isDirectory(main.resolve("assets"))) {
            cmd.addAll(Arrays.asList("-A", main.resolve("assets").toString()));
        }
        // --output-text-symbols writes R.txt into target/aars, which is read back below as the
        // app's full symbol list.
        cmd.addAll(Arrays.asList("-I", FRAMEWORK, "-J", gen.toString(), "-F", apk.toString(),
                "--output-text-symbols", aars.toString()));
        // inheritIO shows aapt's messages in the Maven log. A non-zero exit throws before the
        // stamp is written, so the next build runs again.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
        // the app's sources hold their own com.dortera.ppjmw.Manifest
        Files.deleteIfExists(gen.resolve("com/dortera/ppjmw/Manifest.java"));

        // R of each library package: the app's ids, limited to the names the library declares
        List<String> appSymbols = Files.readAllLines(aars.resolve("R.txt"));
        // A TreeMap writes the packages in sorted order. Several AARs that share one package merge
        // their name sets into a single R.
        Map<String, Set<String>> packageNames = new TreeMap<>();
        for (Path dir : libraries.values()) {
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            if (pkg == null || pkg.equals(APP_PACKAGE)) {
                continue;
            }
            Set<String> names = packageNames.computeIfAbsent(pkg, k -> new HashSet<>());
            for (String line : Files.readAllLines(dir.resolve("R.txt"))) {
                // R.txt lines look like "int layout item 0x7f0b0001" or "int[] styleable Bar {
                // 0x1, 0x2 }". The limit of 4 keeps an array body whole in f[3], and the key is
                // type plus name, e.g. "layout item".
                String[] f = line.split(" ", 4);
                if (f.length >= 3) {
                    names.add(f[1] + " " + f[2]);
                }
            }
        }
        for (Map.Entry<String, Set<String>> e : packageNames.entrySet()) {
            // Values come from the app's R.txt, not the library's, so library code uses the same
            // ids as the merged resource table.
            writeLibraryR(gen, e.getKey(), e.getValue(), appSymbols);
        }

        // Robolectric's binary resources
        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + main.resolve("AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_merged_assets=" + main.resolve("assets") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
        // Written last, so a failure at any earlier step leaves the old stamp and forces a rerun.
        Files.writeString(stampFile, stamp);
    }

    /**
     * Splits on the platform path separator and keeps only .aar entries. A missing file gives an
     * empty list, and an empty file gives one empty string, which the filter drops.
     */
    static List<Path> list(Path file) throws IOException {
        if (!Files.exists(file)) {
            return new ArrayList<>();
        }
        return Arrays.stream(Files.readString(file).trim().split(File.pathSeparator))
                .filter(s -> s.endsWith(".aar")).map(Paths::get).collect(Collectors.toList());
    }

    /**
     * Walks the path itself and everything under it and returns the largest modification time; a
     * missing path gives 0.
     */
    static long newest(Path path) throws IOException {
        if (!Files.exists(path)) {
            return 0;
        }
        try (Stream<Path> s = Files.walk(path)) {
            return s.mapToLong(f -> f.toFile().lastModified()).max().orElse(0);
        }
    }

    /** Unpacks an AAR and its classes (jetified where needed) into the class folder. */
    static Path unpack(Path aar, Path aars, Path classDir) throws Exception {
        // Strips only a trailing ".aar", e.g. "foo.aar" becomes "foo"; this names the unpack
        // folder and is the prefix tested for jetifying.
        String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
        Path dir = aars.resolve(name);
        // The old unpack is removed so that files dropped from a newer AAR do not linger.
        deleteTree(dir);
        unzip(aar, dir);
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) {
            Path jar = dir.resolve("classes.jar");
            if (name.startsWith("arouter-api") || name.startsWith("refresh-")) {
                Path out = dir.resolve("classes-jetified.jar");
                Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                        false, false, true, false, false, null);
                // The transformed jar replaces classes.jar in the list to unpack; the original
                // stays in dir untouched.
                processor.transform(Collections.singleton(new FileMapping(jar.toFile(), out.toFile())), true);
                jar = out;
            }
            jars.add(jar);
        }
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                s.filter(f -> f.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        // Entries overwrite existing files, so a class present in both classes.jar and a libs jar
        // ends up as the libs copy, and later AARs overwrite earlier ones.
        for (Path jar : jars) {
            unzip(jar, classDir);
        }
        return dir;
    }

    static void unzip(Path zip, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = to.resolve(e.getName()).normalize();
                // Directory entries need no work because parents are created per file. META-INF is
                // skipped, so manifests and signature files of different jars never land in the
                // class folder.
                if (e.isDirectory() || e.getName().startsWith("META-INF/")) {
                    continue;
                }
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Copies a library's res/, rewriting what Debian's aapt 1 rejects. */
    static void fixRes(Path res, Path fixed) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String folder = f.getParent().getFileName().toString();
                if (folder.startsWith("navigation")) {
                    continue;
                }
                Path out = fixed.resolve(res.relativize(f).toString());
                Files.createDirectories(out.getParent());
                if (!f.toString().endsWith(".xml")) {
                    Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
                    continue;
                }
                String xml = Files.readString(f, StandardCharsets.UTF_8);
                if (folder.startsWith("values")) {
                    xml = xml.replaceAll("<id\\s+name=", "<item type=\"id\" name=");
                    xml = xml.replaceAll("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                    xml = xml.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
                } else {
                    xml = xml.replace("\"@id/", "\"@+id/");
                }
                Files.writeString(out, xml, StandardCharsets.UTF_8);
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        // A regex over the raw manifest text takes the first package="..." found, without parsing
        // XML; it returns null when there is none.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /**
     * Groups the matching app symbols by type into nested classes, sorted by the TreeMap. Lines
     * with fewer than four fields are skipped. An int[] value gets "new int[]" in front, so "int[]
     * styleable Bar { 0x1, 0x2 }" becomes "public static int[] Bar = new int[]{ 0x1, 0x2 };".
     */
    static void writeLibraryR(Path gen, String pkg, Set<String> names, List<String> appSymbols) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : appSymbols) {
            String[] f = line.split(" ", 4);
            if (f.length < 4 || !names.contains(f[1] + " " + f[2])) {
                continue;
            }
            String value = f[0].equals("int[]") ? "new int[]" + f[3] : f[3];
            types.computeIfAbsent(f[1], k -> new StringBuilder())
                    .append("        public static ").append(f[0]).append(' ').append(f[2]).append(" = ").append(value).append(";\n");
        }
        StringBuilder out = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
            out.append("    public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("    }\n");
        }
        out.append("}\n");
        Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, out.toString());
    }

    /**
     * Reverse order visits children before their folders, so each folder is already empty when it
     * is deleted; a missing folder is a no-op.
     */
    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) {
            return;
        }
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) {
                Files.delete(f);
            }
        }
    }
}
