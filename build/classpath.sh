#!/usr/bin/env bash
# Prints the compile class path (android-all and kotlin-stdlib) that the javac scripts use,
# cached in target/classpath.txt.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
cd "$root"
if [ ! -s target/classpath.txt ] || [ pom.xml -nt target/classpath.txt ]; then
  work=$(mktemp -d)
  trap 'rm -rf "$work"' EXIT
  # The compile scope here is compile and provided: android-all and kotlin-stdlib, no test jars.
  mvn -q -B -Dstyle.color=never dependency:build-classpath -Dmdep.outputFile="$work/cp" -DincludeScope=compile >/dev/null
  mkdir -p target
  mv "$work/cp" target/classpath.txt
fi
cat target/classpath.txt
