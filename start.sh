#!/usr/bin/env bash
# Starts the program: the stub API server from stubs/ on 127.0.0.1, then the app (App + MainActivity) under
# Robolectric pointed at it. The screen is saved to app/target/screens/start.png and its texts are printed.
set -euo pipefail
cd "$(dirname "$0")"
port=${PORT:-8085}
mvn -q -f stubs/server/pom.xml compile
mvn -q -f stubs/server/pom.xml exec:java -Dexec.args="$port stubs/server/api-data.json stub-token" &
server=$!
trap 'kill $server' EXIT
until (exec 3<>/dev/tcp/127.0.0.1/$port) 2>/dev/null; do sleep 0.5; done
mvn -q test -Dtest=StartAppTest -Dsurefire.failIfNoSpecifiedTests=false \
  -Dapp.api.url=http://127.0.0.1:$port/ -Dapp.api.token=stub-token
