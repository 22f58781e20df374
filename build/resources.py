#!/usr/bin/env python3
"""Build step run by Maven (generate-sources: steps 1-5; process-sources: step 6), from the project's folder.

1. Unpacks every AAR (target/aar-files) and the classes.jar of each into target/classes, so that javac, kotlinc and the
   tests see the AndroidX and other Android libraries.
2. Compiles the resources of every AAR and of src/main/res with Debian's aapt2 and links them against
   framework-res.apk into target/app.ap_, writing every R class (app, library packages and the modules
   cn.dorvebex.emrandroid, quick.com.core, quick.com.jsbridge) to target/generated-sources/r. The ids keep
   the values of the first commit's R files (src/main/r-ids) through --stable-ids.
3. Writes Robolectric's com/android/tools/test_config.properties into target/test-classes.
4. Stages the sources that kotlinc and javac compile (target/sources): the .kt and .java files of
   src/main/java that are not in the excludes list of pom.xml, nor in build/kotlin-excludes.txt. The Java files
   left out go to target/java-rest, which kotlinc reads for their declarations only (javac does not see them).
5. Writes target/library-classpath.txt (android-all, jars, AAR classes) for ../shared/tools/buildable.
6. Compiles the staged Kotlin files into target/classes with the Kotlin compiler (target/kotlinc), before javac;
   kotlinc reads the Java sources (staged and left out) for their declarations.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

AAPT2 = '/usr/lib/android-sdk/build-tools/debian/aapt2'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.ky.medical.reference'
MODULE_PACKAGES = ['cn.dorvebex.emrandroid', 'quick.com.core', 'quick.com.jsbridge']
ID_CLASSES = {'ViewIds': 'id', 'Id': 'id', 'id_2': 'id', 'ResourceIds': 'id'}

T = 'target'


def run(cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('failed: ' + ' '.join(cmd[:3]))
    return r.stdout


def unpack_aar_classes():
    for f in glob.glob(T + '/aar-files/*.aar'):
        d = os.path.join(T, 'aar', os.path.basename(f)[:-4])
        if not os.path.isdir(d):
            with zipfile.ZipFile(f) as z:
                z.extractall(d)
    jars = []
    os.makedirs(T + '/classes', exist_ok=True)
    for d in sorted(glob.glob(T + '/aar/*')):
        jar = os.path.join(d, 'classes.jar')
        if not os.path.exists(jar):
            continue
        jars.append(os.path.abspath(jar))
        with zipfile.ZipFile(jar) as z:
            for info in z.infolist():
                n = info.filename
                out = os.path.join(T, 'classes', n)
                if n.endswith('.class') and not n.startswith('META-INF/') and not (
                        os.path.exists(out) and os.path.getsize(out) == info.file_size):
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    with open('%s.%d' % (out, os.getpid()), 'wb') as f:
                        f.write(z.read(info))
                    os.replace('%s.%d' % (out, os.getpid()), out)
    return jars


def stable_ids(path):
    seen = {}
    for f in sorted(glob.glob('src/main/r-ids/**/R.java', recursive=True)):
        cls = None
        for line in open(f, encoding='utf-8'):
            m = re.match(r'\s*public static final class (\w+)', line)
            if m:
                cls = ID_CLASSES.get(m.group(1), m.group(1))
                continue
            m = re.match(r'\s*public static int (\w+)\s*=\s*(-?\d+|0x[0-9a-fA-F]+)\s*;', line)
            if m and cls and cls != 'styleable':
                seen.setdefault((cls, m.group(1)), int(m.group(2), 0))
    with open(path, 'w') as out:
        for (cls, name), v in sorted(seen.items()):
            out.write('%s:%s/%s = 0x%08x\n' % (APP_PACKAGE, cls, name, v))


def link_resources():
    os.makedirs(T + '/aapt', exist_ok=True)
    zips, packages = [], []
    for d in sorted(glob.glob(T + '/aar/*')):
        man = os.path.join(d, 'AndroidManifest.xml')
        if os.path.exists(man):
            m = re.search(r'package="([^"]+)"', open(man, encoding='utf-8').read())
            if m and m.group(1) not in packages:
                packages.append(m.group(1))
        res = os.path.join(d, 'res')
        if os.path.isdir(res) and any(os.scandir(res)):
            z = os.path.join(T, 'aapt', os.path.basename(d) + '.zip')
            run([AAPT2, 'compile', '--dir', res, '-o', z])
            zips.append(z)
    if os.path.isdir('src/main/res'):
        run([AAPT2, 'compile', '--dir', 'src/main/res', '-o', T + '/aapt/app.zip'])
        zips.append(T + '/aapt/app.zip')
    stable_ids(T + '/aapt/stable-ids.txt')
    gen = T + '/generated-sources/r.new'
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = [AAPT2, 'link', '-I', FRAMEWORK, '--manifest', 'src/main/AndroidManifest.xml',
           '--auto-add-overlay', '--java', gen, '--stable-ids', T + '/aapt/stable-ids.txt',
           '--extra-packages', ':'.join(packages + MODULE_PACKAGES), '-o', T + '/app.ap_']
    for z in zips:
        cmd += ['-R', z]
    if os.path.isdir('src/main/assets'):
        cmd += ['-A', 'src/main/assets']
    run(cmd)
    sync(gen, T + '/generated-sources/r')
    shutil.rmtree(gen)


def sync(src, dst):
    """Makes dst hold src's files, replacing only changed files (atomically), so a compile running beside sees
    whole files."""
    keep = set()
    for dirpath, _, names in os.walk(src):
        for n in names:
            rel = os.path.relpath(os.path.join(dirpath, n), src)
            keep.add(rel)
            target = os.path.join(dst, rel)
            data = open(os.path.join(src, rel), 'rb').read()
            if os.path.exists(target) and open(target, 'rb').read() == data:
                continue
            os.makedirs(os.path.dirname(target), exist_ok=True)
            with open(target + '.tmp', 'wb') as f:
                f.write(data)
            os.replace(target + '.tmp', target)
    for dirpath, _, names in os.walk(dst):
        for n in names:
            rel = os.path.relpath(os.path.join(dirpath, n), dst)
            if rel not in keep:
                os.remove(os.path.join(dst, rel))


def test_config():
    d = T + '/test-classes/com/android/tools'
    os.makedirs(d, exist_ok=True)
    base = os.path.abspath('.')
    with open(d + '/test_config.properties', 'w') as f:
        f.write('android_merged_manifest=%s/src/main/AndroidManifest.xml\n' % base)
        f.write('android_resource_apk=%s/target/app.ap_\n' % base)
        f.write('android_merged_assets=%s/src/main/assets\n' % base)
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


def stage_kotlin():
    pom = open('pom.xml', encoding='utf-8').read()
    m = re.search(r'<!-- excludes:begin -->(.*?)<!-- excludes:end -->', pom, re.S)
    out = set(re.findall(r'<exclude>([^<]+)</exclude>', m.group(1))) if m else set()
    if os.path.exists('build/kotlin-excludes.txt'):
        out |= {l.strip() for l in open('build/kotlin-excludes.txt') if l.strip() and not l.startswith('#')}
    dst, rest = T + '/sources.new', T + '/java-rest.new'
    shutil.rmtree(dst, ignore_errors=True)
    shutil.rmtree(rest, ignore_errors=True)
    os.makedirs(rest)
    root = 'src/main/java'
    for dirpath, _, names in os.walk(root):
        for n in names:
            if not n.endswith(('.kt', '.java')):
                continue
            rel = os.path.relpath(os.path.join(dirpath, n), root)
            if rel in out and n.endswith('.kt'):
                continue
            to = os.path.join(rest if rel in out else dst, rel)
            os.makedirs(os.path.dirname(to), exist_ok=True)
            shutil.copy(os.path.join(root, rel), to)
    sync(dst, T + '/sources')
    sync(rest, T + '/java-rest')
    os.makedirs(T + '/java-rest', exist_ok=True)
    shutil.rmtree(dst)
    shutil.rmtree(rest)


def library_classpath(aar_jars):
    cp = [p for p in open(T + '/maven-classpath.txt').read().strip().split(os.pathsep)
          if p.endswith('.jar')]
    with open(T + '/library-classpath.txt', 'w') as f:
        f.write(os.pathsep.join(cp + aar_jars))


def compile_kotlin():
    kts = [os.path.join(d, n) for d, _, ns in os.walk(T + '/sources') for n in ns if n.endswith('.kt')]
    if not kts:
        return
    compiler = os.pathsep.join(glob.glob(T + '/kotlinc/*.jar'))
    cp = open(T + '/library-classpath.txt').read().strip()
    r = subprocess.run(['java', '-cp', compiler, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-jvm-target', '17',
                        '-Xjvm-default=all', '-Xnullability-annotations=@android.annotation:warn', '-no-stdlib', '-no-reflect', '-nowarn', '-cp', cp, '-d', T + '/classes',
                        T + '/sources', T + '/java-rest', T + '/generated-sources/r', 'stubs'],
                       capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('kotlinc failed')


if __name__ == '__main__' and sys.argv[1:] == ['kotlin']:
    compile_kotlin()
elif __name__ == '__main__':
    jars = unpack_aar_classes()
    link_resources()
    test_config()
    stage_kotlin()
    library_classpath(jars)
