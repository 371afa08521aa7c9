#!/usr/bin/env bash
# Android prep step, run by maven-antrun-plugin in generate-sources:
#   android-prep.sh <project.basedir> <project.build.directory> <manifest-merger class path> "<other R packages>"
# 1. unpacks every AAR that maven-dependency-plugin copied to <build>/aar-files into <build>/aars/<name>/
# 2. unpacks each AAR's classes.jar and libs/*.jar into <build>/classes (target/classes is on the
#    class path of kotlinc, javac and surefire alike)
# 3. merges src/main/AndroidManifest.xml with every AAR's manifest -> <build>/AndroidManifest.xml
# 4. runs Debian's aapt (v1) over src/main/res + every AAR's res/ and writes
#      <build>/generated-sources/aapt/**/R.java  (app package; a small R stub per AAR package)
#      <build>/resources.ap_                     (resources.arsc, compiled XML, merged manifest)
set -euo pipefail
base=$1
out=$2
merger_cp=$3
extra_r=${4:-}
classes=$out/classes
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
java=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v java)")")")}/bin/java
command -v aapt >/dev/null || { echo "aapt missing: run build/setup.sh (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework missing: run build/setup.sh" >&2; exit 1; }

# --- 1 + 2: AARs -------------------------------------------------------------
rm -rf "$out/aars"
mkdir -p "$out/aars" "$classes"
for aar in "$out"/aar-files/*.aar; do
  d=$out/aars/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$classes"; fi
  done
done
rm -f "$classes/module-info.class"

# --- make aapt2-era resources readable by aapt v1 / API 29 framework-res --------
# The app's res is compiled from a copy, so the same fixes apply to it.
rm -rf "$out/res-app"
cp -r "$base/src/main/res" "$out/res-app"
# values: <id name="x"/>                 -> <item type="id" name="x"/>
#         <attr format=".." name="android:x"/> (styleable redefining a framework attr) -> no format
#         <dimen name="x">30%</dimen>    -> <item type="dimen" format="fraction"> (material >= 1.6)
#         <attr name="android:lStar"/>   -> local attr "android_lStar": API 31 attr, core >= 1.7;
#                                           keeps the R.styleable.*_android_lStar field names
find "$out/aars" "$out/res-app" -path '*/res*/values*' -name '*.xml' -exec sed -i \
  -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="android:\([^"]*\)"#<attr name="android:\1"#g' \
  -e 's#<dimen name="\([^"]*\)">\([-0-9.]*%p\{0,1\}\)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
  -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' {} +
# <macro name="m">v</macro> (aapt2 compile-time alias, material >= 1.8): replace @macro/m by v
{ grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$out"/aars/*/res/values*/ || true; } |
  sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#s~@macro/\1([^A-Za-z0-9_.]|$)~\2\\1~g#' > "$out/macros.sed"
if [ -s "$out/macros.sed" ]; then
  find "$out/aars" -path '*/res/*' -name '*.xml' -exec sed -i -E -f "$out/macros.sed" -e '/<macro name=/d' {} +
fi
# layouts etc.: forward reference "@id/x" before "@+id/x" -> "@+id/x"
find "$out/aars" "$out/res-app" -path '*/res*/*' ! -path '*/res*/values*' -name '*.xml' \
  -exec sed -i -e 's#"@id/#"@+id/#g' {} +
# AAR resource dirs for API >= 30 (values-v31 & co. use @android:color/system_* etc.): dropped
find "$out/aars" -mindepth 3 -maxdepth 3 -type d -path '*/res/*' -regextype posix-extended \
  -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?' -exec rm -rf {} +

# --- 3: manifest merge (AGP's merger) -------------------------------------------
pkg_of() { grep -o '[[:space:]]package="[^"]*"' "$1" | head -1 | sed 's/.*"\(.*\)"/\1/'; }
app_pkg=$(pkg_of "$base/src/main/AndroidManifest.xml")
manifest=$out/AndroidManifest.xml
libs=$(ls "$out"/aars/*/AndroidManifest.xml | paste -sd: -)
"$java" -cp "$merger_cp" com.android.manifmerger.Merger --log WARNING --remove-tools-declarations \
  --main "$base/src/main/AndroidManifest.xml" --libs "$libs" \
  --placeholder "applicationId=$app_pkg" --out "$manifest"

# --- 4: aapt -------------------------------------------------------------------
res_args=(-S "$out/res-app")                # leftmost -S wins: the app's own res first
asset_args=()
[ -d "$base/src/main/assets" ] && asset_args+=(-A "$base/src/main/assets")
pkgs=()
for d in "$out"/aars/*/; do
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  [ -d "$d/assets" ] && asset_args+=(-A "$d/assets")
  p=$(pkg_of "$d/AndroidManifest.xml" || true)
  [ -n "$p" ] && [ "$p" != "$app_pkg" ] && pkgs+=("$p")
done

rm -rf "$out/generated-sources/aapt"
mkdir -p "$out/generated-sources/aapt"
if ! aapt package -f -m --auto-add-overlay \
    -M "$manifest" -I "$framework" "${res_args[@]}" "${asset_args[@]}" \
    -J "$out/generated-sources/aapt" -F "$out/resources.ap_" 2>"$out/aapt.err"; then
  sed "s#$out/res-app/#$base/src/main/res/#g" "$out/aapt.err" >&2   # point at the real files
  exit 1
fi
# R for every AAR package. aapt --extra-packages "$extra" would write a full copy of the app's
# R.java per package (here 45 x 36k lines = 90 MB of source for kotlinc and javac); instead each
# AAR package gets a stub whose nested classes extend the app's, and the JVM resolves
# getstatic androidx/appcompat/R$attr.x to the inherited field of com.example.proto.R$attr.
app_r=$out/generated-sources/aapt/${app_pkg//.//}/R.java
sed -i 's/^    public static final class /    public static class /' "$app_r"
types=$(sed -n 's/^    public static class \([a-z_]*\) {.*/\1/p' "$app_r")
for p in $(printf '%s\n' "${pkgs[@]}" $extra_r | sort -u); do
  f=$out/generated-sources/aapt/${p//.//}/R.java
  mkdir -p "$(dirname "$f")"
  { echo "package $p;"
    echo "public final class R {"
    for t in $types; do echo "    public static final class $t extends $app_pkg.R.$t {}"; done
    echo "}"; } > "$f"
done
echo "android-prep: $(ls "$out"/aar-files/*.aar | wc -l) AARs, $(( ${#res_args[@]} / 2 )) res dirs," \
     "R.java for $app_pkg + $(printf '%s\n' "${pkgs[@]}" $extra_r | sort -u | wc -l) AAR and code packages"
