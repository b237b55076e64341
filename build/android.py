#!/usr/bin/env python3
"""Android's resource step for the Maven build (run by maven-scripting-plugin before anything resolves the class path).

usage: android.py TARGET_DIR [--pending]

1. Unpacks each AAR that maven-dependency-plugin copied to TARGET/aar into TARGET/aar/<name>/, so that its
   classes.jar (and libs/*.jar) can join the class path.
2. Copies each library's res/ to TARGET/aar-res/<name>/ with the rewrites that Debian's aapt (v1, framework
   of API 29) needs, then links them with src/main/res and src/main/AndroidManifest.xml into
   TARGET/resources.ap_, the resources that Robolectric loads, and moves its anim and attr types to the numbers
   that the code's ids give them (aapt v1 makes attr the first type).
3. Writes an R class, from the one symbol table that aapt made, for the app's package, for every package that
   the code takes R from (full set, as Android's build gives an app module) and for every library (its own
   R.txt symbols), and compiles them into TARGET/r.jar, which the POM puts on the class path.
4. Generates, as Android's view binding does, a binding class for each layout that the code imports as
   <package>.databinding.<Name>Binding, into TARGET/generated-sources/viewbinding (a source root of the build).
With --pending, src/pending/java counts among the sources whose R packages and bindings are looked for; a
binding whose views are project classes that aren't in src/main/java is only generated with --pending.
"""
import hashlib, os, re, shutil, struct, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
LSTAR = 0x01010647  # android:lStar, an API 31 attribute that aapt v1 doesn't know
TYPE_IDS = {'anim': 0x01, 'attr': 0x04}  # the type numbers of the code's ids 0x7f01.... and 0x7f04....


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


R_TYPES = 'anim|animator|array|attr|bool|color|dimen|drawable|font|fraction|id|integer|interpolator|layout|menu|mipmap|navigation|plurals|raw|string|style|styleable|transition|xml'
R_IMPORT = re.compile(r'^\s*import\s+([a-z]\w*(?:\.\w+)*?)\.R(?:\.(%s))?(?:\s+as\s+(\w+))?\s*;?\s*$' % R_TYPES, re.M)
R_USE = re.compile(r'(?<![\w.])((?:[a-z_]\w*\s*\.\s*)*)(\w+)\s*\.\s*(%s)\s*\.\s*(\w+)' % R_TYPES)
PACKAGE = re.compile(r'^\s*package\s+([\w.]+)', re.M)


def sources(roots):
    for root in roots:
        for d, _, fs in os.walk(root):
            for f in sorted(fs):
                if f.endswith(('.kt', '.java')):
                    yield os.path.join(d, f), open(os.path.join(d, f), encoding='utf-8', errors='replace').read()


def code_symbols(roots):
    """{package: {type: names}} of the resources that the code takes from each package's R: through an imported
    R, a qualified one, an imported R.<type> (with or without an alias), or its own package's R without import."""
    found = {}
    for path, s in sources(roots):
        if 'R.' not in s and ' as ' not in s:
            continue
        m = PACKAGE.search(s)
        own = m.group(1) if m else ''
        imported, aliases = None, {}
        for im in R_IMPORT.finditer(s):
            if im.group(2):
                aliases[im.group(3) or im.group(2)] = (im.group(1), im.group(2))
            elif not im.group(3):
                imported = im.group(1)
            else:
                aliases[im.group(3)] = (im.group(1), None)
        body = re.sub(r'^[ \t]*(?:import|package)\s[^\n]*$', '', s, flags=re.M)
        for u in R_USE.finditer(body):
            qualifier, r, rtype, name = u.groups()
            qualifier = re.sub(r'\s+', '', qualifier)
            if r == 'R':
                package = qualifier[:-1] if qualifier else imported or own
            elif not qualifier and r in aliases and aliases[r][1] is None:
                package = aliases[r][0]
            else:
                continue
            if package != 'android':
                found.setdefault(package, {}).setdefault(rtype, set()).add(name)
        for alias, (package, rtype) in aliases.items():
            if rtype:
                for u in re.finditer(r'(?<![\w.])%s\.(\w+)' % alias, body):
                    found.setdefault(package, {}).setdefault(rtype, set()).add(u.group(1))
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


