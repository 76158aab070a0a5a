#!/usr/bin/env bash
# Prints the compile class path (android-all and kotlin-stdlib) that the javac scripts use.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
cd "$root"
work=$(mktemp -d)
trap 'rm -rf "$work"' EXIT
mvn -q -B -Dstyle.color=never dependency:build-classpath -Dmdep.outputFile="$work/cp" -Dmdep.includeScope=provided >/dev/null
mvn -q -B -Dstyle.color=never dependency:build-classpath -Dmdep.outputFile="$work/cp2" -Dmdep.includeScope=compile >/dev/null
echo "$(cat "$work/cp"):$(cat "$work/cp2")"
