#!/usr/bin/env bash
# Unpacks the AAR libraries copied into target/aar, compiles the resources with aapt into
# target/resources.ap_ and generates the R classes into target/generated-sources/r.
# Run by Maven in generate-sources; needs Debian's aapt and android-framework-res.
set -euo pipefail
cd "$(dirname "$0")"
t=target
fw=/usr/share/android-framework-res/framework-res.apk
rm -rf $t/aar-res $t/generated-sources/r $t/public-res $t/first-res
mkdir -p $t/aar-res $t/generated-sources/r $t/public-res/values $t/classes $t/test-classes/com/android/tools

res=() pkgs=()
for scope in main test; do
  out=$t/classes; [ $scope = test ] && out=$t/test-classes
  for aar in $t/aar/$scope/*.aar; do
    d=$t/aar-res/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $out
    [ $scope = main ] || continue
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)
    # androidx.cardview.R is the project's own (src/main/java)
    [ -s "$d/R.txt" ] && [ "$pkg" != androidx.cardview ] && pkgs+=("$pkg")
    [ -d "$d/res" ] || continue
    res+=(-S "$d/res")
    # forms of aapt2 that aapt does not read
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  done
done

common=(-f --auto-add-overlay -M src/main/AndroidManifest.xml -I $fw)
# every type needs a public type id once the CardView ids are pinned: the first pass lists the
# types (without the pins, which it would not take), the free ids from 0x04 on go to the types
# that public.xml does not name
cp -r src/main/res $t/first-res && rm $t/first-res/values/public.xml
aapt package "${common[@]}" -S $t/first-res "${res[@]}" -J $t/first-res --output-text-symbols $t/first-res
{
  echo '<resources>'
  id=4
  for type in $(cut -d' ' -f2 $t/first-res/R.txt | sort -u); do
    case $type in attr|color|dimen|style|styleable) continue ;; esac
    while [ $id = 5 ] || [ $id = 6 ] || [ $id = 16 ]; do id=$((id + 1)); done
    name=$(awk -v t="$type" '$2 == t {print $3; exit}' $t/first-res/R.txt)
    printf '<public type="%s" name="%s" id="0x7f%02x0000"/>\n' "$type" "$name" $id
    id=$((id + 1))
  done
  echo '</resources>'
} > $t/public-res/values/public.xml

aapt package "${common[@]}" -S src/main/res -S $t/public-res "${res[@]}" -m -J $t/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $t/resources.ap_

cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=veltalix.com.jdihsukoharjo
EOF
