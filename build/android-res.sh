#!/usr/bin/env bash
# Builds the Android packages from the committed res/, manifests and assets (pom.xml runs it in process-classes):
#   target/plugin/dexbody.res   plug-in resources (package 0x70, ids of com.bg.bg_sdk.R)
#   target/plugin/dexbody.dex   plug-in classes (com/bg/bg_sdk/**) as a jar: no dex compiler is served here;
#                               DexClassLoader finds the same classes through its parent on the JVM
#   target/plugin/config.properties, target/plugin/plugin_bg.dat (the shell's plug-in archive)
#   target/host.apk             host manifest + resources (package 0x7f) + assets incl. plugin_bg.dat
#   <test classes>/com/android/tools/test_config.properties   tells Robolectric to run host.apk
# Needs aapt, android-framework-res, the JDK's jar and coreutils.
# Usage: build/android-res.sh [classes dir] [test classes dir]
set -euo pipefail

ROOT=$(cd "$(dirname "$0")/.." && pwd)
CLASSES=${1:-$ROOT/target/classes}
TEST_CLASSES=${2:-$ROOT/target/test-classes}
TARGET=$ROOT/target
PLUGIN=$TARGET/plugin
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
HOST_SRC=$ROOT/001_com/src/main
PLUGIN_SRC=$ROOT/002_bgsdk/src/main
ABIS="arm64-v8a armeabi-v7a armeabi x86_64 x86"

rm -rf "$PLUGIN" "$TARGET/host-assets" "$TARGET/host.apk"
mkdir -p "$PLUGIN/arsc" "$TARGET/host-assets" "$TEST_CLASSES/com/android/tools"

# (a) plug-in resources. aapt 1 always writes package 0x7f; as a shared library it writes 0x00 and every
# internal reference is dynamic, so setting the package id of the ResTable_package chunk to 0x70 is enough.
aapt package -f --shared-lib -M "$PLUGIN_SRC/AndroidManifest.xml" -S "$PLUGIN_SRC/res" -I "$FRAMEWORK" \
    -F "$PLUGIN/dexbody.res"
(cd "$PLUGIN/arsc" && jar xf "$PLUGIN/dexbody.res" resources.arsc)
ARSC=$PLUGIN/arsc/resources.arsc
le() { od -An -t"$1" -j"$2" -N"$3" --endian=little "$ARSC" | tr -d ' '; }
# ResTable_header is 12 bytes; the global string pool follows it, then the package chunk.
PKG=$((12 + $(le u4 16 4)))
[ "$(le x2 "$PKG" 2)" = "0200" ] || { echo "no ResTable_package chunk at $PKG in $ARSC" >&2; exit 1; }
printf '\x70' | dd of="$ARSC" bs=1 seek=$((PKG + 8)) conv=notrunc status=none
jar uf0M "$PLUGIN/dexbody.res" -C "$PLUGIN/arsc" resources.arsc
rm -rf "$PLUGIN/arsc"

# (b) plug-in classes
jar cfM "$PLUGIN/dexbody.dex" -C "$CLASSES" com/bg/bg_sdk

# (c) version and md5s checked by the shell (SDKCore.verifySDKMd5, lowercase hex like Security.md5)
{
    echo "sdk_version=1"
    echo "dex_md5=$(md5sum "$PLUGIN/dexbody.dex" | cut -d' ' -f1)"
    echo "res_md5=$(md5sum "$PLUGIN/dexbody.res" | cut -d' ' -f1)"
} > "$PLUGIN/config.properties"

# (d) the plug-in archive; libs/ has one (empty) folder per ABI the shell may pick (Build.SUPPORTED_ABIS[0])
for abi in $ABIS; do mkdir -p "$PLUGIN/libs/$abi"; done
(cd "$PLUGIN" && jar cfM plugin_bg.dat dexbody.dex dexbody.res config.properties libs)

# (e) the host apk with its assets and the plug-in archive
cp -r "$HOST_SRC/assets/." "$TARGET/host-assets/"
cp "$PLUGIN/plugin_bg.dat" "$TARGET/host-assets/"
aapt package -f -M "$HOST_SRC/AndroidManifest.xml" -S "$HOST_SRC/res" -A "$TARGET/host-assets" -I "$FRAMEWORK" \
    -F "$TARGET/host.apk"

# (f) Robolectric binary resources: the host apk, its manifest, and the package of the committed host R class
cat > "$TEST_CLASSES/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$TARGET/host.apk
android_merged_manifest=$HOST_SRC/AndroidManifest.xml
android_custom_package=com.callaren.bgsdk
EOF
