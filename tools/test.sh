#!/usr/bin/env bash
# Builds the program and runs all tests.
set -e
cd "$(dirname "$0")/.."
bash tools/setup.sh
mvn -B -ntp test "$@" | grep -vE "^\[INFO\] (Download|---|Building|BUILD|Total time|Finished at|$)|caution: excluded"; exit ${PIPESTATUS[0]}
