#!/usr/bin/env python3
"""Android's resource step for the Maven build (run by maven-scripting-plugin before anything resolves the class path).

usage: android.py TARGET_DIR [--pending]

1. Unpacks each AAR that maven-dependency-plugin copied to TARGET/aar into TARGET/aar/<name>/, so that its
   classes.jar (and libs/*.jar) can join the class path.
2. Copies each library's res/ to TARGET/aar-res/<name>/ with the rewrites that Debian's aapt (v1, framework
   of API 29) needs, then links them with src/main/res and src/main/AndroidManifest.xml into
   TARGET/resources.ap_, the resources that Robolectric loads.
3. Writes an R class, from the one symbol table that aapt made, for the app's package, for every package that
   the code takes R from (full set, as Android's build gives an app module) and for every library (its own
   R.txt symbols), and compiles them into TARGET/r.jar, which the POM puts on the class path.
With --pending, src/pending/java counts among the sources whose R packages are looked for.
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
LSTAR = 0x01010647  # android:lStar, an API 31 attribute that aapt v1 doesn't know


def unpack_aars(aar_dir):
    libs = []
    for f in sorted(os.listdir(aar_dir)):
        if not f.endswith('.aar'):
            continue
        src, dest = os.path.join(aar_dir, f), os.path.join(aar_dir, f[:-4])
        stamp = os.path.join(dest, '.unpacked')
        if not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(src):
            shutil.rmtree(dest, ignore_errors=True)
            with zipfile.ZipFile(src) as z:
                z.extractall(dest)
            open(stamp, 'w').close()
        libs.append(dest)
    return libs


def library_package(lib):
    manifest = open(os.path.join(lib, 'AndroidManifest.xml'), encoding='utf-8').read()
    return re.search(r'package="([^"]+)"', manifest).group(1)


ATTR_FORMAT = re.compile(r'(<attr\s[^>]*name="android:[^"]+"[^>]*?)\s+format="[^"]*"')
ATTR_FORMAT2 = re.compile(r'(<attr\s)format="[^"]*"\s+(name="android:[^"]+")')
MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>')


def rewrite_values(text, macros):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = MACRO.sub('', text)
    for name, value in macros.items():
        text = text.replace('@macro/' + name, value)
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
    text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', text)
    text = ATTR_FORMAT.sub(r'\1', text)
    text = ATTR_FORMAT2.sub(r'\1\2', text)

    def once(m):  # an android: attribute listed twice in one declare-styleable is kept once
        seen, out = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr name="(android:[^"]+)"\s*/>', line)
            if a and a.group(1) in seen:
                continue
            if a:
                seen.add(a.group(1))
            out.append(line)
        return '\n'.join(out)
    return re.sub(r'<declare-styleable[\s\S]*?</declare-styleable>', once, text)


def qualifier_api(folder):
    m = re.search(r'-v(\d+)$', folder)
    return int(m.group(1)) if m else 0


def prepare_library_res(lib, out):
    """Copies lib/res to out with the aapt v1 rewrites; returns out, or None when the library has no res."""
    res = os.path.join(lib, 'res')
    if not os.path.isdir(res) or not os.listdir(res):
        return None
    stamp = out + '.prepared'
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(os.path.join(lib, '.unpacked')):
        return out
    shutil.rmtree(out, ignore_errors=True)
    macros = {}
    for folder in os.listdir(res):
        if folder.startswith('values'):
            for f in os.listdir(os.path.join(res, folder)):
                macros.update(MACRO.findall(open(os.path.join(res, folder, f), encoding='utf-8').read()))
    for folder in os.listdir(res):
        if qualifier_api(folder) >= 30:
            continue
        os.makedirs(os.path.join(out, folder))
        for f in os.listdir(os.path.join(res, folder)):
            src, dest = os.path.join(res, folder, f), os.path.join(out, folder, f)
            if not f.endswith('.xml'):
                shutil.copy(src, dest)
                continue
            text = open(src, encoding='utf-8').read()
            if folder.startswith('values'):
                text = rewrite_values(text, macros)
            else:
                text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
                for name, value in macros.items():
                    text = text.replace('@macro/' + name, value)
                if folder.startswith('layout'):
                    text = re.sub(r'"@id/', '"@+id/', text)
            open(dest, 'w', encoding='utf-8').write(text)
    open(stamp, 'w').close()
    return out


R_IMPORT = re.compile(r'^import\s+([a-z]\w*(?:\.\w+)*?)\.R\b', re.M)
R_QUALIFIED = re.compile(r'(?<![\w.])([a-z]\w*(?:\.[a-z_]\w*)*)\.R\.(?:anim|animator|array|attr|bool|color|dimen|drawable|font|fraction|id|integer|interpolator|layout|menu|mipmap|navigation|plurals|raw|string|style|styleable|transition|xml)\b')


def code_packages(roots):
    found = set()
    for root in roots:
        for d, _, fs in os.walk(root):
            for f in fs:
                if f.endswith(('.kt', '.java')):
                    s = open(os.path.join(d, f), encoding='utf-8', errors='replace').read()
                    if '.R' in s:
                        found.update(R_IMPORT.findall(s))
                        found.update(R_QUALIFIED.findall(s))
    return found


def read_symbols(path):
    """R.txt lines: 'int type name value' or 'int[] styleable name { v, ... }' -> {type: {name: (jtype, value)}}."""
    table = {}
    for line in open(path, encoding='utf-8'):
        jtype, rtype, name, value = line.rstrip('\n').split(' ', 3)
        table.setdefault(rtype, {})[name] = (jtype, value)
    return table


def add_lstar(table):
    """Puts android:lStar back into ColorStateListItem, as the libraries were compiled with it."""
    styleable = table.get('styleable', {})
    if 'ColorStateListItem' not in styleable:
        return
    ids = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', styleable['ColorStateListItem'][1])]
    names = sorted((int(v), n) for n, (j, v) in styleable.items() if j == 'int' and n.startswith('ColorStateListItem_'))
    if LSTAR in ids:
        return
    ids.append(LSTAR)
    ids.sort()
    at = ids.index(LSTAR)
    for index, n in names:
        if index >= at:
            styleable[n] = ('int', str(index + 1))
    styleable['ColorStateListItem_android_lStar'] = ('int', str(at))
    styleable['ColorStateListItem'] = ('int[]', '{ ' + ', '.join('0x%08x' % i for i in ids) + ' }')


def write_r(gen, package, table, only=None):
    out = ['package %s;\n\npublic final class R {\n    private R() {}\n' % package]
    for rtype in sorted(table):
        names = table[rtype] if only is None else {n: table[rtype][n] for n in only.get(rtype, ()) if n in table[rtype]}
        if not names:
            continue
        out.append('    public static final class %s {\n        private %s() {}\n' % (rtype, rtype))
        for name in sorted(names):
            jtype, value = names[name]
            out.append('        public static final %s %s = %s;\n' % (jtype, name, value.strip()))
        out.append('    }\n')
    out.append('}\n')
    d = os.path.join(gen, *package.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w', encoding='utf-8').write(''.join(out))


def main():
    target = os.path.abspath(sys.argv[1])
    pending = '--pending' in sys.argv
    libs = unpack_aars(os.path.join(target, 'aar'))
    manifest = 'src/main/AndroidManifest.xml'
    app_package = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
    lib_res, lib_packages = [], {}
    for lib in libs:
        lib_packages[lib] = library_package(lib)
        res = prepare_library_res(lib, os.path.join(target, 'aar-res', os.path.basename(lib)))
        if res:
            lib_res.append(res)
    roots = [r for r in ('src/main/java', 'stubs', 'src/test/java') + (('src/pending/java',) if pending else ()) if os.path.isdir(r)]
    packages = code_packages(roots) - set(lib_packages.values()) - {app_package}

    # Link only when an input changed.
    digest = hashlib.sha256()
    for path in [manifest] + sorted(os.path.join(d, f) for r in ['src/main/res'] if os.path.isdir(r) for d, _, fs in os.walk(r) for f in fs):
        digest.update(path.encode() + open(path, 'rb').read())
    digest.update(' '.join(sorted(packages) + lib_res).encode())
    stamp = os.path.join(target, 'resources.sha256')
    gen = os.path.join(target, 'generated-sources', 'r')
    if os.path.exists(stamp) and open(stamp).read() == digest.hexdigest() and os.path.exists(os.path.join(target, 'r.jar')):
        return
    symbols = os.path.join(target, 'aapt-symbols')
    shutil.rmtree(symbols, ignore_errors=True)
    os.makedirs(symbols)
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '-M', manifest, '-I', FRAMEWORK,
           '-F', os.path.join(target, 'resources.ap_'), '-J', symbols, '--output-text-symbols', symbols]
    for res in (['src/main/res'] if os.path.isdir('src/main/res') else []) + lib_res:
        cmd += ['-S', res]
    link = subprocess.run(cmd, capture_output=True, text=True)
    if link.returncode:
        sys.exit(link.stdout + link.stderr + '\naapt failed')
    table = read_symbols(os.path.join(symbols, 'R.txt'))
    add_lstar(table)
    shutil.rmtree(gen, ignore_errors=True)
    for package in sorted(packages | {app_package}):
        write_r(gen, package, table)
    written = set()
    for lib, package in lib_packages.items():
        rtxt = os.path.join(lib, 'R.txt')
        if package in written or not os.path.exists(rtxt) or not os.path.getsize(rtxt):
            continue
        own = {}
        for rtype, names in read_symbols(rtxt).items():
            own[rtype] = set(names)
        # Libraries of one package (activity and activity-ktx) share an R: merge their symbol sets.
        for other, p in lib_packages.items():
            r2 = os.path.join(other, 'R.txt')
            if p == package and other != lib and os.path.exists(r2) and os.path.getsize(r2):
                for rtype, names in read_symbols(r2).items():
                    own.setdefault(rtype, set()).update(names)
        write_r(gen, package, table, own)
        written.add(package)
    # The R classes are compiled once here, into a jar that joins the class path, rather than with the app.
    classes = os.path.join(target, 'r-classes')
    shutil.rmtree(classes, ignore_errors=True)
    sources = [os.path.join(d, f) for d, _, fs in os.walk(gen) for f in fs]
    subprocess.run(['javac', '-nowarn', '--release', '17', '-d', classes] + sources, check=True)
    subprocess.run(['jar', 'cf', os.path.join(target, 'r.jar'), '-C', classes, '.'], check=True)
    open(stamp, 'w').write(digest.hexdigest())


if __name__ == '__main__':
    main()
