/*
 * Builds an R.java for each library package whose fields carry the app's resource ids rather than
 * the library's own. The app's R.txt is indexed by resource type and name. Each staged AAR folder
 * that holds an R.txt and a manifest package adds its entries under that package, taking the app's
 * line for the same type and name when there is one and the library's own line otherwise. TreeMaps
 * sort packages, types and names, and one file is written per package at the end.
 */
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Writes the R class of each library from its AAR's R.txt, with the ids that aapt gave the app (its R.txt).
 * Usage: java LibraryR.java <app R.txt> <dir of staged AARs> <java output dir>
 */
public class LibraryR {
    public static void main(String[] args) throws IOException {
        Map<String, String> app = new LinkedHashMap<>();
        for (String line : Files.readAllLines(Path.of(args[0]))) {
            // The limit of 4 keeps a value with spaces, such as an int[] line's brace list, whole
            // in p[3]; shorter lines are skipped.
            String[] p = line.split(" ", 4);
            if (p.length == 4) app.put(p[1] + " " + p[2], line);
        }
        Pattern pkg = Pattern.compile("package=\"([^\"]+)\"");
        Map<String, Map<String, Map<String, String>>> byPackage = new TreeMap<>();
        try (Stream<Path> dirs = Files.list(Path.of(args[1]))) {
            for (Path dir : (Iterable<Path>) dirs.sorted()::iterator) {
                Path rTxt = dir.resolve("R.txt");
                if (!Files.exists(rTxt)) continue;
                Matcher m = pkg.matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                if (!m.find()) continue;
                Map<String, Map<String, String>> types = byPackage.computeIfAbsent(m.group(1), k -> new TreeMap<>());
                for (String line : Files.readAllLines(rTxt)) {
                    String[] p = line.split(" ", 4);
                    if (p.length < 4) continue;
                    String[] own = app.getOrDefault(p[1] + " " + p[2], line).split(" ", 4);
                    // An int[] value gains a space after "{" and stays a Java array initialiser;
                    // other values are copied unchanged.
                    String value = own[0].equals("int[]") ? own[3].replace("{", "{ ").trim() : own[3];
                    types.computeIfAbsent(p[1], k -> new TreeMap<>()).put(p[2], own[0] + " " + value);
                }
            }
        }
        for (Map.Entry<String, Map<String, Map<String, String>>> e : byPackage.entrySet()) {
            StringBuilder out = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, Map<String, String>> type : e.getValue().entrySet()) {
                out.append("  public static final class ").append(type.getKey()).append(" {\n");
                for (Map.Entry<String, String> f : type.getValue().entrySet()) {
                    String[] kv = f.getValue().split(" ", 2);
                    // The fields are not final, so javac does not inline these ids as constants
                    // into classes compiled against this R.
                    out.append("    public static ").append(kv[0]).append(' ').append(f.getKey())
                            .append(" = ").append(kv[1]).append(";\n");
                }
                out.append("  }\n");
            }
            Path file = Path.of(args[2], e.getKey().replace('.', '/'), "R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, out.append("}\n"));
        }
    }
}