def renumber_types(ap):
    """Gives the types of TYPE_IDS their numbers in the linked table ap (aapt v1 makes attr the first type): a whole
    type moves, and the type that held the number takes the one it frees. Rewrites resources.arsc (the order of
    the type names, the type and type-spec chunks, every reference and attribute value, bag keys and parents)
    and every compiled XML of the archive (resource map, typed attribute values). Returns the id mapping."""
    u16, u32 = (lambda b, o: struct.unpack_from('<H', b, o)[0]), (lambda b, o: struct.unpack_from('<I', b, o)[0])

    def children(b, o):  # (offset, type) of the chunks inside the chunk at o
        c, end = o + u16(b, o + 2), o + u32(b, o + 4)
        while c < end:
            yield c, u16(b, c)
            c += u32(b, c + 4)
    with zipfile.ZipFile(ap) as z:
        files = [(info, bytearray(z.read(info))) for info in z.infolist()]
    arsc = next(b for info, b in files if info.filename == 'resources.arsc')
    package = next(c for c, t in children(arsc, 0) if t == 0x0200)
    pool = package + u32(arsc, package + 268)  # the type names: type id - 1 indexes them
    slots = [pool + u16(arsc, pool + 2) + 4 * i for i in range(u32(arsc, pool + 8))]
    offsets = [u32(arsc, s) for s in slots]
    utf8, start = u32(arsc, pool + 16) & 0x100, pool + u32(arsc, pool + 20)
    names = [bytes(arsc[start + o + 2:start + o + 2 + arsc[start + o + 1]]).decode() if utf8 else
             bytes(arsc[start + o + 2:start + o + 2 + 2 * u16(arsc, start + o)]).decode('utf-16-le') for o in offsets]
    order = list(names)
    for name, number in TYPE_IDS.items():
        at = order.index(name)
        order[at], order[number - 1] = order[number - 1], order[at]
    move = {i + 1: order.index(n) + 1 for i, n in enumerate(names) if order.index(n) != i}
    for i, o in enumerate(offsets):
        struct.pack_into('<I', arsc, slots[order.index(names[i])], o)

    def moved(v):
        t = v >> 16 & 0xff
        return v & 0xff00ffff | move[t] << 16 if v >> 24 == 0x7f and t in move else v

    def fix(b, o):
        struct.pack_into('<I', b, o, moved(u32(b, o)))

    def fix_value(b, o):  # a Res_value: reference, attribute and their dynamic forms
        if b[o + 3] in (0x01, 0x02, 0x07, 0x08):
            fix(b, o + 4)
    for c, t in children(arsc, package):
        if t in (0x0201, 0x0202):  # type, type spec
            arsc[c + 8] = move.get(arsc[c + 8], arsc[c + 8])
        if t != 0x0201:
            continue
        base = c + u32(arsc, c + 16)
        for i in range(u32(arsc, c + 12)):
            e = u32(arsc, c + u16(arsc, c + 2) + 4 * i)
            if e == 0xffffffff:
                continue
            e += base
            if u16(arsc, e + 2) & 1:  # a bag: its parent, then (key, value) pairs
                fix(arsc, e + 8)
                for m in range(e + u16(arsc, e), e + u16(arsc, e) + 12 * u32(arsc, e + 12), 12):
                    fix(arsc, m)
                    fix_value(arsc, m + 4)
            else:
                fix_value(arsc, e + u16(arsc, e))
    for info, b in files:
        if not info.filename.endswith('.xml') or len(b) < 8 or u16(b, 0) != 0x0003:
            continue
        for c, t in children(b, 0):
            if t == 0x0180:  # resource map: the ids of the attribute names
                for o in range(c + 8, c + u32(b, c + 4), 4):
                    fix(b, o)
            elif t == 0x0102:  # start element: the typed values of its attributes
                a = c + u16(b, c + 2)
                for o in range(a + u16(b, a + 8), a + u16(b, a + 8) + u16(b, a + 10) * u16(b, a + 12), u16(b, a + 10)):
                    fix_value(b, o + 12)
            elif t == 0x0104:  # text with a typed value
                fix_value(b, c + u16(b, c + 2) + 4)
    with zipfile.ZipFile(ap, 'w') as z:
        for info, b in files:
            z.writestr(info, bytes(b))
    return moved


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


ANDROID_NS = '{http://schemas.android.com/apk/res/android}'
LIBRARY_PREFIXES = ('android.', 'androidx.', 'com.google.android.')
WIDGET_PACKAGES = {'View': 'android.view', 'ViewStub': 'android.view', 'SurfaceView': 'android.view', 'TextureView': 'android.view',
                   'WebView': 'android.webkit'}


