#!/bin/bash
# Android resource step, run by exec-maven-plugin in generate-sources.
# Usage: android-res.sh <basedir> <builddir> <app-package>
# Input: <builddir>/aars.txt = ':'-separated .aar paths in Maven resolution order (nearest first),
#        written by dependency:build-classpath (includeTypes=aar); aars-main.txt = the same for
#        compile+runtime scope only (test-only aars such as androidx.test:monitor go to test-classes).
#  1. unzip every aar into <builddir>/aars/<name>/ (once; marker file .done)
#  2. unzip its classes.jar + libs/*.jar into <builddir>/classes -> kotlinc, javac and surefire see them
#  3. tools/fix-aar-res.py: inline <macro>s (unknown to Android 10 aapt2), rename android:lStar
#     (API 31, unknown to the API 29 framework-res.apk) to a local attr android_lStar
#  4. aapt2 compile each aar's res (cached) + the app res, aapt2 link -> app R.java + the binary
#     resource apk Robolectric loads; tools/lib-r.py -> small R.java for every library package that has
#     resources (its nested classes extend the app's, so the library's getstatic R$id.x resolves).
set -euo pipefail
BASE=$1; OUT=$2; PKG=$3
AARS=$OUT/aars; GEN=$OUT/generated-sources/aapt; APKDIR=$OUT/android
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt2 >/dev/null && [ -f "$FRAMEWORK" ] || { echo "aapt2/framework-res missing: run tools/install-system-deps.sh" >&2; exit 1; }
mkdir -p "$AARS" "$APKDIR" "$OUT/classes" "$OUT/test-classes"
OVERLAYS=(); PKGS=(); files=()
IFS=: read -r -a files < "$OUT/aars.txt" || true   # no trailing newline -> read returns 1
for f in "${files[@]}"; do
  [[ $f == *.aar ]] || continue
  name=$(basename "$f" .aar)
  d=$AARS/$name
  main=0; case ":$(cat "$OUT/aars-main.txt"):" in *":$f:"*) main=1;; esac
  dest=$OUT/classes; [ $main = 1 ] || dest=$OUT/test-classes
  if [ ! -f "$d/.done" ] || [ "$f" -nt "$d/.done" ] || [ ! -f "$dest/.aars-unpacked" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$f" -d "$d"
    mkdir -p "$dest"
    if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d "$dest"; fi
    for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -q -o "$j" -d "$dest"; fi; done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      python3 "$BASE/tools/fix-aar-res.py" "$d/res"
      aapt2 compile --dir "$d/res" -o "$d/res-compiled.zip"
    fi
    touch "$d/.done"
  fi
  [ $main = 1 ] || continue
  if [ -f "$d/res-compiled.zip" ]; then OVERLAYS=("-R" "$d/res-compiled.zip" "${OVERLAYS[@]}"); fi  # reverse: nearest dep wins
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$p" ] && [ -s "$d/R.txt" ]; then PKGS+=("$p"); fi   # only libs that have resources
done
mkdir -p "$OUT/test-classes"; touch "$OUT/classes/.aars-unpacked" "$OUT/test-classes/.aars-unpacked"
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vx "$PKG" | paste -sd: - || true)
rm -rf "$GEN" "$APKDIR/app-res.zip"; mkdir -p "$GEN"
aapt2 compile --dir "$BASE/src/main/res" -o "$APKDIR/app-res.zip"
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
aapt2 link -I "$FRAMEWORK" --manifest "$BASE/src/main/AndroidManifest.xml" \
  --auto-add-overlay "${OVERLAYS[@]}" -R "$APKDIR/app-res.zip" "${ASSETS[@]}" \
  --java "$GEN" -o "$APKDIR/resources.ap_"
# library R classes: nested classes extend the app's (one copy of the ids instead of one per library)
python3 "$BASE/tools/lib-r.py" "$GEN" "$PKG" ${EXTRA//:/ }
