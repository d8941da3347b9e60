#!/usr/bin/env python3
"""Make an unpacked aar's res/ digestible by Debian's aapt2 (Android 10) with API 29 framework-res:
 - res/*-v30+ directories -> deleted
 - <macro name="x">v</macro> (aapt2 of Android 12+) -> removed, every @macro/x replaced by v
 - android:lStar (API 31 attr) in declare-styleable -> local attr android_lStar, so
   R.styleable.*_android_lStar still exists; android:lStar="..." attributes are dropped."""
import re, sys, pathlib, shutil
res = pathlib.Path(sys.argv[1])
# res/<type>-...-vNN with NN >= 30 reference framework resources newer than API 29: drop them
# (at run time the un-versioned fallback is used, as on an API 29 device).
for d in list(res.iterdir()):
    m = re.search(r'-v(\d+)$', d.name)
    if d.is_dir() and m and int(m.group(1)) >= 30:
        shutil.rmtree(d)
files = [p for p in res.rglob('*.xml')]
macros = {}
mrx = re.compile(r'\s*<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)
texts = {}
for p in files:
    s = p.read_text(encoding='utf-8')
    if '<macro' in s and p.parent.name.startswith('values'):
        for m in mrx.finditer(s):
            macros[m.group(1)] = m.group(2).strip()
        s = mrx.sub('', s)
    texts[p] = s
def expand(v, depth=0):
    return re.sub(r'@macro/([\w.]+)', lambda m: expand(macros[m.group(1)], depth + 1) if depth < 10 else m.group(0), v)
for p, s in texts.items():
    o = s
    if macros and '@macro/' in s:
        s = expand(s)
    if 'android:lStar' in s:
        s = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', s)
        s = re.sub(r'\s+android:lStar="[^"]*"', '', s)
    if s != o or p.read_text(encoding='utf-8') != s:
        p.write_text(s, encoding='utf-8')
