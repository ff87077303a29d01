#!/usr/bin/env bash
# Stops the translation stand-in that start.sh started (by the process id it wrote).
set -eu
pidfile="${TMPDIR:-/tmp}/translate-server-5055.pid"
[ -f "$pidfile" ] || exit 0
kill "$(cat "$pidfile")" 2>/dev/null || true
rm -f "$pidfile"