def binding_name(layout):
    """Android's view binding names a layout's class by its file name: seller_item_list -> SellerItemListBinding."""
    return ''.join(p[:1].upper() + p[1:] for p in layout.split('_') if p)


def field_name(view_id):
    parts = [p for p in view_id.split('_') if p]
    return parts[0] + ''.join(p[:1].upper() + p[1:] for p in parts[1:])


def view_class(tag):
    if '.' in tag:
        return tag
    return WIDGET_PACKAGES.get(tag, 'android.widget') + '.' + tag


def read_layout(path):
    """(root class or None for <merge>, [(id, class or None, included layout or None)]) of a layout file."""
    import xml.etree.ElementTree as ET
    root = ET.parse(path).getroot()
    views = []
    def walk(element, top):
        for child in element:
            view_id = child.get(ANDROID_NS + 'id', '')
            view_id = view_id.split('/', 1)[1] if '/' in view_id else ''
            if child.tag == 'include':
                if view_id:
                    views.append((view_id, None, child.get('layout').split('/', 1)[1]))
                continue
            if child.tag in ('requestFocus', 'tag'):
                continue
            if child.tag == 'fragment' or view_id:
                if view_id and child.tag != 'fragment':
                    views.append((view_id, view_class(child.tag), None))
            walk(child, False)
    if root.tag == 'merge':
        walk(root, True)
        return None, views, None
    root_id = root.get(ANDROID_NS + 'id', '')
    root_id = root_id.split('/', 1)[1] if '/' in root_id else None
    if root_id:  # a root with an id gets a field too
        views.append((root_id, view_class(root.tag), None))
    walk(root, True)
    return view_class(root.tag), views, root_id


def in_main(cls):
    """Whether a class can compile without pending: a library class, or a project class in src/main/java."""
    if cls.startswith(LIBRARY_PREFIXES):
        return True
    path = cls.replace('.', '/')
    while '/' in path:
        if any(os.path.exists(os.path.join(r, path + e)) for r in ('src/main/java', 'stubs') for e in ('.kt', '.java')):
            return True
        path = path.rsplit('/', 1)[0]
    return False


def write_binding(out, package, name, layout, root, views, root_id, r_package):
    cls = binding_name(name) + 'Binding'
    merge = root is None
    root_type = 'View' if merge else root
    fields = []  # (field, java type, id, include binding or None)
    for view_id, view_type, include in views:
        if include:
            fields.append((field_name(view_id), binding_name(include) + 'Binding', view_id, include))
        else:
            fields.append((field_name(view_id), view_type, view_id, None))
    # A view whose id makes the field rootView keeps that name; the root field steps aside, as view binding does.
    rv = 'rootView_' if any(f == 'rootView' for f, _, _, _ in fields) else 'rootView'
    lines = ['// Generated by build/android.py from res/layout/%s.xml, as Android\'s view binding generates it.' % name,
             'package %s;' % package, '',
             'import android.view.LayoutInflater;', 'import android.view.View;', 'import android.view.ViewGroup;',
             'import androidx.annotation.NonNull;', 'import androidx.annotation.Nullable;',
             'import androidx.viewbinding.ViewBinding;', 'import androidx.viewbinding.ViewBindings;',
             'import %s.R;' % r_package, 'import java.lang.NullPointerException;', 'import java.lang.Override;',
             'import java.lang.String;', '',
             'public final class %s implements ViewBinding {' % cls,
             '  @NonNull', '  private final %s %s;' % (root_type, rv), '']
    for f, t, _, _ in fields:
        lines += ['  @NonNull', '  public final %s %s;' % (t, f), '']
    params = ['@NonNull %s %s' % (root_type, rv)] + ['@NonNull %s %s' % (t, f) for f, t, _, _ in fields]
    lines += ['  private %s(%s) {' % (cls, ', '.join(params)), '    this.%s = %s;' % (rv, rv)]
    lines += ['    this.%s = %s;' % (f, f) for f, _, _, _ in fields]
    lines += ['  }', '', '  @Override', '  @NonNull', '  public %s getRoot() {' % root_type, '    return %s;' % rv, '  }', '']
    if merge:
        lines += ['  @NonNull',
                  '  public static %s inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {' % cls,
                  '    if (parent == null) {', '      throw new NullPointerException("parent");', '    }',
                  '    inflater.inflate(R.layout.%s, parent);' % name, '    return bind(parent);', '  }', '']
    else:
        lines += ['  @NonNull', '  public static %s inflate(@NonNull LayoutInflater inflater) {' % cls,
                  '    return inflate(inflater, null, false);', '  }', '',
                  '  @NonNull',
                  '  public static %s inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {' % cls,
                  '    View root = inflater.inflate(R.layout.%s, parent, false);' % name,
                  '    if (attachToParent) {', '      parent.addView(root);', '    }', '    return bind(root);', '  }', '']
    lines += ['  @NonNull', '  public static %s bind(@NonNull View %s) {' % (cls, rv)]
    args = ['(%s) %s' % (root_type, rv)] if not merge else [rv]
    if fields:
        lines += ['    int id;', '    missingId: {']
        for f, t, view_id, include in fields:
            if view_id == root_id:
                lines += ['      %s %s = (%s) %s;' % (t, f, t, rv), '']
                args.append(f)
                continue
            lines.append('      id = R.id.%s;' % view_id)
            if include:
                lines += ['      View %s = ViewBindings.findChildViewById(%s, id);' % (f, rv),
                          '      if (%s == null) {' % f, '        break missingId;', '      }',
                          '      %s binding_%s = %s.bind(%s);' % (t, f, t, f), '']
                args.append('binding_' + f)
            else:
                lines += ['      %s %s = ViewBindings.findChildViewById(%s, id);' % (t, f, rv),
                          '      if (%s == null) {' % f, '        break missingId;', '      }', '']
                args.append(f)
        lines += ['      return new %s(%s);' % (cls, ', '.join(args)), '    }',
                  '    String missingId = %s.getResources().getResourceName(id);' % rv,
                  '    throw new NullPointerException("Missing required view with ID: ".concat(missingId));']
    else:
        lines.append('    if (%s == null) {\n      throw new NullPointerException("rootView");\n    }' % rv)
        lines.append('    return new %s(%s);' % (cls, ', '.join(args)))
    lines += ['  }', '}', '']
    d = os.path.join(out, *package.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, cls + '.java'), 'w', encoding='utf-8').write('\n'.join(lines))


