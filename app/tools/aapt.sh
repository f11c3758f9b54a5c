#!/usr/bin/env bash
# Compiles the app's resources with the libraries' (staged by libs/stage-aars.sh) through Debian's aapt:
# target/aapt/resources.apk for Robolectric, R for the app and each library in target/generated-sources/r.
set -euo pipefail
cd "$(dirname "$0")/.."
libs=../libs/target/aar-res
rm -rf target/generated-sources/r && mkdir -p target/generated-sources/r target/aapt/assets
res=(-S src/main/res)
for d in "$libs"/*/res; do res+=(-S "$d"); done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
  --output-text-symbols target/aapt -J target/generated-sources/r -F target/aapt/resources.apk
java tools/LibraryR.java target/aapt/R.txt "$libs" target/generated-sources/r
