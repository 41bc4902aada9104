#!/bin/bash
# Copies the files that the build compiles into target/src: every file of src/main/java except those
# named in not-built.txt, plus stubs/. Compiling from this copy keeps javac's -sourcepath from pulling
# the listed files back in.
set -euo pipefail
R=../..
rm -rf target/src && mkdir -p target/src
(cd $R/src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \)) | sed 's#^\./#src/main/java/#' | sort > target/all-sources.txt
grep -v '^#' $R/not-built.txt | sed '/^$/d' | sort > target/not-built.sorted
comm -23 target/all-sources.txt target/not-built.sorted | while read -r f; do
  mkdir -p "target/src/$(dirname "${f#src/main/java/}")"; cp "$R/$f" "target/src/${f#src/main/java/}"
done
[ -d $R/stubs ] && cp -r $R/stubs/. target/src/
echo "sources: $(find target/src -type f | wc -l) files in the build, $(wc -l < target/not-built.sorted) listed as not built"
