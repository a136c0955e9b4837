#!/usr/bin/env bash
# Unpacks the AARs copied to <build dir>/aars (their classes into <build dir>/aar-classes.jar) and links the app's resources with theirs, using Debian's aapt;
# writes R.java for the app and for every AAR's package, and tells
# Robolectric where the linked resources are (com/android/tools/test_config.properties).
set -euo pipefail
out=$1; framework=$2; top=$(cd "$(dirname "$0")" && pwd)
res=(); packages=
for file in "$out"/aars/*.aar; do
  aar="$out/aar/$(basename "$file" .aar)"
  [ "$aar/AndroidManifest.xml" -nt "$file" ] || {
    mkdir -p "$aar" "$out/aar-classes"; (cd "$aar" && jar xf "$file")
    [ -f "$aar/classes.jar" ] && (cd "$out/aar-classes" && jar xf "$aar/classes.jar")
    touch "$aar/AndroidManifest.xml"
  }
  [ -n "$(ls -A "$aar/res" 2>/dev/null)" ] && res+=(-S "$aar/res")
  [ -s "$aar/R.txt" ] && packages="${packages:+$packages:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)"
done
rm -rf "$out/aar-classes/META-INF"; jar cf "$out/aar-classes.jar" -C "$out/aar-classes" .
mkdir -p "$out/generated-sources/r" "$out/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M "$top/src/main/AndroidManifest.xml" -S "$top/src/main/res" "${res[@]}" \
  -I "$framework" -J "$out/generated-sources/r" --extra-packages "$packages" -F "$out/resources.ap_"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.mikhaellopez.twoplayers\n' \
  "$out/resources.ap_" "$top/src/main/AndroidManifest.xml" > "$out/test-classes/com/android/tools/test_config.properties"
