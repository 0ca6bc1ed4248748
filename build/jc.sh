#!/usr/bin/env bash
# Quick javac check of some sources against the whole tree (for development; Maven builds the app).
# Usage: bash build/jc.sh [-a] FILE|DIR...   -a prints errors of every file javac had to read, not just these.
# Needs one `mvn -q generate-sources` (or a full build) first, for the unpacked AARs and R.
set -uo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=${BUILD_DIR:-$base/target}
all=0; [ "${1:-}" = "-a" ] && { all=1; shift; }
[ -f "$t/classpath.txt" ] || (cd "$base" && mvn -q dependency:build-classpath -Dmdep.outputFile="$t/classpath.txt" >/dev/null)
out=$(mktemp -d)
files=$(for f in "$@"; do if [ -d "$f" ]; then find "$(realpath "$f")" -name '*.java'; else realpath "$f"; fi; done)

javac -nowarn -Xmaxerrs 100000 -encoding UTF-8 -source 8 -target 8 -implicit:none -d "$out" \
  -cp "$t/classes:$(cat "$t/classpath.txt")" \
  -sourcepath "$base/src/main/java:$base/stubs/android:$t/generated-sources/r" $files 2>&1 |
  if [ $all = 1 ]; then cat; else
    python3 -c '
import sys,os
want=set(os.path.abspath(f) for f in sys.argv[1:])
keep=False
for line in sys.stdin:
    if line.startswith("/"):
        keep=line.split(":")[0] in want
    if keep or not line.startswith(("/"," ")): sys.stdout.write(line) if keep else None
' $files; fi
rm -rf "$out"
