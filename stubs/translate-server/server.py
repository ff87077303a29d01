#!/usr/bin/env python3
"""STAND-IN for the translation web service that TranslateHelper calls (the real service can't be had
here). It listens on loopback only and answers as the app expects:

  POST /translate   form or JSON fields q (English text), target (language code, e.g. "es")
                    200 {"translatedText": "..."}      400 {"error": "..."} for a language it lacks
  GET  /languages   [{"code": "es", "name": "Spanish"}, ...]

The translation is real: the text goes to Debian's apertium (`apertium -u eng-spa`, or eng-cat for
Catalan), one process a request.
Start it with start.sh (port 5055, the app's translate_server_url), stop it with stop.sh."""
import argparse
import json
import subprocess
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

# language code -> (name, apertium mode from English); served when Debian's pair is installed
# (apertium-eng-spa, apertium-eng-cat)
LANGUAGES = {
    "es": ("Spanish", "eng-spa"),
    "ca": ("Catalan", "eng-cat"),
}


def installed_modes():
    out = subprocess.run(["apertium", "-l"], capture_output=True, text=True, timeout=30).stdout
    return {line.strip() for line in out.splitlines() if line.strip()}


def pairs():
    modes = installed_modes()
    return {code: (name, mode) for code, (name, mode) in LANGUAGES.items() if mode in modes}


class Handler(BaseHTTPRequestHandler):
    def answer(self, status, body):
        data = json.dumps(body, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        if self.path.split("?")[0] == "/languages":
            self.answer(200, [{"code": c, "name": n} for c, (n, _) in sorted(self.server.pairs.items())])
        else:
            self.answer(404, {"error": "Not found"})

    def do_POST(self):
        if self.path.split("?")[0] != "/translate":
            self.answer(404, {"error": "Not found"})
            return
        raw = self.rfile.read(int(self.headers.get("Content-Length") or 0)).decode("utf-8")
        if "json" in (self.headers.get("Content-Type") or ""):
            fields = json.loads(raw or "{}")
        else:
            fields = {k: v[0] for k, v in parse_qs(raw, keep_blank_values=True).items()}
        text, target = fields.get("q", ""), fields.get("target", "")
        if target == "en":
            self.answer(200, {"translatedText": text})
            return
        if target not in self.server.pairs:
            self.answer(400, {"error": f"Translation into '{target}' is not available."})
            return
        run = subprocess.run(["apertium", "-u", self.server.pairs[target][1]], input=text,
                             capture_output=True, text=True, timeout=60)
        if run.returncode != 0:
            self.answer(500, {"error": "Translation failed."})
            return
        self.answer(200, {"translatedText": run.stdout.rstrip("\n")})


def main():
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("--port", type=int, default=5055)
    args = parser.parse_args()
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    server.pairs = pairs()
    print(f"translate stand-in on http://127.0.0.1:{args.port}/translate, languages: "
          f"{', '.join(sorted(server.pairs)) or 'none'}", flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
