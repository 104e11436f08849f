#!/usr/bin/env python3
"""Lays out the sources that the build compiles.

usage: sources.py SRC_DIR OUT_DIR [GLOB ...]

OUT_DIR becomes a tree of links to every file under SRC_DIR except those matched by a GLOB (paths relative to
SRC_DIR, '**' for any depth): the files not yet brought into the build, named in app/pom.xml.
"""
import fnmatch
import os
import shutil
import sys


def main(src_dir, out_dir, patterns):
    shutil.rmtree(out_dir, ignore_errors=True)
    for root, _, files in os.walk(src_dir):
        for name in files:
            path = os.path.join(root, name)
            rel = os.path.relpath(path, src_dir)
            if any(fnmatch.fnmatch(rel, p) for p in patterns):
                continue
            target = os.path.join(out_dir, rel)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            os.symlink(os.path.abspath(path), target)


if __name__ == '__main__':
    main(sys.argv[1], sys.argv[2], ' '.join(sys.argv[3:]).split())
