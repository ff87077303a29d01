#!/usr/bin/env bash
# Starts the translation stand-in (server.py, see its header) on 127.0.0.1:5055 in the background,
# unless one already answers there. stop.sh ends the one this script started.
set -eu
dir="$(cd "$(dirname "$0")" && pwd)"
port=5055
run="${TMPDIR:-/tmp}/translate-server-$port"
up() { python3 -c 'import sys,urllib.request; urllib.request.urlopen(sys.argv[1], timeout=2)' "http://127.0.0.1:$port/languages" 2>/dev/null; }
if up; then echo "translate stand-in already up on port $port"; exit 0; fi
command -v apertium >/dev/null || { echo "apertium is not installed (apt-get install apertium apertium-eng-spa apertium-eng-cat)" >&2; exit 1; }
nohup python3 "$dir/server.py" --port "$port" >"$run.log" 2>&1 &
echo $! >"$run.pid"
for _ in $(seq 100); do
  if up; then cat "$run.log"; exit 0; fi
  sleep 0.2
done
echo "translate stand-in did not start, see $run.log" >&2
exit 1