def generate_bindings(roots, out, r_package, pending):
    """Writes the binding of every layout that the code uses a binding class of (imported, qualified, or by simple
    name from its own package) when no source declares that class, in the package that the code takes it from,
    with the bindings of the layouts that it includes."""
    shutil.rmtree(out, ignore_errors=True)
    layout_dir = 'src/main/res/layout'
    if not os.path.isdir(layout_dir):
        return
    layouts = {binding_name(f[:-4]): f[:-4] for f in os.listdir(layout_dir) if f.endswith('.xml')}
    all_sources = list(sources([r for r in ('src/main/java', 'src/pending/java', 'stubs') if os.path.isdir(r)]))
    declared = set()
    for _, s in all_sources:
        m = PACKAGE.search(s)
        package = m.group(1) if m else ''
        declared.update(package + '.' + c for c in re.findall(r'(?:class|interface|object)\s+([A-Z]\w*)', s))
    wanted = set()
    for _, s in sources(roots):
        if 'Binding' not in s:
            continue
        m = PACKAGE.search(s)
        own = m.group(1) if m else ''
        imported = {c: p for p, c in re.findall(r'^\s*import\s+((?:[a-z]\w*\.)*[a-z]\w*)\.([A-Z]\w*)Binding\s*;?\s*$', s, re.M)}
        wanted.update((p, c) for c, p in imported.items() if c in layouts)
        body = re.sub(r'^[ \t]*(?:import|package)\s[^\n]*$', '', s, flags=re.M)
        wanted.update((p, c) for p, c in re.findall(r'(?<![\w.])((?:[a-z]\w*\.)+)([A-Z]\w*)Binding\b', body) if c in layouts and p.rstrip('.') != r_package)
        wanted.update((own, c) for c in re.findall(r'(?<![\w.])([A-Z]\w*)Binding\b', body) if c in layouts and c not in imported)
    wanted = {(p.rstrip('.'), c) for p, c in wanted if p.rstrip('.') + '.' + c + 'Binding' not in declared}
    done = set()
    while wanted:
        package, cls = wanted.pop()
        name = layouts[cls]
        root, views, root_id = read_layout(os.path.join(layout_dir, name + '.xml'))
        classes = ([root] if root else []) + [t for _, t, i in views if t]
        if not pending and not all(in_main(c) for c in classes):
            continue
        write_binding(out, package, name, name, root, views, root_id, r_package)
        done.add((package, cls))
        wanted.update((package, binding_name(i)) for _, _, i in views if i and (package, binding_name(i)) not in done
                      and package + '.' + binding_name(i) + 'Binding' not in declared)


