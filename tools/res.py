#!/usr/bin/env python3
"""Makes the app's resources with Debian's aapt (v1) for the Maven build.

usage: res.py MAIN_DIR AARS_DIR TARGET_DIR
       res.py --test-config MAIN_DIR TARGET_DIR

MAIN_DIR holds AndroidManifest.xml, res/ and assets/; AARS_DIR the libraries unpacked by tools/aars.py.
It writes TARGET_DIR/resources.ap_ (resources and assets, what Robolectric loads), TARGET_DIR/R.txt and the
libraries' R classes under TARGET_DIR/generated-sources/r. The app's R stays src/main/java/emmo/charge/app/R.java:
its numbers are pinned through a public.xml, and the build fails when aapt gives a resource another number.
The --test-config form writes com/android/tools/test_config.properties, which tells Robolectric where these are.
"""
import os
import re
import shutil
import subprocess
import sys
import xml.etree.ElementTree as ET

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'emmo.charge.app'
ANDROID_NS = 'http://schemas.android.com/apk/res/android'
AAPT_NS = 'http://schemas.android.com/aapt'
HERE = os.path.dirname(os.path.abspath(__file__))
# Libraries that override others go first: aapt keeps the first definition it is given.
ORDER = ['material', 'appcompat', 'constraintlayout']

for prefix, uri in (('android', ANDROID_NS), ('aapt', AAPT_NS), ('app', 'http://schemas.android.com/apk/res-auto'),
                    ('tools', 'http://schemas.android.com/tools')):
    ET.register_namespace(prefix, uri)


def run(args):
    proc = subprocess.run(args, capture_output=True, text=True)
    if proc.returncode != 0:
        sys.exit('aapt failed:\n' + proc.stdout + proc.stderr)


# ---- rewrites of the forms that aapt v1 does not know (aapt2-only forms in current AARs) ----

def rewrite_values(text, macros):
    text = re.sub(r'<id(\s)', r'<item type="id"\1', text).replace('</id>', '</item>')
    text = re.sub(r'<macro name="[^"]*">.*?</macro>', '', text, flags=re.S)
    text = re.sub(r'<dimen name="([^"]*)">([0-9.]+%)</dimen>', r'<item name="\1" type="fraction">\2</item>', text)

    def styleable(match):
        seen, out = set(), []
        for attr in re.finditer(r'<attr\b[^>]*?/>|<attr\b[^>]*?>.*?</attr>',
                                re.sub(r'<!--.*?-->', '', match.group(2), flags=re.S), flags=re.S):
            name = re.search(r'name="([^"]*)"', attr.group(0)).group(1)
            if name in seen:
                continue
            seen.add(name)
            out.append('<attr name="%s"/>' % name if name.startswith('android:') else attr.group(0))
        return match.group(1) + ''.join(out) + '</declare-styleable>'
    text = re.sub(r'(<declare-styleable[^>]*>)(.*?)</declare-styleable>', styleable, text, flags=re.S)
    return use_macros(text, macros)


def use_macros(text, macros):
    return re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)


def extract_inline(path, res_dir):
    """Moves each inline <aapt:attr> block of an XML file to a file of its own."""
    tree = ET.parse(path)
    base = os.path.splitext(os.path.basename(path))[0]
    count = 0
    for parent in list(tree.iter()):
        for child in list(parent):
            if child.tag != '{%s}attr' % AAPT_NS:
                continue
            name = child.get('name')
            folder = {'android:animation': 'animator', 'android:interpolator': 'interpolator'}.get(name, 'drawable')
            new_name = '%s__%d' % (base, count)
            count += 1
            os.makedirs(os.path.join(res_dir, folder), exist_ok=True)
            new_path = os.path.join(res_dir, folder, new_name + '.xml')
            ET.ElementTree(list(child)[0]).write(new_path, encoding='utf-8', xml_declaration=True)
            extract_inline(new_path, res_dir)
            parent.remove(child)
            prefix, local = name.split(':')
            parent.set('{%s}%s' % (ANDROID_NS, local) if prefix == 'android' else local, '@%s/%s' % (folder, new_name))
    if count:
        tree.write(path, encoding='utf-8', xml_declaration=True)


def forward_ids(res_dir, out_file, declared):
    """aapt v1 rejects an @id used before its @+id: declare every @+id of the folder up front."""
    ids = set()
    for root, _, files in os.walk(res_dir):
        for name in files:
            if name.endswith('.xml') and not os.path.basename(root).startswith('values'):
                with open(os.path.join(root, name), encoding='utf-8') as f:
                    ids.update(re.findall(r'@\+id/([\w.]+)', f.read()))
    ids -= declared
    os.makedirs(os.path.dirname(out_file), exist_ok=True)
    with open(out_file, 'w', encoding='utf-8') as f:
        f.write('<resources>\n%s</resources>\n' % ''.join('<item type="id" name="%s"/>\n' % i for i in sorted(ids)))


