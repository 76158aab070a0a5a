#!/usr/bin/env bash
# Recomputes the left-out list: compiles src/main/java with stubs/, drops every file that fails,
# and repeats until what is left compiles. Writes the list into pom.xml between the left-out
# markers and prints it. Run from anywhere; needs mvn and javac.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
cd "$root"
work=$(mktemp -d)
trap 'rm -rf "$work"' EXIT
cp=$(bash build/classpath.sh)
find stubs -name '*.java' | sort > "$work/stubs"
find src/main/java -name '*.java' | sort > "$work/cur"
while :; do
  rm -rf "$work/out" && mkdir "$work/out"
  javac -nowarn -Xmaxerrs 100000 -proc:none -implicit:none -sourcepath "" -cp "$cp" -d "$work/out" \
    @"$work/stubs" @"$work/cur" > "$work/log" 2>&1 || true
  grep -oE '^(src|stubs)/[^:]+\.java' "$work/log" | sort -u > "$work/bad" || true
  if grep -q '^stubs/' "$work/bad"; then
    cat "$work/log"; echo "left-out.sh: stubs/ must compile" >&2; exit 1
  fi
  [ -s "$work/bad" ] || break
  comm -23 "$work/cur" "$work/bad" > "$work/next" && mv "$work/next" "$work/cur"
done
find src/main/java -name '*.java' | sort | comm -23 - "$work/cur" | sed 's|^src/main/java/||' > "$work/left"
python3 - "$work/left" <<'PY'
import re, sys
left = [l.strip() for l in open(sys.argv[1]) if l.strip()]
body = "".join(f"            <exclude>{p}</exclude>\n" for p in left)
pom = open("pom.xml").read()
pom = re.sub(r"(<!-- left-out:begin -->\n).*?(\s*<!-- left-out:end -->)",
             lambda m: m.group(1) + body.rstrip("\n") + m.group(2), pom, flags=re.S)
open("pom.xml", "w").write(pom)
PY
echo "left out: $(wc -l < "$work/left") of $(find src/main/java -name '*.java' | wc -l) Java files"
