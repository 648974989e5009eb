#!/usr/bin/env python3
"""Keeps build-support/sources-left-out.txt to the files that do not compile: builds, puts every file
with a compile error on the list, and builds again until the build is green. With --fresh it first
tries every file under src/main/java. Run from the project's root: python3 build-support/fixpoint.py"""
import glob, os, re, subprocess, sys

LIST = 'build-support/sources-left-out.txt'
files = {os.path.relpath(p, 'src/main/java') for p in glob.glob('src/main/java/**/*.*', recursive=True)}
out = set() if '--fresh' in sys.argv else {l.strip() for l in open(LIST) if l.strip()}
while True:
    open(LIST, 'w').write(''.join(f + '\n' for f in sorted(out)))
    # Classes of an earlier build would hide a missing file: start from the libraries' classes alone.
    subprocess.run(['rm', '-rf', 'target/classes', 'target/aar-res'])
    run = subprocess.run(['mvn', '-B', '-o', 'compile'], capture_output=True, text=True)
    bad = {m.group(1) for m in re.finditer(r'^\[ERROR\] \S*?/target/src-main/([^:\[]+\.(?:kt|java))', run.stdout, re.M)} & files
    print(len(bad), 'files with errors; left out:', len(out | bad), flush=True)
    if not bad:
        print('green' if 'BUILD SUCCESS' in run.stdout else run.stdout[-3000:])
        break
    out |= bad