def value_ids(res_dir):
    ids = set()
    for root, _, files in os.walk(res_dir):
        if os.path.basename(root).startswith('values'):
            for name in files:
                with open(os.path.join(root, name), encoding='utf-8') as f:
                    text = f.read()
                for tag in re.findall(r'<item\b[^>]*>', text):
                    if 'type="id"' in tag:
                        ids.add(re.search(r'name="([^"]*)"', tag).group(1))
    return ids


def copy_library(src, dst):
    shutil.copytree(src, dst)
    macros, fractions = {}, set()
    for root, _, files in os.walk(dst):
        for name in files:
            if os.path.basename(root).startswith('values'):
                with open(os.path.join(root, name), encoding='utf-8') as f:
                    text = f.read()
                macros.update(re.findall(r'<macro name="([^"]*)">(.*?)</macro>', text, flags=re.S))
                fractions.update(re.findall(r'<dimen name="([^"]*)">[0-9.]+%</dimen>', text))
    for root, _, files in os.walk(dst):
        for name in files:
            path = os.path.join(root, name)
            if not name.endswith('.xml'):
                continue
            with open(path, encoding='utf-8') as f:
                text = f.read()
            new = rewrite_values(text, macros) if os.path.basename(root).startswith('values') else use_macros(text, macros)
            new = re.sub(r'@dimen/([\w.]+)', lambda m: '@%s/%s' % ('fraction' if m.group(1) in fractions else 'dimen',
                                                                    m.group(1)), new)
            if new != text:
                with open(path, 'w', encoding='utf-8') as f:
                    f.write(new)
            if 'aapt:attr' in new:
                extract_inline(path, dst)
    forward_ids(dst, os.path.join(dst, 'values', 'zz_forward_ids.xml'), value_ids(dst))


# ---- the framework names newer than Debian's framework-res (API 29), declared at their real numbers ----

def android_extra(work):
    names = [l.split() for l in open(os.path.join(HERE, 'android-extra.txt')) if l.strip() and not l.startswith('#')]
    res = os.path.join(work, 'res', 'values')
    os.makedirs(res)
    with open(os.path.join(work, 'AndroidManifest.xml'), 'w') as f:
        f.write('<manifest xmlns:android="%s" package="android"/>\n' % ANDROID_NS)
    with open(os.path.join(res, 'values.xml'), 'w') as f:
        f.write('<resources>\n')
        for kind, name, _ in names:
            f.write('<attr name="%s" format="float"/>\n' % name if kind == 'attr'
                    else '<color name="%s">#ff000000</color>\n' % name)
        for kind, name, number in names:
            f.write('<public type="%s" name="%s" id="%s"/>\n' % (kind, name, number))
        f.write('</resources>\n')
    apk = os.path.join(work, 'android-extra.apk')
    run(['aapt', 'package', '-f', '-x', '-M', os.path.join(work, 'AndroidManifest.xml'), '-S', os.path.join(work, 'res'),
         '-I', FRAMEWORK, '-F', apk])
    return apk


# ---- R ----

def read_r_java(path):
    """The app's R.java as {(type, name): value}; styleables as tuples of numbers."""
    text = open(path, encoding='utf-8').read()
    values, arrays = {}, {}
    for block in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', text, flags=re.S):
        kind = block.group(1)
        for name, number in re.findall(r'public static final int (\w+) = (-?\d+);', block.group(2)):
            values[(kind, name)] = int(number)
        for name, body in re.findall(r'public static final int\[\] (\w+) = new int\[\]\{(.*?)\};', block.group(2), re.S):
            arrays[name] = [x.strip() for x in body.split(',') if x.strip()]
    for name, items in arrays.items():
        values[('styleable', name)] = tuple(values[('attr', x[7:])] if x.startswith('R.attr.') else int(x)
                                            for x in items)
    return values


def read_r_txt(path):
    symbols = {}
    for line in open(path, encoding='utf-8'):
        parts = line.split(None, 3)
        if parts[0] == 'int[]':
            symbols[(parts[1], parts[2])] = tuple(int(x, 16) for x in re.findall(r'0x[0-9a-f]+', parts[3]))
        else:
            symbols[(parts[1], parts[2])] = int(parts[3], 0)
    return symbols


