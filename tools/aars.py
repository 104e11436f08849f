#!/usr/bin/env python3
"""Unpacks the Android libraries (AARs) for the Maven build.

usage: aars.py AAR_DIR CLASSES_DIR OUT_DIR

Maven puts no AAR on a class path, so each AAR's classes.jar and libs/*.jar are unpacked into CLASSES_DIR (the
aars module's jar, which the app compiles against). Each jar's META-INF/*.kotlin_module is kept under a name of
its own, since Kotlin needs them for top-level and extension functions and several libraries ship the same name.
The res folder, R.txt and AndroidManifest.xml of each AAR go to OUT_DIR/<artifact> for tools/res.py.
"""
import io
import os
import shutil
import sys
import zipfile


def unpack_jar(data, classes_dir, tag):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for info in jar.infolist():
            name = info.filename
            if info.is_dir():
                continue
            if name.startswith('META-INF/'):
                if not name.endswith('.kotlin_module'):
                    continue
                name = 'META-INF/%s_%s' % (tag, os.path.basename(name))
            target = os.path.join(classes_dir, name)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            with open(target, 'wb') as out:
                out.write(jar.read(info))


def main(aar_dir, classes_dir, out_dir):
    shutil.rmtree(out_dir, ignore_errors=True)
    os.makedirs(classes_dir, exist_ok=True)
    for file_name in sorted(os.listdir(aar_dir)):
        if not file_name.endswith('.aar'):
            continue
        artifact = file_name[:-4]
        lib_dir = os.path.join(out_dir, artifact)
        os.makedirs(lib_dir)
        with zipfile.ZipFile(os.path.join(aar_dir, file_name)) as aar:
            for info in aar.infolist():
                name = info.filename
                if info.is_dir():
                    continue
                if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                    unpack_jar(aar.read(info), classes_dir, artifact + '_' + os.path.basename(name)[:-4])
                elif name.startswith('res/') or name in ('R.txt', 'AndroidManifest.xml'):
                    target = os.path.join(lib_dir, name)
                    os.makedirs(os.path.dirname(target), exist_ok=True)
                    with open(target, 'wb') as out:
                        out.write(aar.read(info))


if __name__ == '__main__':
    main(*sys.argv[1:4])
