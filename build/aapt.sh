#!/usr/bin/env bash
# Builds the resource APK from the manifest (and res/, once there is one) with Debian's aapt, and
# tells Robolectric where it is, so that tests run the app under its own manifest. The stand-in
# System UI's resources (stubs/res) go into the same APK, as Robolectric runs one resource table.
# Usage: aapt.sh FRAMEWORK_RES_APK TARGET_DIR
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
framework=$1
target=$2
res=()
[ -d "$root/src/main/res" ] && res=(-S "$root/src/main/res")
[ -d "$root/stubs/res" ] && res+=(-S "$root/stubs/res" --auto-add-overlay)
mkdir -p "$target/test-classes/com/android/tools"
aapt package -f -M "$root/src/main/AndroidManifest.xml" "${res[@]}" -I "$framework" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=io.github.example.circular
PROPS
