#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aar, links the app's and the libraries' resources
# with Debian's aapt into R.java and resources.ap_, and tells Robolectric where they are.
# Arguments: project dir, build dir, app package, JDK home.
set -euo pipefail
base=$1 out=$2 pkg=$3 jdk=$4
framework=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r"
res_args=() packages=()
for aar in "$out"/aar/*.aar; do
    dir=${aar%.aar}
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir"
        unzip -q -o "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -x 'META-INF/*' -d "$out/classes"
        # aapt 10 rejects <id name=".."/> inside values files
        find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} + 2>/dev/null || true
    fi
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$p" ] && packages+=("$p")
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res_args[@]}" --extra-packages "$extra" \
    -I "$framework" -J "$out/generated-sources/r" -F "$out/resources.ap_"

printf 'android_resource_apk=%s\nandroid_custom_package=%s\n' "$out/resources.ap_" "$pkg" \
    > "$out/test-classes/com/android/tools/test_config.properties"

# the native-lib stand-in, for surefire's java.library.path
mkdir -p "$out/native"
gcc -shared -fPIC -I"$jdk/include" -I"$jdk/include/linux" -o "$out/native/libnative-lib.so" "$base/stubs/native/native-lib.c"
