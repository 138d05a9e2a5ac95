#!/usr/bin/env bash
# Starts the brand server stand-in on 127.0.0.1, then the app under Robolectric against it
# (-Dbrand.server); prints each screen and saves it to target/screens/; then stops the server.
set -euo pipefail
cd "$(dirname "$0")"
port=${PORT:-8090}
mkdir -p target
java stubs/brand-server/BrandServer.java "$port" > target/brand-server.log 2>&1 &
server=$!
trap 'kill $server 2>/dev/null' EXIT
sleep 2
mvn -q -B test -Dtest=AppRun -Dsurefire.failIfNoSpecifiedTests=false \
    -Dbrand.server="http://127.0.0.1:$port" -Drun.seconds="${SECONDS_TO_RUN:-10}"
