#!/bin/bash
# Unpacks each AAR's classes onto the class path and links all resources and the assets into R and an ap_ for Robolectric.
set -e
T=target; mkdir -p $T/aar-x $T/generated-sources/r $T/classes
S=""; P=""
for a in $T/aar/*.aar; do
  d=$T/aar-x/$(basename $a .aar)
  if [ ! -f $d.done ]; then
    rm -rf $d; mkdir -p $d; (cd $d && unzip -q -o ../../../$a)
    [ -f $d/classes.jar ] && (cd $T/classes && unzip -q -o ../../$d/classes.jar -x 'META-INF/*' 2>/dev/null || true)
    # Debian's aapt knows <item type="id"> but not the newer <id> tag that some AARs use.
    [ -d $d/res ] && find $d/res -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"( */>|></id>)#<item type="id" name="\1"/>#g' {} +
    touch $d.done
  fi
  [ -d $d/res ] && S="$S -S $d/res"
  P="$P:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"
done
# Builds running side by side take turns, and R files are replaced only where they change.
exec 9>$T/aapt.lock; flock 9
N=$T/r-new; rm -rf $N; mkdir -p $N
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets $S --auto-add-overlay \
  -I /usr/share/android-framework-res/framework-res.apk -J $N --extra-packages ${P#:} -F $T/app.ap_.new
mv $T/app.ap_.new $T/app.ap_
for f in $(cd $N && find . -name R.java); do
  mkdir -p $T/generated-sources/r/$(dirname $f)
  cmp -s $N/$f $T/generated-sources/r/$f || { cp $N/$f $T/generated-sources/r/$f.new; mv $T/generated-sources/r/$f.new $T/generated-sources/r/$f; }
done
