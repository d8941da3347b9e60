#!/usr/bin/env python3
"""Mirror src/main/java into <builddir>/main-java (hard links), less the first-commit source files
still listed in kept-out.txt (one path a line, relative to src/main/java; '#' starts a comment).
The build compiles <builddir>/main-java. Usage: kept-in.py <basedir> <builddir>"""
import os, shutil, sys
base, out = sys.argv[1], sys.argv[2]
src, dst = os.path.join(base, 'src/main/java'), os.path.join(out, 'main-java')
with open(os.path.join(base, 'kept-out.txt')) as f:
    out_list = {l.split('#')[0].strip() for l in f} - {''}
shutil.rmtree(dst, ignore_errors=True)
for d, _, files in os.walk(src):
    for name in files:
        rel = os.path.relpath(os.path.join(d, name), src)
        if rel in out_list:
            continue
        target = os.path.join(dst, rel)
        os.makedirs(os.path.dirname(target), exist_ok=True)
        try:
            os.link(os.path.join(d, name), target)
        except OSError:
            shutil.copy2(os.path.join(d, name), target)