def write_library_r(lib_dir, package, merged, out_dir):
    kinds = {}
    for line in open(os.path.join(lib_dir, 'R.txt'), encoding='utf-8'):
        parts = line.split(None, 3)
        if len(parts) == 4:
            kinds.setdefault(parts[1], []).append((parts[0], parts[2]))
    java = ['package %s;\n\npublic final class R {\n' % package]
    for kind in sorted(kinds):
        java.append('  public static final class %s {\n' % kind)
        for form, name in kinds[kind]:
            value = merged.get((kind, name))
            if form == 'int[]':
                java.append('    public static final int[] %s = {%s};\n' % (name, ','.join('0x%x' % v for v in value or ())))
            elif value is not None:
                java.append('    public static final int %s = 0x%x;\n' % (name, value))
        java.append('  }\n')
    java.append('}\n')
    path = os.path.join(out_dir, package.replace('.', '/'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(''.join(java))


def main(main_dir, aars_dir, target):
    work = os.path.join(target, 'res-work')
    shutil.rmtree(work, ignore_errors=True)
    libs = sorted(d for d in os.listdir(aars_dir) if os.path.isfile(os.path.join(aars_dir, d, 'AndroidManifest.xml')))
    libs.sort(key=lambda d: next((i for i, p in enumerate(ORDER) if d.startswith(p + '-')), len(ORDER)))
    res_dirs = []
    for lib in libs:
        if os.path.isdir(os.path.join(aars_dir, lib, 'res')):
            dst = os.path.join(work, 'libs', lib)
            copy_library(os.path.join(aars_dir, lib, 'res'), dst)
            res_dirs.append(dst)
    app_res = os.path.join(main_dir, 'res')
    gen_res = os.path.join(work, 'app-generated')
    forward_ids(app_res, os.path.join(gen_res, 'values', 'forward_ids.xml'), value_ids(app_res))
    extra = android_extra(os.path.join(work, 'android-extra'))

    def aapt(apk, symbols_dir, with_public):
        args = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
                '-M', os.path.join(main_dir, 'AndroidManifest.xml'), '-I', FRAMEWORK, '-I', extra,
                '-S', app_res, '-S', gen_res]
        if with_public:
            args += ['-S', os.path.join(work, 'public')]
        for d in res_dirs:
            args += ['-S', d]
        if os.path.isdir(os.path.join(main_dir, 'assets')):
            args += ['-A', os.path.join(main_dir, 'assets')]
        os.makedirs(symbols_dir, exist_ok=True)
        run(args + ['--output-text-symbols', symbols_dir, '-J', symbols_dir, '-F', apk])
        return read_r_txt(os.path.join(symbols_dir, 'R.txt'))

    r_java = read_r_java(os.path.join(main_dir, 'java', APP_PACKAGE.replace('.', '/'), 'R.java'))
    first = aapt(os.path.join(work, 'first.ap_'), os.path.join(work, 'first'), False)
    os.makedirs(os.path.join(work, 'public', 'values'))
    with open(os.path.join(work, 'public', 'values', 'public.xml'), 'w', encoding='utf-8') as f:
        f.write('<resources>\n')
        for (kind, name), value in sorted(r_java.items()):
            if kind != 'styleable' and (kind, name) in first:
                f.write('<public type="%s" name="%s" id="0x%08x"/>\n' % (kind, name, value))
        f.write('</resources>\n')
    merged = aapt(os.path.join(target, 'resources.ap_'), os.path.join(work, 'final'), True)
    shutil.copy(os.path.join(work, 'final', 'R.txt'), os.path.join(target, 'R.txt'))

    wrong = ['%s.%s: R.java %s, aapt %s' % (k, n, v, merged[(k, n)]) for (k, n), v in sorted(r_java.items())
             if (k, n) in merged and merged[(k, n)] != v]
    if wrong:
        sys.exit('R.java differs from the resources:\n' + '\n'.join(wrong))

    r_out = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(r_out, ignore_errors=True)
    for lib in libs:
        lib_dir = os.path.join(aars_dir, lib)
        if os.path.isfile(os.path.join(lib_dir, 'R.txt')) and os.path.getsize(os.path.join(lib_dir, 'R.txt')):
            manifest = open(os.path.join(lib_dir, 'AndroidManifest.xml'), encoding='utf-8').read()
            write_library_r(lib_dir, re.search(r'package="([^"]+)"', manifest).group(1), merged, r_out)


def test_config(main_dir, target):
    path = os.path.join(target, 'test-classes', 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' % (
            os.path.abspath(os.path.join(main_dir, 'AndroidManifest.xml')),
            os.path.abspath(os.path.join(target, 'resources.ap_')), APP_PACKAGE))


if __name__ == '__main__':
    if sys.argv[1] == '--test-config':
        test_config(sys.argv[2], sys.argv[3])
    else:
        main(*sys.argv[1:4])
