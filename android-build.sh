#!/usr/bin/env bash
# Android build steps Maven has no plugin for here: unpack the AARs onto the class paths,
# make R and the resource package with aapt v1, build native-lib with gcc, and lay out the tests' PATH.
# Arguments: framework-res.apk, java.home. Run by Maven in generate-sources, from the project root.
set -euo pipefail
framework=$1 javahome=$2
cd "$(dirname "$0")"
t=target
unpack() { # $1 aar folder, $2 unpack folder, $3 classes folder
  mkdir -p "$2" "$3"
  for a in "$1"/*.aar; do
    [ -e "$a" ] || continue
    d=$2/$(basename "$a" .aar)
    [ -d "$d" ] && continue
    unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$j" ] && unzip -qo "$j" -d "$3" -x 'META-INF/*' >/dev/null
    done
    # aapt v1 reads no <id name=".."/> entries
    find "$d/res" -path '*values*' -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' {} + 2>/dev/null || true
  done
}
unpack $t/aars/main $t/aar $t/classes
unpack $t/aars/test $t/aar-test $t/test-classes

gen=$t/generated-sources/r
mkdir -p "$gen"
res=() pkgs=()
for d in $t/aar/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$framework" -J "$gen" --extra-packages "$extra" -F $t/resources.ap_

# The tests' PATH: this machine's tools less su, as on an unrooted phone
mkdir -p $t/path
for f in /usr/bin/*; do [ "${f##*/}" = su ] || ln -sf "$f" $t/path/; done

mkdir -p $t/test-classes/com/android/tools $t/native
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.tellevio.play.earn.money.cash.giftcard.rewards
PROPS
gcc -shared -fPIC -O2 -I"$javahome/include" -I"$javahome/include/linux" \
  -o $t/native/libnative-lib.so src/main/cpp/native-lib.c
