#!/usr/bin/env bash
# Maven runs this first (pom.xml, phase initialize). It fetches the Android libraries, which Maven
# cannot put on a class path itself, without their POMs' dependencies, unpacks their classes into
# target/classes, and runs Debian's aapt over the app's and the libraries' resources and the assets:
# that makes R (compiled into target/classes) and target/jcxx.apk, the resources Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")"
LIBS="androidx.activity:activity:1.2.4:aar androidx.annotation:annotation:1.5.0:jar
androidx.annotation:annotation-experimental:1.0.0:aar androidx.appcompat:appcompat:1.3.1:aar
androidx.appcompat:appcompat-resources:1.3.1:aar androidx.arch.core:core-common:2.1.0:jar
androidx.arch.core:core-runtime:2.1.0:aar androidx.collection:collection:1.1.0:jar
androidx.constraintlayout:constraintlayout:2.1.4:aar androidx.constraintlayout:constraintlayout-core:1.0.4:jar
androidx.core:core:1.5.0:aar androidx.cursoradapter:cursoradapter:1.0.0:aar
androidx.customview:customview:1.0.0:aar androidx.databinding:viewbinding:8.13.2:aar
androidx.drawerlayout:drawerlayout:1.0.0:aar androidx.exifinterface:exifinterface:1.3.6:aar
androidx.fragment:fragment:1.3.6:aar androidx.interpolator:interpolator:1.0.0:aar
androidx.lifecycle:lifecycle-common:2.3.1:jar androidx.lifecycle:lifecycle-livedata:2.0.0:aar
androidx.lifecycle:lifecycle-livedata-core:2.3.1:aar androidx.lifecycle:lifecycle-runtime:2.3.1:aar
androidx.lifecycle:lifecycle-runtime-ktx:2.3.1:aar androidx.lifecycle:lifecycle-viewmodel:2.3.1:aar
androidx.lifecycle:lifecycle-viewmodel-savedstate:2.3.1:aar androidx.loader:loader:1.0.0:aar
androidx.recyclerview:recyclerview:1.2.1:aar androidx.savedstate:savedstate:1.1.0:aar
androidx.test:monitor:1.8.0:aar androidx.tracing:tracing:1.1.0:aar
androidx.vectordrawable:vectordrawable:1.1.0:aar androidx.vectordrawable:vectordrawable-animated:1.1.0:aar
androidx.versionedparcelable:versionedparcelable:1.1.1:aar androidx.viewpager:viewpager:1.0.0:aar
androidx.viewpager2:viewpager2:1.0.0:aar com.github.bumptech.glide:glide:4.16.0:aar
com.github.bumptech.glide:gifdecoder:4.16.0:aar com.github.bumptech.glide:annotations:4.16.0:jar
com.github.bumptech.glide:disklrucache:4.16.0:jar io.github.youth5201314:banner:2.2.3:aar
me.zhanghai.android.materialratingbar:library:1.4.0:aar com.tencent:mmkv:1.3.14:aar
org.jetbrains.kotlin:kotlin-parcelize-compiler:2.4.21:jar"

if [ ! -d target/libs ]; then
  mkdir -p target
  items=""
  for lib in $LIBS; do
    IFS=: read -r g a v t <<< "$lib"
    items+="<artifactItem><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>$t</type></artifactItem>"
  done
  cat > target/libs-pom.xml <<POM
<project><modelVersion>4.0.0</modelVersion><groupId>local</groupId><artifactId>libs</artifactId><version>1</version>
<build><plugins><plugin><artifactId>maven-dependency-plugin</artifactId><version>3.8.1</version>
<configuration><outputDirectory>\${basedir}/libs.tmp</outputDirectory><stripVersion>true</stripVersion>
<artifactItems>$items</artifactItems></configuration></plugin></plugins></build></project>
POM
  mvn -q -B -f target/libs-pom.xml dependency:copy
  mv target/libs.tmp target/libs
fi

rm -rf target/aar target/gen && mkdir -p target/aar target/gen target/classes
packages=""
resdirs=""
for f in target/libs/*; do
  name=$(basename "${f%.*}")
  if [ "${f##*.}" = jar ]; then
    [ "$name" = kotlin-parcelize-compiler ] || unzip -qo "$f" -d target/classes
    continue
  fi
  unzip -qo "$f" -d "target/aar/$name"
  [ -f "target/aar/$name/classes.jar" ] && unzip -qo "target/aar/$name/classes.jar" -d target/classes
  packages+=":$(grep -o 'package="[^"]*"' "target/aar/$name/AndroidManifest.xml" | cut -d'"' -f2)"
  if [ -d "target/aar/$name/res" ]; then
    # aapt v1 reads neither <id name=...> nor a format on an android: attribute redefined here.
    find "target/aar/$name/res" -name '*.xml' -path '*values*' -exec sed -i -E \
      -e 's/<id name=/<item type="id" name=/g' -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' \
      -e 's/<attr format="[^"]*" (name="android:)/<attr \1/g' {} +
    resdirs+=" -S target/aar/$name/res"
  fi
done
aapt package -f -m --auto-add-overlay --extra-packages "${packages#:}" -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res $resdirs -A src/main/assets \
  -J target/gen -F target/jcxx.apk
javac -nowarn -d target/classes $(find target/gen -name R.java)
mkdir -p target/test-classes/com/android/tools
echo "android_resource_apk=$PWD/target/jcxx.apk" > target/test-classes/com/android/tools/test_config.properties
