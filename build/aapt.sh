#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes beside the app's, and runs
# Debian's aapt over the app's and the libraries' resources: R for every package, and the resource
# apk that Robolectric loads (named in test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD/target
rm -rf "$base/aar-unpacked" "$base/generated-sources/r"
mkdir -p "$base/aar-unpacked" "$base/generated-sources/r" "$base/classes" "$base/test-classes"
res=()
packages=()
for aar in "$base"/aars/*/*.aar; do
  scope=$(basename "$(dirname "$aar")")
  dir=$base/aar-unpacked/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  classes=$base/classes
  [ "$scope" = test ] && classes=$base/test-classes
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$classes" -x 'META-INF/*'
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && [ "$scope" != test ]; then
    { grep -rl '<id name=' "$dir/res" || true; } | xargs -r sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g'
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$base/generated-sources/r" \
  --extra-packages "$extra" -F "$base/table.apk"
mkdir -p "$base/test-classes/com/android/tools"
cat > "$base/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$base/table.apk
android_custom_package=com.altetix.table
EOF
