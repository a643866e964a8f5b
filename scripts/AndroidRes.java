// Android resource step for the plain-Maven build. Run by exec-maven-plugin as a JDK
// single-file program:  java scripts/AndroidRes.java <basedir> <buildDir>
//   (-Daapt=/path/to/aapt  -DframeworkRes=/path/to/framework-res.apk to override the Debian defaults)
//
//  1. explodes every AAR that maven-dependency-plugin copied to <buildDir>/aar:
//     classes.jar -> <buildDir>/classes (so kotlinc/javac/surefire see it; META-INF/*.kotlin_module kept),
//     res/ -> <buildDir>/aar-res/<name>/res, rewritten so that aapt v1 + API 29 framework-res can link it;
//     test-only AARs (<buildDir>/aar-test, e.g. androidx.test:monitor) -> classes into <buildDir>/test-classes
//  2. if src/main/res/values/public.xml does not exist, copies the app res to <buildDir>/app-res and
//     generates public.xml (+ id declarations) from the checked-in R.java so aapt assigns exactly its ids
//  3. runs Debian's aapt (v1) once over app res + all library res (app first = highest priority),
//     producing <buildDir>/resources.ap_ and R.java for every library package that has resources
//  4. deletes aapt's R for the app package (the checked-in R.java wins)
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidRes {
  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  static final Pattern PKG = Pattern.compile("package=\"([^\"]+)\"");
  // values-v31+, color-v34 ... : only used on API 31+ and full of API 31+ symbols unknown to API 29 framework-res
  static final Pattern NEW_API_DIR = Pattern.compile(".*-v(3[1-9]|[4-9][0-9])$");

  public static void main(String[] args) throws Exception {
    Path base = Paths.get(args[0]).toAbsolutePath(), build = Paths.get(args[1]).toAbsolutePath();
    String aapt = System.getProperty("aapt", "aapt");
    String framework = System.getProperty("frameworkRes", "/usr/share/android-framework-res/framework-res.apk");
    Path classes = build.resolve("classes"), resOut = build.resolve("aar-res"), gen = build.resolve("generated-sources/aapt");
    deleteTree(resOut); deleteTree(gen);
    Files.createDirectories(classes); Files.createDirectories(resOut); Files.createDirectories(gen);

    List<Path> aars;
    try (Stream<Path> s = Files.list(build.resolve("aar"))) {
      aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
    // Library priority for aapt overlays: higher-level libraries first (like AGP's dependency order).
    List<String> first = List.of("material", "appcompat", "appcompat-resources");
    aars.sort(Comparator.comparingInt((Path p) -> { int i = first.indexOf(name(p)); return i < 0 ? first.size() : i; }).thenComparing(Path::toString));

    // pass 1: explode, collect macros
    Map<String, String> macros = new HashMap<>();
    Set<String> rPackages = new TreeSet<>();
    List<Path> resDirs = new ArrayList<>();
    for (Path aar : aars) {
      Path out = resOut.resolve(name(aar));
      String manifest = null; boolean hasSymbols = false;
      try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(aar))) {
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
          String n = e.getName();
          if (e.isDirectory()) continue;
          if (n.equals("classes.jar")) unzipClasses(zin.readAllBytes(), classes);
          else if (n.equals("AndroidManifest.xml")) manifest = new String(zin.readAllBytes(), StandardCharsets.UTF_8);
          else if (n.equals("R.txt")) hasSymbols = zin.readAllBytes().length > 0;
          else if (n.startsWith("res/")) {
            String dir = n.split("/")[1];
            if (NEW_API_DIR.matcher(dir).matches()) continue;
            Path f = out.resolve(n); Files.createDirectories(f.getParent());
            Files.write(f, zin.readAllBytes());
            if (dir.startsWith("values") && n.endsWith(".xml")) {
              Matcher m = MACRO.matcher(Files.readString(f));
              while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
          }
        }
      }
      if (Files.isDirectory(out.resolve("res"))) resDirs.add(out.resolve("res"));
      if (hasSymbols && manifest != null) { Matcher m = PKG.matcher(manifest); if (m.find()) rPackages.add(m.group(1)); }
    }
    // test-only AARs (androidx.test:monitor etc. pulled in by Robolectric): classes only, onto the test class path
    Path testAars = build.resolve("aar-test");
    if (Files.isDirectory(testAars)) {
      Set<String> mainNames = aars.stream().map(AndroidRes::name).collect(Collectors.toSet());
      try (Stream<Path> s = Files.list(testAars)) {
        for (Path aar : s.filter(q -> q.toString().endsWith(".aar") && !mainNames.contains(name(q))).collect(Collectors.toList())) {
          try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; )
              if (e.getName().equals("classes.jar")) unzipClasses(zin.readAllBytes(), build.resolve("test-classes"));
          }
        }
      }
    }
    // pass 2: rewrite XML so that aapt v1 accepts it
    for (Path res : resDirs) {
      try (Stream<Path> s = Files.walk(res)) {
        for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
          String x = Files.readString(f), y = rewrite(x, macros, f.getParent().getFileName().toString().startsWith("values"));
          if (!x.equals(y)) Files.writeString(f, y);
        }
      }
    }

    // app res: if the project has no hand-written public.xml, pin every id of the checked-in R.java
    String appPackage = readAppPackage(base.resolve("src/main/AndroidManifest.xml"));
    Path appRes = base.resolve("src/main/res");
    Path checkedInR = base.resolve("src/main/java").resolve(appPackage.replace('.', '/')).resolve("R.java");
    if (Files.exists(checkedInR) && !Files.exists(appRes.resolve("values/public.xml"))) {
      Path merged = build.resolve("app-res");
      deleteTree(merged);
      copyTree(appRes, merged);
      pinIds(checkedInR, appRes, merged.resolve("values"));
      appRes = merged;
    }

    // aapt
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "--auto-add-overlay", "--no-crunch", "-m",
        "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
        "-I", framework,
        "-F", build.resolve("resources.ap_").toString(),
        "-J", gen.toString(),
        "-S", appRes.toString()));
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    rPackages.remove(appPackage);
    if (!rPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", rPackages)); }
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));

    // app R: the checked-in one wins
    Files.deleteIfExists(gen.resolve(appPackage.replace('.', '/')).resolve("R.java"));
    // androidx.core reads R.styleable.ColorStateListItem_android_lStar, which cannot exist with API 29 framework-res
    try (Stream<Path> s = Files.walk(gen)) {
      for (Path f : s.filter(q -> q.getFileName().toString().equals("R.java")).collect(Collectors.toList())) {
        String x = Files.readString(f);
        if (x.contains("ColorStateListItem_lStar") && !x.contains("ColorStateListItem_android_lStar"))
          Files.writeString(f, x.replaceFirst("(public static final int ColorStateListItem_lStar\\s*=\\s*(\\d+);)",
              "$1\n    public static final int ColorStateListItem_android_lStar = $2;"));
      }
    }
    System.out.println("[android-res] " + aars.size() + " AARs, " + resDirs.size() + " res dirs, R for " + rPackages.size() + " packages, " + macros.size() + " macros inlined");
  }

  /** Writes values/public.xml (+ ids.xml) so that aapt v1 gives each resource the app ships the id of R.java. */
  static void pinIds(Path rJava, Path appRes, Path valuesOut) throws IOException {
    // "type/R field name" -> resource name ('.' in style names becomes '_' in R), for the resources that exist
    Map<String, String> names = new HashMap<>();
    Pattern value = Pattern.compile("<(string|color|dimen|style|plurals|bool|integer|string-array|integer-array|array|item)\\s[^>]*?name=\"([^\"]+)\"([^>]*)>");
    Pattern itemType = Pattern.compile("type=\"(\\w+)\"");
    try (Stream<Path> s = Files.walk(appRes)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        String dir = f.getParent().getFileName().toString().replaceAll("-.*$", "");
        if (!dir.equals("values")) {
          String n = f.getFileName().toString().replaceAll("\\..*$", "");
          names.put(dir + "/" + n, n);
          continue;
        }
        Matcher m = value.matcher(Files.readString(f));
        while (m.find()) {
          String type = m.group(1);
          if (type.equals("item")) {
            Matcher t = itemType.matcher(m.group(0));
            if (!t.find()) continue;
            type = t.group(1);
          }
          if (type.endsWith("array")) type = "array";
          names.putIfAbsent(type + "/" + m.group(2).replace('.', '_'), m.group(2));
        }
      }
    }
    StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- generated from R.java -->\n<resources>\n");
    StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    Pattern cls = Pattern.compile("class\\s+(\\w+)\\s*\\{"), field = Pattern.compile("static\\s+(?:final\\s+)?int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");
    String type = null;
    for (String line : Files.readAllLines(rJava)) {
      Matcher c = cls.matcher(line);
      if (c.find()) { type = c.group(1); continue; }
      Matcher f = field.matcher(line);
      if (type == null || type.equals("styleable") || type.equals("R") || !f.find()) continue;
      long id = f.group(2).startsWith("0x") ? Long.parseLong(f.group(2).substring(2), 16) : Long.parseLong(f.group(2));
      String name = type.equals("id") ? f.group(1) : names.get(type + "/" + f.group(1));
      if (name == null) continue; // not shipped
      pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
      if (type.equals("id")) ids.append(String.format("  <item type=\"id\" name=\"%s\"/>%n", name));
    }
    Files.createDirectories(valuesOut);
    Files.writeString(valuesOut.resolve("public.xml"), pub.append("</resources>\n").toString());
    Files.writeString(valuesOut.resolve("zz_pinned_ids.xml"), ids.append("</resources>\n").toString());
  }

  static void copyTree(Path from, Path to) throws IOException {
    try (Stream<Path> s = Files.walk(from)) {
      for (Path p : s.collect(Collectors.toList())) {
        Path t = to.resolve(from.relativize(p).toString());
        if (Files.isDirectory(p)) Files.createDirectories(t); else Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static String rewrite(String x, Map<String, String> macros, boolean values) {
    if (values) {
      x = MACRO.matcher(x).replaceAll("");
      // aapt2-only shorthand <id name="x"/> -> <item type="id" name="x"/>
      x = x.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
      // aapt v1 only accepts fractions in <item type="dimen">
      x = x.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
      // aapt v1 refuses to re-declare the format of framework attrs inside declare-styleable
      x = x.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"android:([^\"]+)\"", "<attr name=\"android:$1\"");
      // API 31 attr, unknown to API 29 framework-res (see R.java alias above)
      x = x.replaceAll("<attr\\s+name=\"android:lStar\"\\s*/>", "");
    } else {
      // aapt v1 does not resolve forward references to ids declared later with @+id
      x = x.replace("\"@id/", "\"@+id/");
    }
    for (int i = 0; i < 5 && x.contains("@macro/"); i++) {
      Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(x);
      StringBuilder sb = new StringBuilder();
      while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
      m.appendTail(sb); x = sb.toString();
    }
    return x;
  }

  static void unzipClasses(byte[] jar, Path dest) throws IOException {
    try (ZipInputStream zin = new ZipInputStream(new ByteArrayInputStream(jar))) {
      for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
        // keep META-INF/*.kotlin_module: kotlinc needs it to see top-level functions (isVisible, execSQL, ...)
        if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF")) continue;
        Path f = dest.resolve(e.getName()).normalize();
        if (!f.startsWith(dest)) continue;
        Files.createDirectories(f.getParent());
        if (e.getName().startsWith("META-INF/services/") && Files.exists(f))
          Files.write(f, zin.readAllBytes(), StandardOpenOption.APPEND);
        else Files.write(f, zin.readAllBytes());
      }
    }
  }

  static String readAppPackage(Path manifest) throws IOException {
    Matcher m = PKG.matcher(Files.readString(manifest));
    if (!m.find()) throw new IllegalStateException("no package in " + manifest);
    return m.group(1);
  }

  static String name(Path aar) { return aar.getFileName().toString().replaceAll("\\.aar$", ""); }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) { for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q); }
  }
}
