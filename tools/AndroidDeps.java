// Resolves AndroidX (Gradle-published) dependency graphs the way Gradle does
// (highest requested version wins, KMP roots redirected to their -android/-jvm
// variant, AAR vs JAR from <packaging>) and writes a flat, pinned dependency
// list into pom.xml between the markers
//   <!-- android-deps:begin -->  and  <!-- android-deps:end -->
// Usage: java tools/AndroidDeps.java android-deps.txt pom.xml
// android-deps.txt lines: "<scope> <groupId>:<artifactId>:<version>", scope = compile|test
// POMs are read from ~/.m2 (or -Dmaven.repo.local); missing ones are fetched with mvn dependency:get.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import javax.xml.parsers.*;
import org.w3c.dom.*;

public class AndroidDeps {
  static final Path LOCAL = Paths.get(System.getProperty("maven.repo.local",
      System.getProperty("user.home") + "/.m2/repository"));

  record Dep(String ga, String version, Set<String> excl) {}
  static class Pom { String packaging = "jar"; List<Dep> deps = new ArrayList<>(); List<Dep> constraints = new ArrayList<>(); String redirect; }
  static final Map<String, Pom> poms = new HashMap<>();

  static Path pomPath(String ga, String v) {
    String[] p = ga.split(":");
    return LOCAL.resolve(p[0].replace('.', '/')).resolve(p[1]).resolve(v).resolve(p[1] + "-" + v + ".pom");
  }