def stage_res(out):
    """Copies src/main/res to out for aapt v1, which has no navigation resource type: the graphs of res/navigation
    are linked as xml resources (NavInflater reads a graph with Resources.getXml, whatever its type) and come out
    in R.navigation. Returns the names of the graphs."""
    shutil.rmtree(out, ignore_errors=True)
    graphs = []
    for d, _, fs in os.walk('src/main/res'):
        folder = os.path.relpath(d, 'src/main/res')
        for f in fs:
            dest_folder = 'xml' if folder == 'navigation' else folder
            os.makedirs(os.path.join(out, dest_folder), exist_ok=True)
            if folder == 'navigation' and f.endswith('.xml'):
                graphs.append(f[:-4])
            if f.endswith('.xml'):
                text = open(os.path.join(d, f), encoding='utf-8').read().replace('@navigation/', '@xml/')
                if folder.startswith('values'):
                    # an alias <item type="navigation"> too (a graph whose name is no valid file name)
                    graphs += re.findall(r'<item\s+type="navigation"\s+name="(\w+)"', text)
                    text = re.sub(r'(<(?:item|public)\s+type=")navigation(")', r'\1xml\2', text)
                open(os.path.join(out, dest_folder, f), 'w', encoding='utf-8').write(text)
            else:
                shutil.copy(os.path.join(d, f), os.path.join(out, dest_folder, f))
    return graphs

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
    symbols_used = code_symbols(roots)
    for package in set(lib_packages.values()) | {app_package}:
        symbols_used.pop(package, None)
    generate_bindings(roots, os.path.join(target, 'generated-sources', 'viewbinding'), app_package, pending)

    # Link only when an input changed.
    digest = hashlib.sha256()
    for path in [manifest] + sorted(os.path.join(d, f) for r in ['src/main/res'] if os.path.isdir(r) for d, _, fs in os.walk(r) for f in fs):
        digest.update(path.encode() + open(path, 'rb').read())
    digest.update(repr(sorted((p, sorted((t, sorted(n)) for t, n in u.items())) for p, u in symbols_used.items())).encode())
    digest.update(' '.join(lib_res).encode())
    stamp = os.path.join(target, 'resources.sha256')
    gen = os.path.join(target, 'generated-sources', 'r')
    if os.path.exists(stamp) and open(stamp).read() == digest.hexdigest() and os.path.exists(os.path.join(target, 'r.jar')):
        return
    symbols = os.path.join(target, 'aapt-symbols')
    shutil.rmtree(symbols, ignore_errors=True)
    os.makedirs(symbols)
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '-M', manifest, '-I', FRAMEWORK,
           '-F', os.path.join(target, 'resources.ap_'), '-J', symbols, '--output-text-symbols', symbols]
    graphs = stage_res(os.path.join(target, 'res'))
    for res in [os.path.join(target, 'res')] + lib_res:
        cmd += ['-S', res]
    link = subprocess.run(cmd, capture_output=True, text=True)
    if link.returncode:
        sys.exit(link.stdout + link.stderr + '\naapt failed')
    moved = renumber_types(os.path.join(target, 'resources.ap_'))
    table = read_symbols(os.path.join(symbols, 'R.txt'))
    for names in table.values():
        for name, (jtype, value) in names.items():
            names[name] = (jtype, re.sub(r'0x7f[0-9a-f]{6}', lambda m: '0x%08x' % moved(int(m.group(0), 16)), value))
    add_lstar(table)
    for name in graphs:
        table.setdefault('navigation', {})[name] = table['xml'].pop(name)
    shutil.rmtree(gen, ignore_errors=True)
    # The app's package gets the whole table, as Android's build gives an app module; every other package that
    # the code takes R from gets the symbols that the code takes from it.
    write_r(gen, app_package, table)
    for package, used in sorted(symbols_used.items()):
        write_r(gen, package, table, used)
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
    r_sources = [os.path.join(d, f) for d, _, fs in os.walk(gen) for f in fs]
    subprocess.run(['javac', '-nowarn', '--release', '17', '-d', classes] + r_sources, check=True)
    subprocess.run(['jar', 'cf', os.path.join(target, 'r.jar'), '-C', classes, '.'], check=True)
    open(stamp, 'w').write(digest.hexdigest())


if __name__ == '__main__':
    main()
