#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) as:
#   android-res.sh <basedir> <build-dir>
# Inputs written just before by maven-dependency-plugin:build-classpath:
#   <build-dir>/aar-main.classpath  AARs of compile/runtime scope, in pom order
#   <build-dir>/aar-test.classpath  AARs of test scope (androidx.test:monitor, ...)
# Outputs:
#   <build-dir>/classes/            classes.jar (+ libs/*.jar) of every main AAR, unpacked
#   <build-dir>/test-classes/       same for the test-scope AARs, plus
#                                   com/android/tools/test_config.properties (Robolectric)
#   <build-dir>/generated-sources/r R.java for the app and each library package that uses its R
#   <build-dir>/android/resources.ap_  resource apk (resources.arsc + compiled xml) made by aapt v1
set -euo pipefail

BASE=$(cd "${1:?basedir}" && pwd)
OUT=$(mkdir -p "${2:?build dir}" && cd "$2" && pwd)
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_PKG=com.galnelix.shramiksetu
# Packages whose R is hand-written in src/main/java: aapt must not generate them.
NO_R=" me.dm7.barcodescanner.zxing "
# Library packages whose R the app's own code uses, beyond those found automatically below.
EXTRA_R=()

for tool in aapt unzip; do
  command -v "$tool" >/dev/null || { echo "android-res.sh: '$tool' not found; .ci/run installs it" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "android-res.sh: $FRAMEWORK not found; .ci/run installs it" >&2; exit 1; }

AAR_DIR=$OUT/android/aar
# start from scratch every build, so classes of an AAR dropped from the pom can't linger in target/classes
rm -rf "$OUT/android" "$OUT/generated-sources/r" "$OUT/classes" "$OUT/test-classes"
mkdir -p "$AAR_DIR" "$OUT/classes" "$OUT/test-classes/com/android/tools" "$OUT/generated-sources/r"

RES_ARGS=()
EXTRA_PKGS=()
n=0

# explode <classpath-file> <class-output-dir>
explode() {
  local list aar dir pkg jar refs
  list=$(cat "$1" 2>/dev/null || true)
  IFS=':' read -r -a aars <<< "$list"
  for aar in "${aars[@]}"; do
    [ -n "$aar" ] || continue
    n=$((n + 1))
    dir=$AAR_DIR/$(printf %03d $n)-$(basename "$aar" .aar)   # numbered: artifactIds can clash (two core-x.aar)
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
    done
    [ -d "$dir/res" ] && RES_ARGS+=(-S "$dir/res")
    # R is generated only for library packages whose classes reference their own R (javap shows
    # e.g. androidx/appcompat/R$styleable); add more to EXTRA_R if app code uses other library R's.
    # (grep -c, not -q: -q would SIGPIPE unzip and fail the pipe under pipefail)
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    refs=0
    [ -f "$dir/classes.jar" ] && refs=$(unzip -p "$dir/classes.jar" | grep -ac "${pkg//.//}/R\\$" || true)
    if [[ -n "$pkg" && "$NO_R" != *" $pkg "* && "$refs" -gt 0 ]]; then
      EXTRA_PKGS+=("$pkg")
    fi
  done
}
explode "$OUT/aar-main.classpath" "$OUT/classes"
explode "$OUT/aar-test.classpath" "$OUT/test-classes"
# a module-info.class in target/classes would make surefire switch to the module path
find "$OUT/classes" "$OUT/test-classes" -name module-info.class -delete
rm -f "$OUT/classes/META-INF/MANIFEST.MF" "$OUT/test-classes/META-INF/MANIFEST.MF"

# Make AAR resources digestible for aapt v1 (they were written for aapt2):
#  - <id name="x"/>                      -> <item type="id" name="x"/>
#  - <attr format=".." name="android:x"> -> no format on framework attrs inside declare-styleable
#  - android:lStar (API 31, core >= 1.7) -> local attr android_lStar: R field keeps its name
#    (ColorStateListItem_android_lStar), so androidx.core code still links
#  - "@id/x" forward references in layouts -> "@+id/x"
find "$AAR_DIR" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
  -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' {} +
find "$AAR_DIR" -path '*/res/*' -not -path '*/res/values*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +

ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
EXTRA_PKGS+=("${EXTRA_R[@]}")
EXTRA=$(IFS=:; echo "${EXTRA_PKGS[*]}")

# First -S wins: the app's res, then the AARs in pom order.
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  --extra-packages "$EXTRA" \
  -J "$OUT/generated-sources/r" \
  -F "$OUT/android/resources.ap_"

cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/android/resources.ap_
android_custom_package=$APP_PKG
EOF
[ -z "${VERBOSE:-}" ] || echo "android-res.sh: R for $APP_PKG and ${EXTRA_PKGS[*]}; $(( ${#RES_ARGS[@]} / 2 )) AAR res dirs"
