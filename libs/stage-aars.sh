#!/usr/bin/env bash
# Opens every AAR copied to target/aar: its classes (and libs/*.jar) go to target/classes, its res, R.txt and
# manifest to target/aar-res/<name>/, with the rewrites Debian's aapt v1 needs.
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf aar-res tmp && mkdir -p classes aar-res tmp
for aar in aar/*.aar; do
  name=$(basename "$aar" .aar)
  rm -rf tmp/* && unzip -qo "$aar" -d tmp
  [ -f tmp/classes.jar ] && unzip -qo tmp/classes.jar -d classes
  for j in tmp/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d classes; done
  mkdir -p "aar-res/$name"
  cp tmp/AndroidManifest.xml "aar-res/$name/"
  [ -f tmp/R.txt ] && cp tmp/R.txt "aar-res/$name/"
  if [ -d tmp/res ] && [ -n "$(ls tmp/res)" ]; then
    cp -r tmp/res "aar-res/$name/res"
    find "aar-res/$name/res" -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#"@id/#"@+id/#g' {} +
  fi
done
rm -rf tmp
