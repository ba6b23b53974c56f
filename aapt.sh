# Unzip AARs into target/aar, their classes into target/classes, patch res for aapt v1, generate R and app.ap_
set -e;shopt -s nullglob;cd target/aar
for a in *.aar;do d=${a%.aar};rm -rf $d;unzip -qo $a -d $d;for j in $d/classes.jar $d/libs/*.jar;do unzip -qo $j -d ../classes;done;done
sed -i -E 's/<attr format="[^"]*" name="android:/<attr name="android:/g;s/<id name="([^"]*)"\/>/<item type="id" name="\1"\/>/g' */res/values*/*.xml
sed -i 's/"@id\//"@+id\//g' */res/layout*/*.xml
m=$(grep -rhoa '[a-z0-9_/]*/R\$' ../classes|sort -u);x=
for p in $(sed -n 's/.*package="\([^"]*\)".*/\1/p' */AndroidManifest.xml|sort -u);do [[ $m == *${p//.//}/R\$* ]]&&x=$x:$p;done
cd ../..;mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $(printf -- '-S %s ' target/aar/*/res) -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${x#:} -J target/generated-sources/r -F target/app.ap_
