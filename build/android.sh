#!/usr/bin/env bash
# The Android part of the Maven build (run by exec-maven-plugin in generate-sources):
# 1. copies src/main/java into target/app-src and src/test/java into target/test-src, less the files
#    build/excluded.txt holds out;
# 2. puts the classes of each AAR (copied by maven-dependency-plugin) on the class path;
# 3. compiles and links the resources with Debian's aapt2 against the API 29 framework,
#    writes com.beltetec.mm.R, com.gd.baselib.R and an R for each AAR package that has resources;
# 4. writes com/android/tools/test_config.properties, which Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
GEN=$T/generated-sources/r

# 1. sources
rm -rf $T/app-src && mkdir -p $T/app-src
{ grep -v '^\s*#' build/excluded.txt || true; } | sed 's/\s*#.*//; /^\s*$/d' > $T/excluded.list
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' \
  | grep -vxF -f ../../../$T/excluded.list | tar -cf - -T - | tar -xf - -C ../../../$T/app-src)

# the tests, less those build/excluded.txt holds out (as test/<path under src/test/java>)
rm -rf $T/test-src && mkdir -p $T/test-src
sed -n 's#^test/##p' $T/excluded.list > $T/excluded-tests.list
if [ -d src/test/java ]; then
  (cd src/test/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' \
    | grep -vxF -f ../../../$T/excluded-tests.list | tar -cf - -T - | tar -xf - -C ../../../$T/test-src)
fi

# 2. AAR classes (main ones into target/classes, test ones into target/test-classes)
unpack() { # aar-dir classes-dir
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    local name; name=$(basename "$aar" .aar)
    local dir=$T/aar/$name
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    fi
    mkdir -p "$2"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
    done
  done
}
unpack $T/aars $T/classes
mkdir -p $T/test-aars-only
for f in $T/test-aars/*.aar; do
  if [ ! -e "$T/aars/$(basename "$f")" ]; then cp "$f" $T/test-aars-only/; fi
done
unpack $T/test-aars-only $T/test-classes

# 3. resources
mkdir -p $T/res $GEN
links=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar); dir=$T/aar/$name
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ -e $T/res/$name.zip ] || aapt2 compile --dir "$dir/res" -o $T/res/$name.zip
    links+=(-R $T/res/$name.zip)
  fi
done
aapt2 compile --dir src/main/res -o $T/res/app.zip
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf $T/r-java && mkdir -p $T/r-java
aapt2 link -o $T/resources.ap_ --manifest src/main/AndroidManifest.xml -I $FRAMEWORK \
  --auto-add-overlay "${links[@]}" $T/res/app.zip "${assets[@]}" \
  --java $T/r-java --output-text-symbols $T/R.txt --no-version-vectors
python3 build/rclasses.py $T/R.txt $T/r-java $T/aar $GEN

# 4. Robolectric's test config, and the tests' temp folder (surefire's java.io.tmpdir): a phone-like
#    path, as PictureSelector hands back a compressed copy only from Android/data/ or data/user/
mkdir -p $T/test-classes/com/android/tools $T/data/user/0
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.beltetec.mm
EOF
