#!/usr/bin/env bash
# Maven's generate-sources step: unpacks the AARs that Maven copied (classes onto the class paths),
# links the app's and the libraries' resources with Debian's aapt (R classes for the libraries only;
# the app keeps its own R.java) and writes Robolectric's config.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$(pwd); t=$top/target; fw=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aar" "$t/generated-sources/r" "$t/android-extra"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r" "$t/android-extra/res/values"

unpack() { # unpack <aar> <classes dir>
  local n="$t/aar/$(basename "$1" .aar)"
  mkdir -p "$n" && unzip -qo "$1" -d "$n"
  for j in "$n"/classes.jar "$n"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
  done
}
for a in "$t"/aars/main/*.aar; do unpack "$a" "$t/classes"; done
for a in "$t"/aars/test/*.aar; do
  [ -f "$t/aars/main/$(basename "$a")" ] || unpack "$a" "$t/test-classes"
done

# aapt1 does not read two aapt2-only forms in the libraries' values.
python3 - "$t/aar" <<'PY'
import glob, re, sys
for f in glob.glob(sys.argv[1] + "/*/res/values*/*.xml"):
    s = open(f, encoding="utf-8").read()
    r = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
    r = re.sub(r'<attr([^>]*name="android:[^"]+"[^>]*)>',
               lambda m: "<attr" + re.sub(r'\s+format="[^"]*"', "", m.group(1)) + ">", r)
    if r != s:
        open(f, "w", encoding="utf-8").write(r)
PY

# android:lStar (API 31) is missing from Debian's framework-res.apk: a tiny extra "android" package
# declares it at its real id.
cat > "$t/android-extra/AndroidManifest.xml" <<'XML'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
XML
cat > "$t/android-extra/res/values/values.xml" <<'XML'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
aapt package -f -x -M "$t/android-extra/AndroidManifest.xml" -S "$t/android-extra/res" -I "$fw" \
  -F "$t/android-extra.apk"

res=(-S src/main/res); pkgs=()
for d in "$t"/aar/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(printf '%s\n' "${pkgs[@]:1}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$fw" -I "$t/android-extra.apk" \
  "${res[@]}" --custom-package "${pkgs[0]}" --extra-packages "$extra" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_" 2>&1 | grep -v "^ResourceType W" || true
[ -f "$t/resources.ap_" ]

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.evrovel.roar.movie.flick.actor
PROPS
