#!/bin/bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied the AARs.
# 1) unzip AARs, put classes.jar (+ libs/*.jar) classes into target/classes (test AARs: target/test-classes)
# 2) rewrite AAPT2-only res syntax (fixres.py), 3) aapt v1 link -> resources.ap_ + library R.java
# 4) drop generated R.java of packages that have a committed R.java, 5) write Robolectric test_config.properties
set -euo pipefail
BASE=${1:?basedir}; T=${2:-$BASE/target}; TOOLS=$(cd "$(dirname "$0")" && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
EXTRA_I=${ANDROID_EXTRA_INCLUDE:-}   # e.g. android-all-14 jar: API 30-34 android: names (lStar, splash screen)
MANIFEST=$BASE/src/main/AndroidManifest.xml; RES=$T/android/res; ASSETS=$T/android/assets
GEN=$T/generated-sources/r; APK=$T/android/resources.ap_
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/android"

# 0) sources: a tree of links to src/main/java and stubs/, less the files BUILD_EXCLUDES names (one regex a line)
rm -rf "$T/src"; mkdir -p "$T/src"
EXCL=$(echo "${BUILD_EXCLUDES:-}" | tr -s ' \t' '\n' | sed '/^$/d' | sed 's/^/^/; s/$/$/')
for dir in "$BASE/src/main/java" "$BASE/stubs"; do
  [ -d "$dir" ] || continue
  (cd "$dir" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||') |
    { if [ -n "$EXCL" ]; then grep -v -f <(echo "$EXCL") || true; else cat; fi; } |
    while read -r f; do mkdir -p "$T/src/$(dirname "$f")"; ln -sf "$dir/$f" "$T/src/$f"; done
done
# the database asset is built from the readable SQL under src/main/database (file name = database name)
rm -rf "$ASSETS"; mkdir -p "$ASSETS/databases"
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$ASSETS/"
for sql in "$BASE"/src/main/database/*.sql; do
  [ -e "$sql" ] && python3 -c 'import sqlite3,sys; c=sqlite3.connect(sys.argv[2]); c.executescript(open(sys.argv[1],encoding="utf-8").read()); c.commit()' "$sql" "$ASSETS/databases/$(basename "$sql" .sql)"
done
# resources: a copy of src/main/res with values/public.xml pinning each resource at the id the committed R.java files give it
rm -rf "$RES"; cp -r "$BASE/src/main/res" "$RES"
python3 "$TOOLS/r2public.py" "$RES" "$RES/values/public.xml" $(find "$BASE/src/main/java" -name R.java) 2> "$T/android/r2public.log"
tail -1 "$T/android/r2public.log"   # committed R fields with no resource written yet: see r2public.log

unpack() { # $1=aar dir with *.aar files  $2=where classes go
  [ -d "$1" ] || return 0
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    n=$(basename "$f" .aar); d=$T/aars/$n
    if [ ! -f "$d/.stamp" ] || [ "$f" -nt "$d/.stamp" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
      for j in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$j" ] || continue   # unzip exits non-zero for an empty jar or an -x pattern that matches nothing
        unzip -q -o "$j" -d "$2" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/versions/*' 'module-info.class' 2>/dev/null || true
      done
      touch "$d/.stamp"; FRESH=1
    fi
  done
}
FRESH=0
unpack "$T/aar-files" "$T/classes"
unpack "$T/aar-test-files" "$T/test-classes"
[ "$FRESH" = 1 ] && python3 "$TOOLS/fixres.py" "$T"/aars/*/res 2>&1 || true

S=(); PK=()
for d in "$T"/aars/*/; do
  [ -d "$d/res" ] && S+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -s "$d/R.txt" ] && PK+=("$p")     # an AAR whose R.txt is empty references no R
done
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
I=(-I "$FRAMEWORK"); [ -n "$EXTRA_I" ] && I+=(-I "$EXTRA_I")
A=(); [ -d "$ASSETS" ] && A=(-A "$ASSETS")
rm -rf "$GEN"; mkdir -p "$GEN"
EXTRA=$(IFS=:; echo "${PK[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -S "$RES" "${S[@]}" "${I[@]}" "${A[@]}" \
  --extra-packages "$EXTRA" -J "$GEN" -F "$APK" 2> "$T/android/aapt.log" || { grep -v 'ResTable_typeSpec entry count inconsistent' "$T/android/aapt.log" >&2; exit 1; }

# R.java of packages committed in the tree (the app's own, library modules') stay the committed ones
for src in "$BASE"/src/main/java "$BASE"/src/main/kotlin; do
  [ -d "$src" ] || continue
  (cd "$src" && find . -name R.java) | while read -r r; do rm -f "$GEN/$r"; done
done
# aapt v1 writes long javadoc into every R.java: strip comments to keep javac fast
find "$GEN" -name R.java -print0 | xargs -0 -r -n 8 -P 2 perl -0pi -e 's{/\*.*?\*/}{}gs; s{\n\s*\n}{\n}g'

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$APK
android_merged_manifest=$MANIFEST
android_merged_assets=$ASSETS
android_custom_package=$APP_PKG
PROPS
echo "android-prep: ${#PK[@]} R packages, $(find "$GEN" -name R.java | wc -l) R.java, apk $(stat -c %s "$APK") bytes"
