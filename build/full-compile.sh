#!/usr/bin/env bash
# The full compile: the .kt files with the Java sources beside them, then every Java file under
# src/main/java with stubs/ and the Kotlin classes, ignoring the left-out list. Prints the Kotlin
# compiler's and javac's errors, then a count of the missing symbols by name. Writes nothing into
# the tree.
set -uo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
cd "$root"
work=$(mktemp -d)
trap 'rm -rf "$work"' EXIT
cp=$(bash build/classpath.sh)
kcp=$(bash build/classpath.sh kotlinc)
# kotlinc reads the Java sources only to resolve what the .kt files use. While the .kt files do not
# compile, javac runs without their classes.
java -cp "$kcp" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -nowarn -jvm-target 17 \
  -cp "$cp" -d "$work/kt" src/main/java stubs > "$work/log" 2>&1
kstatus=$?
[ $kstatus -eq 0 ] && cp="$cp:$work/kt"
mkdir -p "$work/out"
find stubs src/main/java -name '*.java' | sort > "$work/files"
javac -nowarn -Xmaxerrs 100000 -proc:none -implicit:none -sourcepath "" -cp "$cp" -d "$work/out" @"$work/files" >> "$work/log" 2>&1
status=$?
cat "$work/log"
echo "== missing symbols, most used first =="
{ grep -A3 'cannot find symbol' "$work/log" | grep -oE 'symbol: +(class|variable|method) [A-Za-z0-9_$]+' | sed -E 's/symbol: +//'
  grep -oE "\.kt:[0-9:]+ error: unresolved reference '[A-Za-z0-9_]+'" "$work/log" | sed -E "s/.*'(.*)'/reference \1/"
} | sort | uniq -c | sort -rn | head -n 60
echo "== $(grep -c ': error:' "$work/log") errors in $(grep -E '^[^:]+\.(java|kt):[0-9:]+ error' "$work/log" | cut -d: -f1 | sort -u | wc -l) files =="
[ $kstatus -eq 0 ] && exit $status || exit $kstatus
