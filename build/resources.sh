#!/bin/bash
# Build step: puts the classes of each aar into target/classes (test-only ones into target/test-classes) and runs Debian's aapt
# over the app's res/ and every aar's res/, writing R for the app, com.zalrenix.base and each
# aar package, the compiled resource table, and Robolectric's test_config.properties.
set -e
TARGET="$1"; FRAMEWORK="$2"; BASE="$(pwd)"
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
mkdir -p "$TARGET/classes" "$TARGET/generated-sources/r" "$TARGET/test-classes/com/android/tools"
RES_ARGS=(); PKGS="com.zalrenix.base"
# aars only the tests use (Robolectric's androidx.test) go to the test classes
for a in "$TARGET"/test-aar-files/*.aar; do
  [ -f "$TARGET/aar-files/$(basename "$a")" ] && continue
  unzip -qo "$a" classes.jar -d "$TARGET/test-aar" && (cd "$TARGET/test-classes" && unzip -qo "$TARGET/test-aar/classes.jar" -x 'META-INF/*' 2>/dev/null)
done
for a in "$TARGET"/aar-files/*.aar; do
  n=$(basename "$a" .aar); [ -d "$TARGET/aars/$n" ] || { mkdir -p "$TARGET/aars/$n"; unzip -qo "$a" -d "$TARGET/aars/$n"; }
done
for d in "$TARGET"/aars/*/; do
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && (cd "$TARGET/classes" && unzip -qo "$j" -x 'META-INF/*' 2>/dev/null)
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && PKGS="$PKGS:$p"
  fi
done
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" -S "$BASE/src/main/res" "${RES_ARGS[@]}" \
  -A "$BASE/src/main/assets" -I "$FRAMEWORK" -J "$TARGET/generated-sources/r" \
  -F "$TARGET/resources.ap_" --extra-packages "$PKGS"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_resources=$BASE/src/main/res
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$TARGET/resources.ap_
android_custom_package=com.zalrenix.lalifa
PROPS
