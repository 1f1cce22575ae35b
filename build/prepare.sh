#!/usr/bin/env bash
# Build step run by Maven in generate-sources: puts the AARs' classes on the class path and makes R
# with ONE aapt run over the app's and the AARs' resources, so that ids agree everywhere.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-aar-classes $T/test-classes/com/android/tools $T/generated-sources/r $T/aar-x
classes() {  # $1 jar, $2 folder; unzip's 11 means the jar holds nothing but META-INF
  unzip -qq -o "$1" -d "$2" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]
}
res=(); pkgs=()
for aar in $T/aar/*.aar $T/aar-test/*.aar; do
  [ -f "$aar" ] || continue
  name=$(basename "$aar" .aar); dir=$T/aar-x/$name
  out=$T/classes
  case "$aar" in */aar-test/*) [ -f $T/aar/$name.aar ] && continue; out=$T/test-aar-classes;; esac
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  fi
  if [ -f "$dir/classes.jar" ]; then classes "$dir/classes.jar" $out; fi
  for j in "$dir"/libs/*.jar; do if [ -f "$j" ]; then classes "$j" $out; fi; done
  [ $out = $T/classes ] || continue
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$extra"
rm -f $T/generated-sources/r/com/example/admin/dongdaoz_business/Manifest.java  # the checked-in Manifest.java holds the same
root=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/$T/resources.ap_
android_custom_package=com.example.admin.dongdaoz_business
P
