# The AARs alone (their POMs name AARs as jars)
set -e;shopt -s nullglob;mkdir -p target/aar;cd target/aar
{ echo '<project><modelVersion>4.0.0</modelVersion><groupId>aar</groupId><artifactId>aar</artifactId><version>1</version><build><plugins><plugin><artifactId>maven-dependency-plugin</artifactId><version>3.8.1</version><configuration><outputDirectory>.</outputDirectory><artifactItems>'
while read g as;do for a in $as;do echo "<artifactItem><groupId>$g</groupId><artifactId>${a%:*}</artifactId><version>${a#*:}</version><type>aar</type></artifactItem>";done;done <<'EOF'
androidx.core core:1.6.0
androidx.appcompat appcompat:1.3.1 appcompat-resources:1.3.1
com.google.android.material material:1.4.0
androidx.fragment fragment:1.3.6
androidx.activity activity:1.2.4
androidx.recyclerview recyclerview:1.2.1
androidx.viewpager2 viewpager2:1.0.0
androidx.constraintlayout constraintlayout:2.0.4
androidx.lifecycle lifecycle-runtime:2.3.1 lifecycle-viewmodel:2.3.1 lifecycle-viewmodel-savedstate:2.3.1 lifecycle-livedata-core:2.3.1 lifecycle-livedata:2.0.0
androidx.savedstate savedstate:1.1.0
androidx.arch.core core-runtime:2.2.0
androidx.room room-runtime:2.6.1
androidx.sqlite sqlite:2.4.0 sqlite-framework:2.4.0
androidx.annotation annotation-experimental:1.1.0
androidx.exifinterface exifinterface:1.3.6
androidx.tracing tracing:1.0.0
androidx.transition transition:1.2.0
androidx.vectordrawable vectordrawable:1.1.0 vectordrawable-animated:1.1.0
androidx.versionedparcelable versionedparcelable:1.1.1
androidx.coordinatorlayout coordinatorlayout:1.1.0
androidx.cardview cardview:1.0.0
androidx.cursoradapter cursoradapter:1.0.0
androidx.customview customview:1.0.0
androidx.drawerlayout drawerlayout:1.0.0
androidx.dynamicanimation dynamicanimation:1.0.0
androidx.interpolator interpolator:1.0.0
androidx.loader loader:1.0.0
androidx.viewpager viewpager:1.0.0
androidx.legacy legacy-support-core-utils:1.0.0
androidx.documentfile documentfile:1.0.0
androidx.localbroadcastmanager localbroadcastmanager:1.0.0
androidx.print print:1.0.0
com.github.bumptech.glide glide:4.16.0 gifdecoder:4.16.0
com.blankj utilcodex:1.31.1
io.reactivex.rxjava3 rxandroid:3.0.2
androidx.test monitor:1.8.0
EOF
echo '</artifactItems></configuration></plugin></plugins></build></project>';} >pom.xml
mvn -q -B -ntp dependency:copy
# Unzip them, patch res for aapt v1, make R and app.ap_
for a in *.aar;do d=${a%.aar};rm -rf $d;unzip -qo $a -d $d;for j in $d/classes.jar $d/libs/*.jar;do unzip -qo $j -d ../classes;done;done
sed -i -E 's/<attr format="[^"]*" name="android:/<attr name="android:/g;s/<id name="([^"]*)"\/>/<item type="id" name="\1"\/>/g' */res/values*/*.xml
sed -i 's/"@id\//"@+id\//g' */res/layout*/*.xml
m=$(grep -rhoa '[a-z0-9_/]*/R\$' ../classes|sort -u);x=
for p in $(sed -n 's/.*package="\([^"]*\)".*/\1/p' */AndroidManifest.xml|sort -u);do [[ $m == *${p//.//}/R\$* ]]&&x=$x:$p;done
cd ../..;mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $(printf -- '-S %s ' target/aar/*/res) -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${x#:} -J target/generated-sources/r -F target/app.ap_
