#!/usr/bin/env bash
# Refreshes the excludes list of pom.xml: the largest set of src/main/java's Java files that compiles today.
# Writes the compiler's errors (the work list) to target/errors.txt.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B clean process-sources
../shared/tools/buildable --cp "$(cat target/library-classpath.txt):target/classes" \
  --also target/generated-sources/r --also stubs --pom pom.xml --errors target/errors.txt | tail -1
