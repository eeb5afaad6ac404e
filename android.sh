#!/usr/bin/env bash
# Prepares the Android libraries for a plain Java build. Maven has copied each AAR to
# target/aar/main (the app's) or target/aar/test (the tests'); each is unpacked beside it. Their classes (classes.jar and any
# libs/*.jar) are unzipped into target/classes or target/test-classes, where the compiler and the
# tests find them. Debian's aapt links the app's resources with the libraries' against Debian's
# framework-res.apk: it writes R.java for the app and every library package, the resources apk,
# and the test_config.properties through which Robolectric finds that apk and the manifest.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")" && pwd)
for aar in "$target"/aar/*/*.aar; do
  [ -d "${aar%.aar}" ] || unzip -qo "$aar" -d "${aar%.aar}"
done
for kind in main:classes test:test-classes; do
  mkdir -p "$target/${kind#*:}"
  for jar in "$target/aar/${kind%%:*}"/*/classes.jar "$target/aar/${kind%%:*}"/*/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/${kind#*:}"
  done
done
res=(-S "$base/src/main/res")
packages=()
for dir in "$target"/aar/main/*/; do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  res+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.renvefen.wxkeyboad
PROPS
