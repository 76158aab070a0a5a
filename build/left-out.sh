#!/usr/bin/env bash
# Recomputes the left-out list: compiles the .kt files against the Java files still in, then
# src/main/java with stubs/ and the Kotlin classes, drops every Java file that fails, and repeats
# until what is left compiles. While the .kt files do not compile against what is left, they are
# left out too (kotlin.phase none). Writes the list and kotlin.phase into pom.xml between the
# left-out markers, and the list into README.md with what each file waits for. Run from anywhere;
# needs mvn, java, javac and python3.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
cd "$root"
work=$(mktemp -d)
trap 'rm -rf "$work"' EXIT
cp=$(bash build/classpath.sh)
kcp=$(bash build/classpath.sh kotlinc)
find stubs -name '*.java' | sort > "$work/stubs"
find src/main/java -name '*.java' | sort > "$work/cur"
find src/main/java -name '*.kt' | sort > "$work/kt"
# Compiles the .kt files against the Java files in $work/cur into $work/ktout; false if they fail.
kotlinc() {
  rm -rf "$work/ktout"
  java -cp "$kcp" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -nowarn -jvm-target 17 \
    -cp "$cp" -d "$work/ktout" @"$work/kt" @"$work/stubs" @"$work/cur" > "$work/ktlog" 2>&1
}
kotlin=process-sources
kotlinc || kotlin=none
while :; do
  rm -rf "$work/out" && mkdir "$work/out"
  jcp=$cp
  [ "$kotlin" = none ] || jcp="$cp:$work/ktout"
  javac -nowarn -Xmaxerrs 100000 -proc:none -implicit:none -sourcepath "" -cp "$jcp" -d "$work/out" \
    @"$work/stubs" @"$work/cur" > "$work/log" 2>&1 || true
  [ -f "$work/full" ] || cp "$work/log" "$work/full"
  grep -E '^(src|stubs)/[^:]+\.java:[0-9]+: error' "$work/log" | cut -d: -f1 | sort -u > "$work/bad" || true
  if grep -q '^stubs/' "$work/bad"; then
    cat "$work/log"; echo "left-out.sh: stubs/ must compile" >&2; exit 1
  fi
  if [ -s "$work/bad" ]; then
    comm -23 "$work/cur" "$work/bad" > "$work/next" && mv "$work/next" "$work/cur"
  # What is left compiles; the .kt files stay in only if they still compile against it.
  elif [ "$kotlin" = none ] || kotlinc; then
    break
  else
    kotlin=none
  fi
done
find src/main/java -name '*.java' | sort | comm -23 - "$work/cur" | sed 's|^src/main/java/||' > "$work/left"
python3 - "$work/left" "$work/full" "$kotlin" <<'PY'
import re, sys
left = [l.strip() for l in open(sys.argv[1]) if l.strip()]
body = "".join(f"            <exclude>{p}</exclude>\n" for p in left)
pom = open("pom.xml").read()
pom = re.sub(r"(<!-- left-out:begin -->\n).*?(\s*<!-- left-out:end -->)",
             lambda m: m.group(1) + body.rstrip("\n") + m.group(2), pom, flags=re.S)
pom = re.sub(r"<kotlin.phase>[^<]*</kotlin.phase>", f"<kotlin.phase>{sys.argv[3]}</kotlin.phase>", pom)
open("pom.xml", "w").write(pom)
# What each file waits for, from the first pass, which compiled every file.
waits, first = {}, {}
log = open(sys.argv[2]).read().split("\n")
for i, line in enumerate(log):
    m = re.match(r"^src/main/java/(\S+?\.java):\d+: error: (.*)", line)
    if not m:
        continue
    path, message = m.group(1), m.group(2)
    first.setdefault(path, message)
    for follow in log[i + 1:i + 5]:
        s = re.match(r"\s+symbol:\s+(?:class|variable|method) (\S+)", follow)
        if s and message.startswith("cannot find symbol"):
            waits.setdefault(path, [])
            if s.group(1) not in waits[path]:
                waits[path].append(s.group(1))
            break
lines = ["- the `.kt` files: they do not compile yet"] if sys.argv[3] == "none" else []
for p in left:
    if p in waits:
        names = waits[p]
        more = f" and {len(names) - 6} more" if len(names) > 6 else ""
        lines.append(f"- `{p}`: missing {', '.join(names[:6])}{more}")
    elif p in first:
        lines.append(f"- `{p}`: {first[p]}")
    else:
        lines.append(f"- `{p}`: uses left-out files")
lines = lines or ["- none: every file compiles"]
readme = open("README.md").read()
readme = re.sub(r"(<!-- left-out:begin -->\n).*?(<!-- left-out:end -->)",
                lambda m: m.group(1) + "\n".join(lines) + "\n" + m.group(2), readme, flags=re.S)
open("README.md", "w").write(readme)
PY
echo "left out: $(wc -l < "$work/left") of $(find src/main/java -name '*.java' | wc -l) Java files;" \
  "the .kt files $([ "$kotlin" = none ] && echo 'left out' || echo 'in')"
