#!/bin/bash
# Build step run by pom.xml (generate-sources): unpacks the AAR dependencies, puts their classes on the
# class path, runs Debian's aapt to make R (app, chat library, modules, AARs), R2 and the resource APK
# that Robolectric loads, and the BusUtils index (build/bus.py). Argument: framework-res.apk.
set -e
cd "$(dirname "$0")/.."
T=target
FW="$1"
mkdir -p $T/aars $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
RES=()
PKGS=(com.dralario.chat com.branezo.keyborad com.veldetor.statelayout)
for f in $T/aar-files/*.aar; do
  n=$(basename "$f" .aar); d=$T/aars/$n
  if [ ! -d "$d" ]; then
    mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    # aapt (v1) does not read <id name=".."/> in values files.
    find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes -x "META-INF/*" 2>/dev/null || true
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/classes -x "META-INF/*" 2>/dev/null || true; done
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES+=(-S "$d/res")
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && PKGS+=("$p")
  fi
done
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res "${RES[@]}" "${ASSETS[@]}" -I "$FW" -F $T/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")"
# R2: ButterKnife's constant copy of R.
for p in com/branezo/liveapp com/dralario/chat; do
  sed 's/public final class R {/public final class R2 {/' $T/generated-sources/r/$p/R.java > $T/generated-sources/r/$p/R2.java
done
# BusIndex: the @BusUtils.Bus registrations that utilcode's Gradle bus plugin would inject.
python3 build/bus.py src/main/java $T/generated-sources/r
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.branezo.liveapp
P
