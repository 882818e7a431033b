#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, packages the app's resources and assets with theirs (Debian's
# aapt against Debian's framework-res.apk), writes R.java for the app and each AAR package, and
# tells Robolectric where the resource apk is.
# Usage: prepare.sh AAR_DIR TARGET_DIR
set -euo pipefail
aars=$1
target=$2
main=$(cd "$(dirname "$0")/../src/main" && pwd)
config=$target/robolectric-config/com/android/tools
mkdir -p "$target/generated-sources/r" "$config"

jars=() res=() packages=()
for aar in "$aars"/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && jars+=("$dir/classes.jar")
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && jars+=("$jar"); done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

apk=$target/resources.ap_
aapt package -f -m --auto-add-overlay \
    -M "$main/AndroidManifest.xml" -S "$main/res" "${res[@]}" -A "$main/assets" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$target/generated-sources/r" -F "$apk"

cat > "$config/test_config.properties" <<PROPS
android_resource_apk=$apk
android_merged_manifest=$main/AndroidManifest.xml
android_custom_package=com.galsara.vehicleinformation
PROPS
cat > "$aars/classpath.properties" <<PROPS
aar.classpath=$(IFS=:; echo "${jars[*]}")
aar.classpath.list=$(IFS=,; echo "${jars[*]}")
PROPS
