#!/usr/bin/env bash
# Links src/main/res and assets with every AAR's res (unpacked by android-deps) using Debian's aapt:
# target/aapt/resources.apk for Robolectric, and R classes for the manifest's package, the project's
# other packages and each library package that has resources.
set -e
cd "$(dirname "$0")"
main=../src/main; aars=../android-deps/target/aar-res
out=target/aapt; gen=target/generated-sources/r
rm -rf "$out" "$gen"; mkdir -p "$out" "$gen" target/test-classes/com/android/tools
res=(); pkgs=(com.lanrania.module_custom com.valtaza.teleprompter.lib com.mingzhi.lib_base)
for d in "$aars"/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -s "$d/R.txt" ] && pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1))
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$main/AndroidManifest.xml" -S "$main/res" "${res[@]}" \
  -A "$main/assets" -I /usr/share/android-framework-res/framework-res.apk -F "$out/resources.apk" -J "$gen" \
  --output-text-symbols "$out" --extra-packages "$extra"
cat > target/test-classes/com/android/tools/test_config.properties <<EOT
android_merged_manifest=$(realpath "$main/AndroidManifest.xml")
android_resource_apk=$(realpath "$out/resources.apk")
android_custom_package=com.lanrania.module_host
EOT
