#!/usr/bin/env bash
# Run by Maven in generate-sources (exec-maven-plugin), after maven-dependency-plugin has listed
# the resolved AAR files in $BUILD_DIR/aars/{main,test}.list. It
#   1. unpacks each AAR and puts its classes.jar (+ libs/*.jar) contents into target/classes
#      (test-scope AARs: target/test-classes), so that kotlinc, javac, surefire and exec see them;
#   2. makes the AAR resources digestible for Debian's aapt (Android 10), then runs aapt once over
#      the app's res + all AAR res: the app's R.java, R.txt and the resource APK that Robolectric loads;
#   3. writes an R class for each AAR package that has resources (fields taken from the AAR's R.txt,
#      values from the app's R.txt -- what the Android Gradle plugin does);
#   4. writes com/android/tools/test_config.properties for Robolectric.
# Needs: bash, unzip, perl, aapt, and framework-res.apk (Debian packages aapt, android-framework-res).
#   0. links src/main/java into target/build-src, less the files that pom.xml's build.excluded names.
# Env (set in pom.xml): APP_PACKAGE EXTRA_PACKAGES BUILD_EXCLUDED FRAMEWORK_RES BUILD_DIR SRC_MAIN M2_REPO
set -euo pipefail
: "${APP_PACKAGE:?}" "${FRAMEWORK_RES:?}" "${BUILD_DIR:?}" "${SRC_MAIN:?}" "${M2_REPO:?}"
B="$BUILD_DIR"

# ---- 0. the sources in the build ------------------------------------------------------------------
rm -rf "$B/build-src"; mkdir -p "$B/build-src"
cp -rs "$SRC_MAIN/java/." "$B/build-src/"
n=0
while read -r f; do
  [ -n "$f" ] || continue
  [ -e "$SRC_MAIN/java/$f" ] || { echo "android-prepare: build.excluded names a missing file: $f" >&2; exit 1; }
  rm -f "$B/build-src/$f"; n=$((n + 1))
done <<< "$(printf '%s\n' "${BUILD_EXCLUDED:-}" | sed 's/^[[:space:]]*//; s/[[:space:]]*$//')"
echo "android-prepare: $(find "$B/build-src" -name '*.kt' -o -name '*.java' | wc -l) source files in the build, $n left out"
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

