#!/usr/bin/env bash
# Prints the compile class path (android-all, kotlin-stdlib and the profileinstaller classes) that
# the compile scripts use, cached in target/classpath.txt. With the argument "kotlinc" it prints
# the Kotlin compiler's own class path instead, cached in target/kotlinc-classpath.txt.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
cd "$root"
work=$(mktemp -d)
trap 'rm -rf "$work"' EXIT
if [ "${1:-}" = kotlinc ]; then
  if [ ! -s target/kotlinc-classpath.txt ] || [ pom.xml -nt target/kotlinc-classpath.txt ]; then
    version=$(sed -n 's|.*<kotlin.version>\(.*\)</kotlin.version>.*|\1|p' pom.xml)
    cat > "$work/pom.xml" <<EOF
<project xmlns="http://maven.apache.org/POM/4.0.0">
  <modelVersion>4.0.0</modelVersion>
  <groupId>local</groupId><artifactId>kotlinc</artifactId><version>1</version>
  <dependencies>
    <dependency>
      <groupId>org.jetbrains.kotlin</groupId><artifactId>kotlin-compiler-embeddable</artifactId>
      <version>$version</version>
    </dependency>
  </dependencies>
</project>
EOF
    mvn -q -B -Dstyle.color=never -f "$work/pom.xml" dependency:build-classpath -Dmdep.outputFile="$work/cp" >/dev/null
    mkdir -p target
    mv "$work/cp" target/kotlinc-classpath.txt
  fi
  cat target/kotlinc-classpath.txt
  exit 0
fi
if [ ! -s target/classpath.txt ] || [ pom.xml -nt target/classpath.txt ]; then
  # The compile scope here is compile and provided: android-all and kotlin-stdlib, no test jars.
  # generate-sources unpacks the profileinstaller AAR's classes.jar into target/profileinstaller.
  mvn -q -B -Dstyle.color=never generate-sources dependency:build-classpath -Dmdep.outputFile="$work/cp" -DincludeScope=compile >/dev/null
  mkdir -p target
  echo "$(cat "$work/cp"):$root/target/profileinstaller/classes.jar" > target/classpath.txt
fi
cat target/classpath.txt
