#!/usr/bin/env bash
# Run by the build (generate-sources): unpacks the AARs that target/aar holds, their classes onto the
# class paths (androidx.test's for the tests only), makes R and target/resources.ap_ with Debian's
# aapt, and tells Robolectric where the manifest and resources are.
set -e
T=target; mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
S=; P=
for a in $(find $T/aar -name '*.aar' | sort); do
  d=$a.x; unzip -qo $a -d $d
  case $a in
    */androidx/*) o=$T/test-classes ;;
    *) o=$T/classes; [ -d $d/res ] && S="$S -S $d/res"
       P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml) ;;
  esac
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $o -x 'META-INF/*'; done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${P#:} \
  -J $T/generated-sources/r -F $T/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' $PWD/src/main/AndroidManifest.xml \
  $PWD/$T/resources.ap_ > $T/test-classes/com/android/tools/test_config.properties
