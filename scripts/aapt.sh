#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes into the class path, resources for aapt) and makes R and
# target/resources.ap_ with Debian's aapt. Run by Maven at generate-sources.
set -euo pipefail
t=target
mkdir -p "$t/classes" "$t/test-classes" "$t/generated-sources/r"
res=() pkgs=()
for aar in "$t"/aar/*.aar "$t"/aar-test/*.aar; do
  [ -f "$aar" ] || continue
  d="${aar%.aar}"
  rm -rf "$d" && mkdir -p "$d" && (cd "$d" && unzip -qo "../$(basename "$aar")")
  # Test-only and runtime-only (AndroidX) classes stay off the compile class path: ButterKnife's
  # processor would otherwise generate AndroidX bindings.
  out="$t/classes"; case "$aar" in "$t"/aar-test/*|"$t"/aar/androidx.*) out="$t/test-classes";; esac
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out"
  for jar in "$d"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$out"; done
  case "$(basename "$d")" in androidx.*) continue;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
  --extra-packages "$extra" -F "$t/resources.ap_"
