#!/usr/bin/env bash
# Unpacks every AAR that Maven copied into target/aar-files: its classes go onto the
# class path (target/classes), its res next to the app's res; then Debian's aapt makes
# R.java for the app and every AAR package, and the resource package Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
AARS=$T/aar-files
OUT=$T/aar
GEN=$T/generated-sources/r
mkdir -p $T/classes $T/test-classes $OUT $GEN $T/android
res_args=()
pkgs=()
for aar in "$AARS"/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$OUT/$name
    if [ ! -f "$dir/.done" ]; then
        rm -rf "$dir"; mkdir -p "$dir"
        case "$name" in
            refresh-*)  # built against the support library: jetify first
                java -cp "$T/jetifier/*" scripts/Jetify.java "$aar" "$T/aar/$name-jetified.aar"
                aar=$T/aar/$name-jetified.aar ;;
        esac
        unzip -q -o "$aar" -d "$dir"
        if [ -d "$dir/res" ]; then
            # aapt 1 does not take a few newer forms: patch the unpacked copy only
            find "$dir/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
                -e 's#<id name="([^"]*)"[ ]*/>#<item type="id" name="\1"/>#g' \
                -e 's#<id name="([^"]*)"[ ]*>[ ]*</id>#<item type="id" name="\1"/>#g'
            find "$dir/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e \
                's#(<declare-styleable\b.*?</declare-styleable>)#my $s=$1; $s =~ s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g; $s =~ s/<attr\s+format="[^"]*"\s+(name="android:[^"]*")/<attr $1/g; $s#gse'
            find "$dir/res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
        fi
        touch "$dir/.done"
    fi
    # test-only AARs (androidx.test) go to the test class path
    dest=$T/classes
    case "$name" in monitor-1.7.2|core-1.6.1) dest=$T/test-classes ;; esac
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest" -x 'META-INF/*' 2>/dev/null || true
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        [ -n "$pkg" ] && pkgs+=("$pkg")
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res_args[@]}" "${assets[@]}" \
    --extra-packages "$extra${extra:+:}com.ralvovo.ileyunlibrary" \
    -J "$GEN" -F $T/android/resources.ap_
