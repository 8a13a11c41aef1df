"""Writes the R classes of the build from aapt2's link output (see build/android.sh).

com.beltetec.mm.R comes from aapt2 --java; com.gd.baselib.R is the same table under its own package;
each AAR with a non-empty R.txt gets an R of its own package, with the names of its R.txt and the
values of the app's link (as the Android Gradle plugin does), since library code reads its own R.
"""
import os, re, shutil, sys

symbols, java_dir, aar_root, out = sys.argv[1:5]


def read_symbols(path):
    table = {}
    for line in open(path):
        kind, rtype, name, value = line.rstrip('\n').split(' ', 3)
        table[(rtype, name)] = (kind, value)
    return table


app = read_symbols(symbols)
app_r = os.path.join(java_dir, 'com', 'beltetec', 'mm', 'R.java')
os.makedirs(os.path.join(out, 'com', 'beltetec', 'mm'), exist_ok=True)
shutil.copy(app_r, os.path.join(out, 'com', 'beltetec', 'mm', 'R.java'))
text = open(app_r).read().replace('package com.beltetec.mm;', 'package com.gd.baselib;', 1)
os.makedirs(os.path.join(out, 'com', 'gd', 'baselib'), exist_ok=True)
open(os.path.join(out, 'com', 'gd', 'baselib', 'R.java'), 'w').write(text)

packages = {}
for name in sorted(os.listdir(aar_root)):
    rtxt = os.path.join(aar_root, name, 'R.txt')
    manifest = os.path.join(aar_root, name, 'AndroidManifest.xml')
    if not os.path.exists(rtxt) or os.path.getsize(rtxt) == 0 or not os.path.exists(manifest):
        continue
    package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    if package == 'com.beltetec.mm':
        continue
    entries = packages.setdefault(package, {})
    for key in read_symbols(rtxt):
        if key in app:
            entries.setdefault(key[0], set()).add(key[1])

for package, types in packages.items():
    lines = [f'package {package};', '', 'public final class R {']
    for rtype in sorted(types):
        lines.append(f'  public static final class {rtype} {{')
        for name in sorted(types[rtype]):
            kind, value = app[(rtype, name)]
            if kind == 'int[]':
                lines.append(f'    public static final int[] {name} = {value.replace("{", "{ ").strip()};')
            else:
                lines.append(f'    public static final int {name} = {value};')
        lines.append('  }')
    lines.append('}')
    path = os.path.join(out, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w').write('\n'.join(lines) + '\n')
