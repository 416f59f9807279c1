#!/bin/sh
# Android resource step (from ../shared/android-build) of a Gradle-free, SDK-free build; Maven runs it (exec-maven-plugin, generate-sources)
# after maven-dependency-plugin has copied every AAR of the build (all scopes) into target/aars. It
#  1. unzips each AAR into target/aar/<name>/ and its classes.jar (+ libs/*.jar) into target/classes,
#     which puts the AAR classes on the compile and test class paths (Maven itself puts no AAR there);
#  2. links app + AAR resources with Debian's aapt (v1) against framework-res.apk (API 29) into
#     target/app-res.apk, writing R.java for the app and, with the same ids, for every AAR package that
#     has resources (--extra-packages), since AARs ship no R classes;
#  3. writes com/android/tools/test_config.properties, which tells Robolectric where the apk and manifest are.
set -e
T=target
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
S="" P=""
for a in $T/aars/*.aar; do
  d=$T/aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes; fi
  done
  if [ -d "$d/res" ]; then
    # aapt v1 knows neither <id name=".."/>, nor a format on android: attrs, nor @id/x before its @+id/x
    find "$d/res" -name '*.xml' -exec sed -i -e 's|"@id/|"@+id/|g' \
      -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' \
      -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +
    S="$S -S $d/res"
  fi
  if [ -s "$d/R.txt" ]; then
    P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
  fi
done
# the first -S wins over later ones; --auto-add-overlay lets the AAR dirs add new resources
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets $S -I "$FW" \
  -J $T/generated-sources/r -F $T/app-res.apk --extra-packages "${P#:}"
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app-res.apk
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.mivonia.smalltime
PROPS
