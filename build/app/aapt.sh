#!/bin/bash
# Compiles the app's resources (src/main/res) and the AARs' resources with Debian's aapt (v1) into
# target/android/resources.ap_ and R.java for the app and for each AAR package.
# usage: aapt.sh <framework-res.apk> <dir of unpacked AARs>
set -euo pipefail
FW="$1"; A="$2"; R=../..
B=target
mkdir -p $B/android $B/generated-sources/r $R/src/main/assets
cp $R/src/main/AndroidManifest.xml $B/android/AndroidManifest.xml
S_ARGS=(-S $R/src/main/res); PKGS=()
rm -rf $B/android/libres; mkdir -p $B/android/libres
for d in $A/*/; do
  n=$(basename "$d")
  if [ -d "$d/res" ]; then
    cp -r "$d/res" $B/android/libres/$n
    # aapt v1 lacks some aapt2 syntax: <id name="x"/> becomes <item type="id" name="x"/>
    find $B/android/libres/$n -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
    # framework-res lacks android:lStar (API 31): a same-named local attr keeps R.styleable.*_android_lStar
    find $B/android/libres/$n -path '*/values*' -name '*.xml' -exec sed -i -E 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' {} +
    python3 patch-res.py $B/android/libres/$n
    S_ARGS+=(-S $B/android/libres/$n)
  fi
  if [ -f "$d/AndroidManifest.xml" ] && [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && PKGS+=("$p")
  fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M $B/android/AndroidManifest.xml "${S_ARGS[@]}" -A $R/src/main/assets \
  -I "$FW" -J $B/generated-sources/r -F $B/android/resources.ap_ \
  --extra-packages "$EXTRA"
