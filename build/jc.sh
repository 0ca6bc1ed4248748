#!/usr/bin/env bash
# Quick javac check of some sources against the whole tree (for development; Maven builds the app).
# Usage: bash build/jc.sh [-a] FILE|DIR...   -a prints errors of every file javac had to read, not just these.
# Needs one `mvn -q generate-sources` (or a full build) first, for the unpacked AARs and R.
set -uo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=${BUILD_DIR:-$base/target}
all=0; [ "${1:-}" = "-a" ] && { all=1; shift; }
if [ "${1:-}" = "--tree" ]; then  # the whole build: src/main/java less pom.xml's excludes, and stubs/android
  shift; all=1
  set -- $(cd "$base" && python3 -c '
import re,os,fnmatch
pats=re.findall(r"<exclude>(.*?)</exclude>",open("pom.xml").read())
rx=[re.compile("^"+re.escape(p).replace(r"\*\*/","(.*/)?").replace(r"\*\*",".*").replace(r"\*","[^/]*")+"$") for p in pats]
for root in ("src/main/java","stubs/android"):
  for d,_,fs in os.walk(root):
    for f in fs:
      if not f.endswith(".java"): continue
      rel=os.path.relpath(os.path.join(d,f),root)
      if root=="src/main/java" and any(r.match(rel) for r in rx): continue
      print(os.path.join(d,f))
') "$@"
fi
[ -f "$t/classpath.txt" ] || (cd "$base" && mvn -q dependency:build-classpath -Dmdep.includeScope=compile -Dmdep.outputFile="$t/classpath.txt" >/dev/null)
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
