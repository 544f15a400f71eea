#!/usr/bin/env bash
# Starts the app: the stand-in back end (stubs/backend), then the app under Robolectric from the
# manifest's launcher activity. Prints what the screen shows and saves target/screen.png.
set -euo pipefail
cd "$(dirname "$0")/.."
[ -d stubs/backend/node_modules ] || (cd stubs/backend && npm ci --no-audit --no-fund)
export JAVA_HOME=$(ls -d /usr/lib/jvm/temurin-25-jdk-* | head -n1)  # -amd64 or -arm64
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dredirect.output=false
