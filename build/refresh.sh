#!/usr/bin/env bash
# Refreshes the excludes list of pom.xml: the largest set of src/main/java's Java files that compiles today.
# Writes the compiler's errors (the work list) to target/errors.txt.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B generate-sources
../shared/tools/buildable --cp "$(cat target/library-classpath.txt)" \
  --also target/generated-sources/r --also stubs --errors target/errors.txt > target/buildable.txt
if grep -q '^error: error reading' target/errors.txt; then
  echo "sources changed while compiling: run again" >&2; exit 1
fi
../shared/tools/buildable --cp "$(cat target/library-classpath.txt)" \
  --also target/generated-sources/r --also stubs --pom pom.xml | tail -1
