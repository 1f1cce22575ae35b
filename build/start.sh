#!/usr/bin/env bash
# Start command: builds, starts stubs/server, then lets Robolectric (the host) launch the app from its
# launcher activity with the proxy settings that send every request to the stub server. It follows
# each activity the app starts, prints what the screen shows and saves target/screen.png.
# ACTIONS (optional): input steps split by ';': type:<view id>=<text>, click:<view id>, back.
set -euo pipefail
cd "$(dirname "$0")/.."
PORT=${STUB_PORT:-8099}
mvn -B -q test-compile
mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test >/dev/null
java -cp "target/test-classes:target/classes:$(cat target/cp.txt)" stubserver.StubServer "$PORT" > target/stub-server.log 2>&1 &
server=$!
trap 'kill $server 2>/dev/null' EXIT
for i in $(seq 50); do grep -q listening target/stub-server.log 2>/dev/null && break; sleep 0.2; done
STUB_PORT=$PORT ACTIONS=${ACTIONS:-} mvn -B -q surefire:test -Dtest=StartApp -Dtest.quiet=false \
  | grep -v '^\[\|^$\|Tests run\|^Running' || true
echo "stub server log: target/stub-server.log"
