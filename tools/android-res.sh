#!/usr/bin/env bash
# Android build step for plain Maven; exec-maven-plugin runs it in generate-sources.
#   android-res.sh BUILD_DIR MANIFEST RES_DIR [EXTRA_R_PACKAGES a.b:c.d]
#  1. unzips each AAR that maven-dependency-plugin copied to BUILD_DIR/aar-files/{main,test}/
#     into BUILD_DIR/aar/<groupId.artifactId>/, and its classes.jar (+ libs/*.jar) into
#     BUILD_DIR/classes (compile AARs) or BUILD_DIR/test-classes (test-only AARs such as
#     androidx.test:monitor): both folders are on the class paths Maven builds;
#  2. runs Debian's aapt (apt-get install aapt android-framework-res): R.java for the app package,
#     for every AAR package that has resources (its classes.jar holds no R) and for
#     EXTRA_R_PACKAGES, plus the compiled resource APK BUILD_DIR/android/resources.ap_;
#  3. writes BUILD_DIR/test-classes/com/android/tools/test_config.properties, which Robolectric's
#     DefaultManifestFactory reads (android_resource_apk, android_merged_manifest,
#     android_custom_package), so binary-resources mode loads the APK.
set -euo pipefail
OUT=${1:?build dir}; MANIFEST=${2:?AndroidManifest.xml}; RES=${3:?res dir}; EXTRA=${4:-}
ASSETS=${ASSETS:-$(dirname "$MANIFEST")/assets}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
GEN=$OUT/generated-sources/aapt
AAR=$OUT/aar
if ! command -v "$AAPT" >/dev/null || [ ! -f "$FW" ]; then
  echo "android-res.sh: needs aapt and $FW: apt-get install aapt android-framework-res" >&2
  exit 1
fi

unz() { # unz ZIP DIR: unzip if there, else the JDK's jar tool
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"
  else (cd "$2" && "${JAVA_HOME:-/usr}/bin/jar" xf "$1"); fi
}

rm -rf "$AAR" "$GEN"
mkdir -p "$AAR" "$GEN" "$OUT/classes" "$OUT/test-classes" "$OUT/android"
declare -A seen=()
for scope in main test; do
  dest=$OUT/classes; [ $scope = test ] && dest=$OUT/test-classes
  for f in "$OUT/aar-files/$scope"/*.aar; do
    [ -e "$f" ] || continue
    n=$(basename "$f" .aar)
    [ -n "${seen[$n]:-}" ] && continue
    seen[$n]=1
    unz "$f" "$AAR/$n"
    for j in "$AAR/$n/classes.jar" "$AAR/$n"/libs/*.jar; do
      if [ -f "$j" ]; then unz "$j" "$dest"; fi
    done
  done
done

pkgof() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }

# app res first: aapt takes the first match, left to right; then each AAR's res.
# --version-*: put in only where the manifest has none (ARouter.init fails on a null versionName)
args=(package -f -m --auto-add-overlay -M "$MANIFEST" -I "$FW" -J "$GEN" -F "$OUT/android/resources.ap_"
      --version-code 1 --version-name 1.0)
if [ -d "$RES" ]; then args+=(-S "$RES"); fi
if [ -d "$ASSETS" ]; then args+=(-A "$ASSETS"); fi
pkgs=()
for d in "$AAR"/*/; do
  if [ -d "$d/res" ]; then args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then pkgs+=("$(pkgof "$d/AndroidManifest.xml")"); fi
done
if [ -n "$EXTRA" ]; then pkgs+=($(echo "$EXTRA" | tr ':,' '  ')); fi
if [ ${#pkgs[@]} -gt 0 ]; then
  mapfile -t pkgs < <(printf '%s\n' "${pkgs[@]}" | sort -u)
  args+=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")")
fi
"$AAPT" "${args[@]}"

mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<EOP
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/android/resources.ap_
android_custom_package=$(pkgof "$MANIFEST")
EOP
echo "android-res.sh: ${#seen[@]} AARs; R for $(pkgof "$MANIFEST") + ${#pkgs[@]} more packages"
# ButterKnife code refers to R2 like R (same constant ids)
R_JAVA=$GEN/$(pkgof "$MANIFEST" | tr . /)/R.java
sed 's/\bclass R\b/class R2/; s/\bR(\s*)\s*{/R2() {/' "$R_JAVA" > "$(dirname "$R_JAVA")/R2.java"
