#!/usr/bin/env bash
# Unpacks each AAR in target/aars: classes.jar and libs/*.jar into target/classes (META-INF left out but
# for each *.kotlin_module, kept under a per-AAR name), res/, R.txt and the manifest into
# target/aar-res/<aar> for aapt, its values rewritten so that Debian's aapt (aapt1) reads them.
set -e
cd "$(dirname "$0")/target"
rm -rf aar-res meta; mkdir -p classes/META-INF aar-res
for f in aars/*.aar; do
  n=$(basename "$f" .aar); d=aar-res/$n
  mkdir -p "$d"
  unzip -qo "$f" classes.jar 'libs/*' 'res/*' R.txt AndroidManifest.xml -d "$d" || [ $? -eq 11 ]
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qo "$j" -x 'META-INF/*' -d classes || [ $? -eq 11 ]
    unzip -qo "$j" 'META-INF/*.kotlin_module' -d meta || [ $? -eq 11 ]
    for m in meta/META-INF/*.kotlin_module; do [ -f "$m" ] && mv "$m" "classes/META-INF/$n-$(basename "$m")"; done
    rm -rf meta
  done
  rm -rf "$d/classes.jar" "$d/libs"
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -e '/<attr name="android:lStar"/d' \
      -e 's#<id name="\([^"]*\)" */>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:\([^"]*\)"#<attr name="android:\1"#g' \
      -e 's#<attr name="android:\([^"]*\)" format="[^"]*"#<attr name="android:\1"#g' {} +
  fi
done
