#!/usr/bin/env bash
# Run by Maven first: fetches the Android libraries (AARs, which Maven puts on no class path) into
# target/classes, and makes R and target/jcxx.apk, the resources Robolectric loads, with aapt.
set -euo pipefail
cd "$(dirname "$0")"
# group:artifact:version[:jar]; AAR unless marked
LIBS="androidx.activity:activity:1.2.4 androidx.annotation:annotation:1.5.0:jar
androidx.annotation:annotation-experimental:1.0.0 androidx.appcompat:appcompat:1.3.1
androidx.appcompat:appcompat-resources:1.3.1 androidx.arch.core:core-common:2.1.0:jar
androidx.arch.core:core-runtime:2.1.0 androidx.collection:collection:1.1.0:jar
androidx.constraintlayout:constraintlayout:2.1.4 androidx.constraintlayout:constraintlayout-core:1.0.4:jar
androidx.core:core:1.5.0 androidx.cursoradapter:cursoradapter:1.0.0 androidx.customview:customview:1.0.0
androidx.databinding:viewbinding:8.13.2 androidx.drawerlayout:drawerlayout:1.0.0
androidx.exifinterface:exifinterface:1.3.6 androidx.fragment:fragment:1.3.6
androidx.interpolator:interpolator:1.0.0 androidx.lifecycle:lifecycle-common:2.3.1:jar
androidx.lifecycle:lifecycle-livedata:2.0.0 androidx.lifecycle:lifecycle-livedata-core:2.3.1
androidx.lifecycle:lifecycle-runtime:2.3.1 androidx.lifecycle:lifecycle-runtime-ktx:2.3.1
androidx.lifecycle:lifecycle-viewmodel:2.3.1 androidx.lifecycle:lifecycle-viewmodel-savedstate:2.3.1
androidx.loader:loader:1.0.0 androidx.recyclerview:recyclerview:1.2.1 androidx.savedstate:savedstate:1.1.0
androidx.test:monitor:1.8.0 androidx.tracing:tracing:1.1.0 androidx.vectordrawable:vectordrawable:1.1.0
androidx.vectordrawable:vectordrawable-animated:1.1.0 androidx.versionedparcelable:versionedparcelable:1.1.1
androidx.viewpager:viewpager:1.0.0 androidx.viewpager2:viewpager2:1.0.0
com.github.bumptech.glide:glide:4.16.0 com.github.bumptech.glide:gifdecoder:4.16.0
com.github.bumptech.glide:annotations:4.16.0:jar com.github.bumptech.glide:disklrucache:4.16.0:jar
io.github.youth5201314:banner:2.2.3 me.zhanghai.android.materialratingbar:library:1.4.0
com.tencent:mmkv:1.3.14 org.jetbrains.kotlin:kotlin-parcelize-compiler:2.4.21:jar"

if [ ! -d target/libs ]; then
  mkdir -p target
  items=""
  for lib in $LIBS; do
    IFS=: read -r g a v t <<< "$lib"
    items+="<artifactItem><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>${t:-aar}</type></artifactItem>"
  done
  cat > target/libs-pom.xml <<POM
<project><modelVersion>4.0.0</modelVersion><groupId>local</groupId><artifactId>libs</artifactId><version>1</version>
<build><plugins><plugin><artifactId>maven-dependency-plugin</artifactId><version>3.8.1</version><configuration>
<outputDirectory>\${basedir}/libs.tmp</outputDirectory><stripVersion>true</stripVersion><artifactItems>$items</artifactItems>
</configuration></plugin></plugins></build></project>
POM
  mvn -q -B -f target/libs-pom.xml dependency:copy
  mv target/libs.tmp target/libs
fi

rm -rf target/aar target/gen && mkdir -p target/aar target/gen target/classes
packages=""
resdirs=""
for f in target/libs/*.aar; do
  d=target/aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d target/classes
  packages+=":$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)"
  if [ -d "$d/res" ]; then
    # aapt v1 reads neither <id name=...> nor a format on an android: attribute that a library redefines.
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E -e 's/<id name=/<item type="id" name=/g' \
      -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' -e 's/<attr format="[^"]*" (name="android:)/<attr \1/g' {} +
    resdirs+=" -S $d/res"
  fi
done
for f in target/libs/*.jar; do
  [ "$f" = target/libs/kotlin-parcelize-compiler.jar ] || unzip -qo "$f" -d target/classes
done
aapt package -f -m --auto-add-overlay --extra-packages "${packages#:}" -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res $resdirs -A src/main/assets -J target/gen -F target/jcxx.apk
javac -nowarn -d target/classes $(find target/gen -name R.java)
mkdir -p target/test-classes/com/android/tools
echo "android_resource_apk=$PWD/target/jcxx.apk" > target/test-classes/com/android/tools/test_config.properties