  static Pom pom(String ga, String v) throws Exception {
    String key = ga + ":" + v;
    Pom cached = poms.get(key);
    if (cached != null) return cached;
    Path f = pomPath(ga, v);
    if (!Files.exists(f)) {   // let Maven fetch the POM from the registry it is set up for
      Process p = new ProcessBuilder("mvn", "-q", "dependency:get", "-Dtransitive=false",
          "-Dmaven.repo.local=" + LOCAL, "-Dartifact=" + ga + ":" + v + ":pom").inheritIO().start();
      if (p.waitFor() != 0 || !Files.exists(f)) throw new IOException("no POM for " + ga + ":" + v);
    }
    Document d = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f.toFile());
    Element root = d.getDocumentElement();
    Pom pom = new Pom();
    for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (!(n instanceof Element e)) continue;
      if (e.getTagName().equals("packaging")) pom.packaging = e.getTextContent().trim();
      Element depsEl = null;
      boolean constraint = false;
      if (e.getTagName().equals("dependencies")) depsEl = e;
      if (e.getTagName().equals("dependencyManagement")) {   // Gradle constraints (version alignment)
        for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling())
          if (c instanceof Element ce && ce.getTagName().equals("dependencies")) depsEl = ce;
        constraint = true;
      }
      if (depsEl != null) {
        for (Node m = depsEl.getFirstChild(); m != null; m = m.getNextSibling()) {
          if (!(m instanceof Element de)) continue;
          String g = text(de, "groupId"), a = text(de, "artifactId"), ver = text(de, "version");
          String scope = text(de, "scope"), opt = text(de, "optional");
          if ("test".equals(scope) || "provided".equals(scope) || "system".equals(scope) || "true".equals(opt)) continue;
          if (g == null || a == null) continue;
          if ("pom".equals(text(de, "type"))) continue;
          if (ver != null) ver = ver.replaceAll("^[\\[(]([^,\\])]*).*$", "$1");
          if (ver == null || ver.isEmpty() || ver.contains("$") || ver.equals("unspecified")) ver = null;
          String dga = g + ":" + a;
          Set<String> excl = new HashSet<>();
          for (Node x = de.getFirstChild(); x != null; x = x.getNextSibling())
            if (x instanceof Element xe && xe.getTagName().equals("exclusions"))
              for (Node y = xe.getFirstChild(); y != null; y = y.getNextSibling())
                if (y instanceof Element ye) excl.add(text(ye, "groupId") + ":" + text(ye, "artifactId"));
          if (constraint) { if (ver != null) pom.constraints.add(new Dep(dga, ver, excl)); continue; }
          if (g.equals(ga.split(":")[0]) && (a.equals(ga.split(":")[1] + "-android") || a.equals(ga.split(":")[1] + "-jvm"))) {
            if (pom.redirect == null || a.endsWith("-android")) pom.redirect = dga;
          }
          pom.deps.add(new Dep(dga, ver, excl));
        }
      }
    }
    poms.put(key, pom);
    return pom;
  }

  static String text(Element e, String tag) {
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof Element c && c.getTagName().equals(tag)) return c.getTextContent().trim();
    return null;
  }

  // version comparison: numeric parts, then qualifier (none > rc > beta > alpha > dev)
  static int cmp(String a, String b) {
    String[] pa = a.split("-", 2), pb = b.split("-", 2);
    String[] na = pa[0].split("\\."), nb = pb[0].split("\\.");
    for (int i = 0; i < Math.max(na.length, nb.length); i++) {
      long x = i < na.length ? num(na[i]) : 0, y = i < nb.length ? num(nb[i]) : 0;
      if (x != y) return Long.compare(x, y);
    }
    return Integer.compare(q(pa.length > 1 ? pa[1] : ""), q(pb.length > 1 ? pb[1] : "")) != 0
        ? Integer.compare(q(pa.length > 1 ? pa[1] : ""), q(pb.length > 1 ? pb[1] : ""))
        : (pa.length > 1 && pb.length > 1 ? pa[1].compareTo(pb[1]) : 0);
  }
  static long num(String s) { try { return Long.parseLong(s.replaceAll("\\D.*", "")); } catch (Exception e) { return 0; } }
  static int q(String s) {
    s = s.toLowerCase();
    if (s.isEmpty()) return 5;
    if (s.startsWith("rc")) return 4;
    if (s.startsWith("beta")) return 3;
    if (s.startsWith("alpha")) return 2;
    return 1;
  }

  static boolean excluded(Set<String> excl, String ga) {
    String[] c = ga.split(":");
    for (String x : excl) {
      String[] e = x.split(":");
      if ((e[0].equals("*") || e[0].equals(c[0])) && (e[1].equals("*") || e[1].equals(c[1]))) return true;
    }
    return false;
  }

  // Gradle-like resolution: fixpoint of "max requested version" (edges and constraints of the
  // selected versions); exclusions are applied along each path. Returns only modules reached by edges.
  static Map<String, String> resolve(Map<String, String> roots) throws Exception {
    Map<String, String> sel = new TreeMap<>(roots);
    for (int iter = 0; iter < 50; iter++) {
      Map<String, String> req = new TreeMap<>(roots);
      Set<String> reached = new TreeSet<>(roots.keySet());
      record State(String ga, Set<String> excl) {}
      Deque<State> q = new ArrayDeque<>();
      for (String r : roots.keySet()) q.add(new State(r, Set.of()));
      Set<State> seen = new HashSet<>();
      while (!q.isEmpty()) {
        State st = q.poll();
        if (!seen.add(st)) continue;
        String v = sel.get(st.ga());
        if (v == null) continue;
        Pom p = pom(st.ga(), v);
        for (Dep c : p.constraints) req.merge(c.ga(), c.version(), (x, y) -> cmp(x, y) >= 0 ? x : y);
        for (Dep d : p.deps) {
          if (excluded(st.excl(), d.ga())) continue;
          if (d.version() != null) req.merge(d.ga(), d.version(), (x, y) -> cmp(x, y) >= 0 ? x : y);
          reached.add(d.ga());
          Set<String> ex = new TreeSet<>(st.excl());
          ex.addAll(d.excl());
          q.add(new State(d.ga(), ex));
        }
      }
      req.keySet().retainAll(reached);
      if (req.equals(sel)) return sel;
      sel = req;
    }
    throw new IllegalStateException("no fixpoint");
  }

  public static void main(String[] args) throws Exception {
    Map<String, String> main = new LinkedHashMap<>(), all = new LinkedHashMap<>();
    for (String line : Files.readAllLines(Paths.get(args[0]))) {
      line = line.replaceAll("#.*", "").trim();
      if (line.isEmpty()) continue;
      String[] sc = line.split("\\s+");
      String[] c = sc[1].split(":");
      String ga = c[0] + ":" + c[1];
      if (sc[0].equals("compile")) main.put(ga, c[2]);
      all.put(ga, c[2]);
    }
    Map<String, String> mainSel = resolve(main), allSel = resolve(all);
    StringBuilder out = new StringBuilder();
    out.append("<!-- android-deps:begin (generated by: java tools/AndroidDeps.java android-deps.txt pom.xml; do not edit) -->\n");
    int n = 0;
    for (Map.Entry<String, String> e : allSel.entrySet()) {
      String ga = e.getKey(), v = e.getValue();
      Pom p = pom(ga, v);
      if (p.redirect != null) continue;                       // KMP root: its -android/-jvm variant is listed instead
      if (p.packaging.equals("pom")) continue;
      String[] c = ga.split(":");
      boolean test = !mainSel.containsKey(ga);
      boolean androidx = true; // every entry: the graph is resolved here, Maven does no transitive work
      out.append("    <dependency><groupId>").append(c[0]).append("</groupId><artifactId>").append(c[1])
         .append("</artifactId><version>").append(v).append("</version>");
      if (p.packaging.equals("aar")) out.append("<type>aar</type>");
      if (test) out.append("<scope>test</scope>");
      if (androidx) out.append("<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>");
      out.append("</dependency>\n");
      n++;
    }
    out.append("    <!-- android-deps:end -->");
    if (args.length > 1) {
      Path pomFile = Paths.get(args[1]);
      String s = Files.readString(pomFile);
      Matcher m = Pattern.compile("<!-- android-deps:begin.*?<!-- android-deps:end -->", Pattern.DOTALL).matcher(s);
      if (!m.find()) throw new IllegalStateException("markers not found in " + pomFile);
      Files.writeString(pomFile, s.substring(0, m.start()) + out + s.substring(m.end()));
      System.err.println("wrote " + n + " dependencies into " + pomFile);
    } else {
      System.out.println(out);
    }
  }
}
