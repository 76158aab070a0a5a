#!/usr/bin/env bash
# The full compile: every Java file under src/main/java with stubs/, ignoring the left-out list.
# Prints javac's errors, then a count of the missing symbols by name. Writes nothing into the tree.
set -uo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
cd "$root"
work=$(mktemp -d)
trap 'rm -rf "$work"' EXIT
cp=$(bash build/classpath.sh)
find stubs src/main/java -name '*.java' | sort > "$work/files"
javac -nowarn -Xmaxerrs 100000 -proc:none -implicit:none -sourcepath "" -cp "$cp" -d "$work" @"$work/files" > "$work/log" 2>&1
status=$?
cat "$work/log"
echo "== missing symbols, most used first =="
grep -A3 'cannot find symbol' "$work/log" | grep -oE 'symbol: +(class|variable|method) [A-Za-z0-9_$]+' \
  | sed -E 's/symbol: +//' | sort | uniq -c | sort -rn | head -n 60
echo "== $(grep -c ': error:' "$work/log") errors in $(grep -oE '^[^:]+\.java' "$work/log" | sort -u | wc -l) files =="
exit $status
