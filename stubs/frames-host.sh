#!/usr/bin/env bash
# Stand-in for the frames host www.frames-host.example, which CategoryActivity's endpoint names:
# serves the static files of stubs/frames-host on 127.0.0.1:80, runs the given command, then stops
# the server it started. The tests map the host name to 127.0.0.1 through src/test/hosts.
# Usage: stubs/frames-host.sh COMMAND [ARG...]
cd "$(dirname "$0")/.."
python3 -m http.server 80 --bind 127.0.0.1 --directory stubs/frames-host >/dev/null 2>&1 &
pid=$!
for _ in $(seq 50); do
  python3 -c 'import socket; socket.create_connection(("127.0.0.1", 80), 1)' 2>/dev/null && break
  sleep 0.2
done
"$@"
rc=$?
kill "$pid"
exit $rc
