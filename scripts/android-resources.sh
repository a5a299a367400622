#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run by pom.xml after the AARs are copied:
# 1. unpacks each AAR's classes (and libs/*.jar) into the class output folder (test-scope AARs into
#    the test one), keeping META-INF/*.kotlin_module;
# 2. adapts each AAR's res/ for Debian's aapt v1 and packages src/main/res, src/main/assets and the
#    libraries' res into target/resources.ap_, writing the libraries' R classes (the app's R and
#    androidx.cardview.R are checked in, pinned by res/values/public.xml);
# 3. writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=$base/target
fw=/usr/share/android-framework-res/framework-res.apk
gen=$t/generated-sources/r
rm -rf "$t/aar-x" "$gen" && mkdir -p "$t/aar-x" "$gen" "$t/classes" "$t/test-classes"

unpack() { # aar, class folder
    local d=$t/aar-x/$(basename "$1" .aar)
    mkdir -p "$d" && unzip -q -o "$1" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$2"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$2"; done
    return 0
}
for a in "$t"/aar/main/*.aar; do unpack "$a" "$t/classes"; done
for a in "$t"/aar/all/*.aar; do [ -f "$t/aar/main/$(basename "$a")" ] || unpack "$a" "$t/test-classes"; done

# aapt v1: the first -S wins a duplicate, so a library comes before those it builds on.
order="material preference appcompat-resources appcompat constraintlayout"
libs=(); pkgs=()
for n in $order $(ls "$t/aar/main" | sed 's/-[0-9][^-]*\.aar$//' | grep -vxE "${order// /|}"); do
    for d in "$t"/aar-x/$n-[0-9]*; do
        [ -d "$d/res" ] || continue
        case " ${libs[*]-} " in *" $d/res "*) continue ;; esac
        find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)$' -exec rm -rf {} +
        find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
            -e 's#<id name="([^"]+)"( )?/>#<item type="id" name="\1"/>#g' \
            -e '/<attr [^>]*name="android:/s/ format="[^"]*"//' \
            -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item type="dimen" name="\1" format="fraction">\2</item>#' {} +
        libs+=("$d/res")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
        # R classes only for the packages whose classes read them.
        if unzip -p "$d/classes.jar" 2>/dev/null | grep -a "${pkg//.//}/R\\$" >/dev/null; then pkgs+=("$pkg"); fi
    done
done

# A layout may name an id that another library's layout creates.
mkdir -p "$t/ids/values"
{ echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' "$base/src/main/res" "${libs[@]}" 2>/dev/null | sed 's#@+id/##' | sort -u |
    sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$t/ids/values/ids.xml"

# core 1.8.0 names android:lStar (API 31), which API 29's framework-res lacks: a side apk declares it
# at its real id, for linking only.
ls=$t/lstar
if [ ! -f "$ls/lstar.apk" ]; then
    mkdir -p "$ls/res/values"
    echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$ls/AndroidManifest.xml"
    { echo '<resources>'; for i in $(seq 0 1606); do echo "<attr name=\"pad$i\" format=\"integer\"/>"; done
      echo '<attr name="lStar" format="float"/>'
      for i in $(seq 0 1606); do printf '<public type="attr" name="pad%d" id="0x%08x"/>\n' "$i" $((0x01010000 + i)); done
      echo '<public type="attr" name="lStar" id="0x01010647"/></resources>'; } > "$ls/res/values/attrs.xml"
    aapt package -f -x -M "$ls/AndroidManifest.xml" -S "$ls/res" -I "$fw" -F "$ls/lstar.apk"
fi

assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx -e games.tukutuku.app -e androidx.cardview | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" $(printf -- '-S %s ' "${libs[@]}") -S "$t/ids" \
    -I "$fw" -I "$ls/lstar.apk" "${assets[@]}" -J "$gen" --extra-packages "$extra" -F "$t/resources.ap_" \
    2>&1 | { grep -v 'entry index(1607) is beyond' || true; }
rm -f "$gen/games/tukutuku/app/R.java" "$gen/androidx/cardview/R.java"

mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$base/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=games.tukutuku.app
PROPS
