#!/usr/bin/env bash
# Builds the program and runs all tests.
set -e
cd "$(dirname "$0")/.."
bash tools/setup.sh
mvn -q -B test "$@"
