#!/usr/bin/env python3
"""In a clone: compile; add files with errors to the excludes lists; repeat until it compiles."""
import re, subprocess, sys
if '--fresh' in sys.argv:
    p = open('pom.xml').read()
    p = re.sub(r'(<!-- excludes:begin -->\n).*?([ \t]*<!-- excludes:end -->)', r'\1\2', p, flags=re.S)
    open('pom.xml', 'w').write(p)

for rnd in range(20):
    r = subprocess.run(['mvn', '-B', '-q', 'compile'], capture_output=True, text=True)
    log = r.stdout + r.stderr
    if r.returncode == 0:
        print('compiles after', rnd, 'rounds'); sys.exit(0)
    kt = set(re.findall(r'^target/sources/(.+?\.kt):\d+:\d+: error:', log, re.M))
    jv = set(re.findall(r'/target/sources/(.+?\.java):\[\d+', log))
    if not kt and not jv:
        print(log[-4000:]); sys.exit(1)
    print('round', rnd, 'kotlin out:', sorted(kt), 'java out:', len(jv))
    if kt:
        with open('build/kotlin-excludes.txt', 'a') as f:
            f.write(''.join(k + '\n' for k in sorted(kt)))
    if jv:
        p = open('pom.xml').read()
        m = re.search(r'([ \t]*)<!-- excludes:end -->', p)
        ind = m.group(1)
        add = ''.join('%s<exclude>%s</exclude>\n' % (ind, j) for j in sorted(jv))
        p = p[:m.start()] + add + p[m.start():]
        open('pom.xml', 'w').write(p)
sys.exit(1)
