#!/usr/bin/env python3
"""Refreshes the two excludes lists: the largest sets of src/main/java's Kotlin files (build/kotlin-excludes.txt)
and Java files (pom.xml, by ../shared/tools/buildable) that compile today. Writes the javac errors (the work list)
to target/errors.txt and kotlinc's to target/kotlin-errors.txt. Run from anywhere: build/refresh.py
"""
import os
import re
import shutil
import subprocess
import sys

os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
KT_LIST = 'build/kotlin-excludes.txt'
HEADER = '# Kotlin files kept out of the build until they compile (the Java list is in pom.xml)\n'
KT_ERR = re.compile(r'^target/sources/(.+?\.kt):\d+:\d+: error:', re.M)


def mvn(*goals):
    r = subprocess.run(['mvn', '-B', '-q'] + list(goals), capture_output=True, text=True)
    return r.stdout + r.stderr


def all_kotlin():
    return sorted(os.path.relpath(os.path.join(d, n), 'src/main/java')
                  for d, _, ns in os.walk('src/main/java') for n in ns if n.endswith('.kt'))


def write_kt(out):
    with open(KT_LIST, 'w') as f:
        f.write(HEADER + ''.join(p + '\n' for p in sorted(out)))


def kotlin_round():
    """Compiles Kotlin over the staged sources, dropping failing .kt files until the rest compiles."""
    out = set()
    while True:
        write_kt(out)
        shutil.rmtree('target/classes', ignore_errors=True)
        log = mvn('process-sources')
        bad = set(KT_ERR.findall(log)) - out
        if not bad:
            if 'kotlinc failed' in log:
                sys.exit(log[-3000:])
            open('target/kotlin-errors.txt', 'a').write(log)
            return out
        open('target/kotlin-errors.txt', 'a').write(log)
        out |= bad


def java_round():
    cp = open('target/library-classpath.txt').read().strip() + ':target/classes'
    args = ['../shared/tools/buildable', '--cp', cp, '--also', 'target/generated-sources/r', '--also', 'stubs']
    r = subprocess.run(args + ['--errors', 'target/errors.txt'], capture_output=True, text=True)
    if 'error: error reading' in open('target/errors.txt').read():
        sys.exit('sources changed while compiling: run again')
    r = subprocess.run(args + ['--pom', 'pom.xml'], capture_output=True, text=True)
    print(r.stdout.strip().splitlines()[-1] if r.stdout.strip() else r.stderr)


if __name__ == '__main__':
    if os.path.exists('target/kotlin-errors.txt'):
        os.remove('target/kotlin-errors.txt')
    state = None
    for _ in range(5):
        kt_out = kotlin_round()
        print('%d of %d Kotlin files compile' % (len(all_kotlin()) - len(kt_out), len(all_kotlin())))
        java_round()
        now = (frozenset(kt_out), open('pom.xml').read())
        if now == state:
            break
        state = now
