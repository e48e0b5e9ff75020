#!/usr/bin/env bash
# Android build steps that Maven has no plugin for here:
#  1. unpack the AARs (target/aars) and gather their classes into target/aar-classes;
#  2. rewrite the three things in their res that Debian's aapt (v1) rejects;
#  3. run aapt once: com.melvebex.R and each library's R (target/generated-sources/r) and the resource apk;
#  4. write Robolectric's test_config.properties and the test device's PATH folder.
set -euo pipefail
base="$1"; target="$2"
framework=/usr/share/android-framework-res/framework-res.apk
[ -f "$framework" ] || { echo "missing $framework: apt-get install aapt android-framework-res" >&2; exit 1; }

rm -rf "$target/aar" "$target/aar-classes" "$target/generated-sources/r"
mkdir -p "$target/aar" "$target/aar-classes" "$target/generated-sources/r"

res_args=(-S "$base/src/main/res")
packages=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/aar-classes"
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    # an <attr name="x"/> named twice inside one declare-styleable
    find "$dir/res" -path '*/values*/*.xml' -exec python3 -c '
import re, sys
for path in sys.argv[1:]:
    text = open(path, encoding="utf-8").read()
    def dedupe(m):
        seen = set(); out = []
        for line in m.group(0).split("\n"):
            a = re.match(r"\s*<attr name=\"([^\"]+)\"\s*/>\s*$", line)
            if a and a.group(1) in seen:
                continue
            if a: seen.add(a.group(1))
            out.append(line)
        return "\n".join(out)
    new = re.sub(r"<declare-styleable[^>]*>.*?</declare-styleable>", dedupe, text, flags=re.S)
    if new != text:
        open(path, "w", encoding="utf-8").write(new)
' {} +
    res_args+=(-S "$dir/res")
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done

rm -rf "$target/aar-classes/META-INF"
extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" \
  --extra-packages "$extra" -I "$framework" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

mkdir -p "$target/test-config/com/android/tools"
cat > "$target/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.melvebex
PROPS

# The test device's PATH: this machine's commands, but no su (nor busybox/magisk), so the root checks see a plain phone.
rm -rf "$target/device-bin"; mkdir -p "$target/device-bin"
IFS=: read -ra path_dirs <<< "$PATH"
for d in "${path_dirs[@]}"; do
  [ -d "$d" ] || continue
  for f in "$d"/*; do
    n=$(basename "$f")
    case "$n" in su|busybox|magisk) continue ;; esac
    if [ -x "$f" ] && [ ! -e "$target/device-bin/$n" ]; then ln -s "$f" "$target/device-bin/$n"; fi
  done
done