# ---- 1. explode AARs; classes into the output directories ---------------------------------------
# $B/aars/{main,test}.list: the resolved AAR files, ':'-separated (maven-dependency-plugin build-classpath).
# Each AAR is unpacked to $B/aars/{main,test}/<groupId>.<artifactId>-<version>/. When the set of AARs
# changes (a version bump, say) the output directory is emptied first, so no stale classes remain.
explode() { # $1 = main|test, $2 = classes output dir
  local list="$B/aars/$1.list" dir="$B/aars/$1" done="$2/META-INF/aars-$1.txt" aar rel n j
  mkdir -p "$dir"
  tr ':' '\n' < "$list" | sed '/^$/d' | sort > "$dir.now"
  if ! cmp -s "$dir.now" "$done"; then
    echo "android-prepare: unpacking $(wc -l < "$dir.now") $1 AARs into $2"
    rm -rf "$dir" "$2"; mkdir -p "$dir" "$2"
    while read -r aar; do
      rel="${aar#"$M2_REPO"/}"; rel="$(dirname "$rel")"                 # g/r/o/u/p/artifact/version
      n="$(dirname "$(dirname "$rel")" | tr / .).$(basename "$(dirname "$rel")")-$(basename "$rel")"   # group.artifact-version
      mkdir -p "$dir/$n"
      unzip -qo "$aar" -d "$dir/$n"
      for j in "$dir/$n/classes.jar" "$dir/$n"/libs/*.jar; do
        [ -f "$j" ] || continue
        unzip -qo "$j" -d "$2"
        unzip -Z1 "$j" | grep -v '/$' | grep -v '\.class$' >> "$dir.files" || true
      done
    done < "$dir.now"
    # all AARs share one directory: two of them shipping the same resource file (a META-INF/services
    # file, a .kotlin_module) would overwrite each other -- say so
    if [ -f "$dir.files" ]; then
      sort "$dir.files" | uniq -d | grep -v 'MANIFEST.MF$' | sed 's/^/android-prepare: WARNING: file in several AARs, one copy kept: /' || true
      rm -f "$dir.files"
    fi
    mkdir -p "$2/META-INF"; mv "$dir.now" "$done"
  fi
}
explode main "$B/classes"
explode test "$B/test-classes"

# ---- 2. resources ---------------------------------------------------------------------------------
A="$B/aapt"
mkdir -p "$A"
# inputs that decide whether aapt must run again
STATE="$(cat "$B/classes/META-INF/aars-main.txt" "$B/test-classes/META-INF/aars-test.txt"; \
        find "$SRC_MAIN/res" "$SRC_MAIN/assets" "$SRC_MAIN/AndroidManifest.xml" -printf '%p %T@ %s\n' 2>/dev/null | sort; \
        echo "$APP_PACKAGE $FRAMEWORK_RES"; md5sum "$0")"
if [ -f "$A/state" ] && [ "$(cat "$A/state")" = "$STATE" ] && [ -f "$A/resources.ap_" ]; then
  echo "android-prepare: resources up to date"
else
  # public framework resources that this framework-res.apk (Android 10) knows
  if [ ! -s "$A/framework-public.txt" ]; then
    aapt dump resources "$FRAMEWORK_RES" | grep -E 'flags=0x4[0-9a-f]{7}' \
      | grep -oE 'android:[a-z]+/[A-Za-z0-9_.]+' | sort -u > "$A/framework-public.txt"
  fi
  rm -rf "$A/res" "$B/generated-sources/r" "$B/generated-test-sources/r"
  mkdir -p "$A/res" "$B/generated-sources/r" "$B/generated-test-sources/r"
  : > "$A/libs.txt"
  for scope in main test; do
    for d in "$B/aars/$scope"/*/; do
      d="${d%/}"; n="$(basename "$d")"
      [ -s "$d/R.txt" ] || continue                      # no resources of its own: no R class needed
      pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
      echo "$scope $pkg $n" >> "$A/libs.txt"
      [ -d "$d/res" ] && cp -r "$d/res" "$A/res/$n"
    done
  done
  # aapt 1 can't read some newer resource syntax: <id name=".."/> -> <item type="id" .../>
  find "$A/res" -path '*/values*' -name '*.xml' -print0 \
    | xargs -0 -r perl -0pi -e 's#<id\s+name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g; s#<id\s+name="([^"]+)"\s*>\s*</id>#<item type="id" name="$1"/>#g'
  # a format on a framework attr (<attr format=".." name="android:x"/>, ConstraintLayout) is a redefinition to aapt 1
  find "$A/res" -path '*/values*' -name '*.xml' -print0 \
    | xargs -0 -r perl -0pi -e 's#<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>#<attr name="$1"/>#g'
  # android:attrs newer than Android 10 (android:lStar, ...): in a <declare-styleable> they become a
  # local attr "android_X" (so R.styleable.Foo_android_X, which the library code reads, still exists);
  # as a style <item> or an XML attribute they are dropped.
  UNKNOWN="$(grep -rhoE '(android:[A-Za-z_]+=|name="android:[A-Za-z_]+"|\?android:attr/[A-Za-z_]+|\?android:[A-Za-z_]+)' "$A/res" \
      | sed -E 's/^name="android:(.*)"$/\1/; s/^android:(.*)=$/\1/; s/^\?android:(attr\/)?//' | sort -u \
      | while read -r a; do grep -qx "android:attr/$a" "$A/framework-public.txt" || echo "$a"; done | paste -sd'|' -)"
  if [ -n "$UNKNOWN" ]; then
    echo "android-prepare: framework attrs unknown to aapt's framework-res, rewritten: $UNKNOWN"
    grep -rlE "android:($UNKNOWN)\b" "$A/res" | while read -r f; do
      U="$UNKNOWN" perl -0pi -e '
        my $u = $ENV{U};
        s#<attr\s+name="android:($u)"\s*/>#<attr name="android_$1" format="reference|string|integer|float|boolean|color|dimension|fraction"/>#g;
        s#<item\s+name="android:($u)"[^>]*>[^<]*</item>\s*##g;
        s#\s+android:($u)="[^"]*"##g;' "$f"
    done
  fi
  # -S: the app's res first (it wins), then the libraries'; -A: the app's assets, then the AARs'
  SDIRS=(-S "$SRC_MAIN/res")
  while read -r scope pkg n; do [ -d "$A/res/$n" ] && SDIRS+=(-S "$A/res/$n"); done < "$A/libs.txt"
  ADIRS=()
  [ -d "$SRC_MAIN/assets" ] && ADIRS+=(-A "$SRC_MAIN/assets")
  for d in "$B"/aars/main/*/assets "$B"/aars/test/*/assets; do [ -d "$d" ] && ADIRS+=(-A "$d"); done
  rm -f "$A/resources.ap_"
  aapt package -f -m --auto-add-overlay --no-crunch \
      -M "$SRC_MAIN/AndroidManifest.xml" -I "$FRAMEWORK_RES" "${SDIRS[@]}" "${ADIRS[@]}" \
      ${EXTRA_PACKAGES:+--extra-packages "$EXTRA_PACKAGES"} \
      -J "$B/generated-sources/r" --output-text-symbols "$A" -F "$A/resources.ap_"

  # ---- 3. R classes of the libraries: their R.txt names, the app's ids -------------------------
  while read -r scope pkg n; do
    out="$B/generated-sources/r"; [ "$scope" = test ] && out="$B/generated-test-sources/r"
    dir="$out/${pkg//.//}"; mkdir -p "$dir"
    awk -v pkg="$pkg" '
      FNR == NR { k = $1 " " $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; next }
      { k = $1 " " $2 " " $3
        if (!(k in val)) { print "android-prepare: " pkg ": " k " missing from the app R.txt, skipped" > "/dev/stderr"; next }
        if (!($2 in seen)) { seen[$2] = 1; types[++nt] = $2 }
        v = val[k]; if ($1 == "int[]") { gsub(/[{}]/, "", v); v = "{" v "}" }
        body[$2] = body[$2] "    public static final " $1 " " $3 " = " v ";\n" }
      END { printf "package %s;\n\n/** Generated by tools/android-prepare.sh from the AAR R.txt and the app R.txt. */\npublic final class R {\n", pkg
            for (i = 1; i <= nt; i++) printf "  public static final class %s {\n%s  }\n", types[i], body[types[i]]
            print "}" }' "$A/R.txt" "$B/aars/$scope/$n/R.txt" > "$dir/R.java"
  done < "$A/libs.txt"
  echo "$STATE" > "$A/state"
  echo "android-prepare: aapt done ($(wc -l < "$A/libs.txt") library R classes)"
fi

# ---- 4. Robolectric: where the merged manifest and the resource APK are ------------------------
mkdir -p "$B/test-classes/com/android/tools"
cat > "$B/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$SRC_MAIN/AndroidManifest.xml
android_resource_apk=$A/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
