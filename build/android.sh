#!/bin/sh
# Run by the pom in generate-sources, after copy-dependencies has put the AARs in target/aar/<scope>.
# Unpacks each AAR's classes onto the class path (test-scope ones onto the test class path only),
# then lets Debian's aapt make R for the app and for every library with resources, and the
# resources APK that Robolectric loads through com/android/tools/test_config.properties.
set -e
t=target
mkdir -p $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res="" pkgs=com.LorraRio
for aar in $t/aar/*/*.aar; do
    scope=$(basename $(dirname $aar))
    d=$t/aar-unpacked/$scope/$(basename $aar .aar)
    rm -rf $d; mkdir -p $d; unzip -qo $aar -d $d
    out=$t/classes
    if [ $scope = test ]; then out=$t/test-classes; fi
    for jar in $d/classes.jar $d/libs/*.jar; do
        if [ -f $jar ]; then unzip -qo $jar -x 'META-INF/*' -d $out; fi
    done
    if [ $scope = test ]; then continue; fi
    if [ -d $d/res ]; then res="$res -S $d/res"; fi
    if [ -s $d/R.txt ]; then pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"; fi
done
pkgs=$(echo $pkgs | tr : '\n' | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages $pkgs -J $t/generated-sources/r -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.example.test2
END
