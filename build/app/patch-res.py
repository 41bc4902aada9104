#!/usr/bin/env python3
"""Rewrites an AAR's copied res/ folder into what Debian's aapt (v1) reads:
<macro> definitions (aapt2 only) are dropped and each @macro/NAME reference gets the macro's value;
an android: attr that a styleable declares with a format (aapt2 allows it) loses the format;
layouts name ids with @+id (aapt v1 wants an id declared before use);
percent dimens become fraction items; folders for API 31 and up, which name framework resources that Debian's framework-res lacks, are dropped."""
import os, re, shutil, sys

root = sys.argv[1]
for d in os.listdir(root):
    m = re.search(r'-v(\d+)$', d)
    if m and int(m.group(1)) >= 31:
        shutil.rmtree(os.path.join(root, d))
files = [os.path.join(d, f) for d, _, fs in os.walk(root) for f in fs if f.endswith('.xml')]
macros = {}
for p in files:
    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(p, encoding='utf-8').read()):
        macros[name] = value.strip()

def resolve(v):
    while v.startswith('@macro/'):
        v = macros[v[len('@macro/'):]]
    return v

for p in files:
    s = open(p, encoding='utf-8').read()
    t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
    t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: resolve(m.group(0)), t)
    t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
    t = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
    if '/layout' in p:
        t = t.replace('"@id/', '"@+id/')
    if t != s:
        open(p, 'w', encoding='utf-8').write(t)
