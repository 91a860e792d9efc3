// Build step for Maven (run by exec-maven-plugin in generate-sources): puts the classes of every AAR
// on the class path, compiles the app's and the libraries' resources with Debian's aapt into R and a resource APK,
// and tells Robolectric where they are.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidResources {
    static final String APP_PACKAGE = "com.elmevia.searchbylens";

    /**
     * Expects args[0] to be the build target directory, whose parent is the project root holding
     * src/main, and args[1] to be the framework resource jar passed to aapt with -I. The steps run
     * in order: unpack the AARs, run aapt once, adjust the generated R sources, then write the
     * Robolectric properties.
     */
    public static void main(String[] args) throws Exception {
        Path target = Paths.get(args[0]).toAbsolutePath();
        String frameworkRes = args[1];
        Path root = target.getParent();
        Path classes = target.resolve("classes");
        Files.createDirectories(classes);
        List<Path> libRes = new ArrayList<>();
        Map<Path, String> libPackages = new LinkedHashMap<>();
        try (Stream<Path> aars = Files.list(target.resolve("aars"))) {
            // Sorting fixes the order in which AARs are handled, so a class present in two jars is
            // overwritten the same way each run and the library -S folders reach aapt in a
            // repeatable order.
            for (Path aar : aars.sorted().collect(Collectors.toList())) {
                Path out = target.resolve("aar").resolve(aar.getFileName().toString().replace(".aar", ""));
                // The .done marker is written only after unpacking and rewriting succeed, so a
                // later run skips the finished AAR but redoes a failed one. The res-fixed folder
                // and package below are still collected, so aapt gets the same inputs every run.
                if (!Files.exists(out.resolve(".done"))) {
                    unzip(aar, out);
                    for (Path jar : jarsOf(out)) copyClasses(jar, classes);
                    if (Files.isDirectory(out.resolve("res"))) rewriteResources(out.resolve("res"), out.resolve("res-fixed"));
                    Files.writeString(out.resolve(".done"), "");
                }
                if (Files.isDirectory(out.resolve("res-fixed"))) libRes.add(out.resolve("res-fixed"));
                Path manifest = out.resolve("AndroidManifest.xml");
                if (Files.exists(manifest)) {
                    // Only the first package attribute found counts; a manifest without one gives
                    // the library no R class.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                    if (m.find()) libPackages.put(out, m.group(1));
                }
            }
        }
        Path rDir = target.resolve("generated-sources/r");
        Path assets = root.resolve("src/main/assets");
        // aapt is always given an -A folder, so an empty one under target is used when the project
        // has no assets.
        if (!Files.isDirectory(assets)) { assets = target.resolve("assets"); Files.createDirectories(assets); }
        // -m with -J makes aapt write R.java. --auto-add-overlay lets the library folders add new
        // resources as well as override existing ones.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", root.resolve("src/main/AndroidManifest.xml").toString(), "-S", root.resolve("src/main/res").toString()));
        for (Path r : libRes) { cmd.add("-S"); cmd.add(r.toString()); }
        Files.createDirectories(rDir);
        cmd.addAll(List.of("-A", assets.toString(), "-I", frameworkRes, "-J", rDir.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A nonzero exit stops the build before any R source is edited.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // The TreeSet drops duplicates, since several AARs can declare one package.
        writeRClasses(rDir, new TreeSet<>(libPackages.values()));
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + root.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_merged_assets=" + assets + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order deletes children before their parents, so each directory is empty when
            // it is removed.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    static void unzip(Path zip, Path out) throws IOException {
        deleteTree(out);
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path dest = out.resolve(e.getName()).normalize();
                // Entries whose normalized path falls outside out are skipped, as are directory
                // entries; folders are created from each file's parent.
                if (!dest.startsWith(out) || e.isDirectory()) continue;
                Files.createDirectories(dest.getParent());
                Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static List<Path> jarsOf(Path aar) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(aar.resolve("classes.jar"))) jars.add(aar.resolve("classes.jar"));
        if (Files.isDirectory(aar.resolve("libs"))) try (Stream<Path> s = Files.list(aar.resolve("libs"))) {
            s.filter(f -> f.toString().endsWith(".jar")).forEach(jars::add);
        }
        return jars;
    }

    static void copyClasses(Path jar, Path classes) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                // Manifests, module descriptors and multi-release copies are left out, so one flat
                // folder holds the plain classes of every jar.
                if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
                        || n.startsWith("META-INF/versions/")) continue;
                Path dest = classes.resolve(n).normalize();
                if (!dest.startsWith(classes)) continue;
                Files.createDirectories(dest.getParent());
                Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** The rewrites that aapt 10 needs to read resources written for aapt2. */
    static void rewriteResources(Path res, Path out) throws IOException {
        deleteTree(out);
        Map<String, String> macros = new HashMap<>();
        // DOTALL lets a macro body span lines, and the trailing \s* removes the whitespace after a
        // definition together with it.
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">(.*?)</macro>\\s*", Pattern.DOTALL);
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        // Macros are collected from all XML files first, because a file may use a macro defined in
        // another file.
        for (Path f : files) if (f.toString().endsWith(".xml")) {
            Matcher m = macro.matcher(Files.readString(f, StandardCharsets.UTF_8));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        Pattern version = Pattern.compile("-v(\\d+)(?:-|$)");
        for (Path f : files) {
            String folder = res.relativize(f).getName(0).toString();
            Matcher vm = version.matcher(folder);
            // Folders with an API qualifier of 30 or more are dropped. values-v31 and
            // values-night-v30 are skipped, while values-v29 is kept.
            if (vm.find() && Integer.parseInt(vm.group(1)) >= 30) continue;
            Path dest = out.resolve(res.relativize(f));
            Files.createDirectories(dest.getParent());
            if (!f.toString().endsWith(".xml")) { Files.copy(f, dest); continue; }
            String x = Files.readString(f, StandardCharsets.UTF_8);
            x = macro.matcher(x).replaceAll("");
            // Up to three passes expand macros that refer to other macros up to three levels deep.
            for (int i = 0; i < 3 && x.contains("@macro/"); i++)
                for (Map.Entry<String, String> e : macros.entrySet()) x = x.replace("@macro/" + e.getKey(), e.getValue());
            // Both self-closing and empty <id> elements become the <item type="id"> form.
            x = x.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            x = x.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
            // Together with the next line, this strips format from android: attrs whether it comes
            // before or after the name.
            x = x.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:");
            x = x.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
            x = x.replaceAll("<attr name=\"android:lStar\"\\s*/>", "");
            x = x.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
            // A percent dimen such as <dimen name="x">50%</dimen> becomes <item name="x"
            // type="dimen">50%</item>.
            x = x.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
            // In layout, menu and xml folders each @id/ reference becomes @+id/, so aapt creates
            // the id where it is used.
            if (folder.startsWith("layout") || folder.startsWith("menu") || folder.startsWith("xml")) x = x.replace("=\"@id/", "=\"@+id/");
            Files.writeString(dest, x, StandardCharsets.UTF_8);
        }
    }

    /** Makes the app's R classes open, and gives each library package an R whose classes inherit the app's. */
    static void writeRClasses(Path rDir, Set<String> packages) throws IOException {
        Path appR = rDir.resolve(APP_PACKAGE.replace('.', '/')).resolve("R.java");
        // Removing final from the inner classes lets the library R classes extend them.
        String r = Files.readString(appR).replace("public static final class", "public static class");
        StringBuilder aliases = new StringBuilder();
        // Each styleable index ending in _lStar gets an alias with the same value. For example,
        // Foo_lStar = 3 adds Foo_android_lStar = 3 at the top of the styleable class.
        Matcher lstar = Pattern.compile("public static final int (\\w+)_lStar\\s*=\\s*(\\d+);").matcher(r);
        while (lstar.find()) aliases.append("        public static final int ").append(lstar.group(1))
                .append("_android_lStar = ").append(lstar.group(2)).append(";\n");
        // quoteReplacement keeps any $ or backslash in the aliases from being read as group
        // syntax.
        r = r.replaceFirst("(public static class styleable \\{\\s*\n)", "$1" + Matcher.quoteReplacement(aliases.toString()));
        Files.writeString(appR, r);
        List<String> inner = new ArrayList<>();
        // The inner class names come from the edited app R, so they match what aapt generated.
        Matcher m = Pattern.compile("public static class (\\w+) \\{").matcher(r);
        while (m.find()) inner.add(m.group(1));
        for (String pkg : packages) {
            if (pkg.equals(APP_PACKAGE)) continue;
            StringBuilder b = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            // Each library inner class is an empty subclass, so a reference like pkg.R.id.x
            // resolves through inheritance to the app's value, and all libraries share the app's
            // ids.
            for (String c : inner) b.append("    public static class ").append(c).append(" extends ")
                    .append(APP_PACKAGE).append(".R.").append(c).append(" {}\n");
            b.append("}\n");
            Path f = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, b.toString());
        }
    }
}
