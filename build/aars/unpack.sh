#!/bin/bash
# Unpacks each AAR of target/aar-files into target/aars/NAME and joins their classes.jar (and libs/*.jar)
# into target/android-classes.jar.
set -euo pipefail
T=target
rm -rf $T/aars $T/joined && mkdir -p $T/aars $T/joined
for f in $T/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  mkdir -p $T/aars/$n
  (cd $T/aars/$n && unzip -qo "../../aar-files/$n.aar" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 'R.txt' 2>/dev/null || true)
  for j in $T/aars/$n/classes.jar $T/aars/$n/libs/*.jar; do
    [ -f "$j" ] && (cd $T/joined && unzip -qo "../aars/$n/${j#$T/aars/$n/}" -x 'META-INF/MANIFEST.MF')
  done
done
rm -f $T/android-classes.jar
(cd $T/joined && jar cf ../android-classes.jar .)
