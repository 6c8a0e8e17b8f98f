#!/usr/bin/env bash
# Starts the program under Robolectric from its launcher activity, with the stub server and the SMB
# server (tools/smb-server.sh), applying the steps in the file given (default: tools/steps/login.steps);
# prints the screen after each step and saves PNGs under target/screens.
set -e
cd "$(dirname "$0")/.."
steps=$(realpath "${1:-tools/steps/login.steps}")
bash tools/setup.sh
bash tools/smb-server.sh
mvn -q -B test-compile
mvn -B surefire:test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false -Dsteps="$steps" \
  | sed -n '/^== step/,/^\[INFO\]/p' | grep -a -v '^\[INFO\]'
