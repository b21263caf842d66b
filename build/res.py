#!/usr/bin/env python3
"""Android resource step of the Maven build (run in generate-sources).

Unpacks each AAR copied to target/aars (classes.jar and libs/*.jar into target/classes, or into
target/test-classes for the test-only ones in target/test-aars), compiles the AARs' and the app's
resources with Debian's aapt2, links them against the platform resources in target/platform into
target/resources.ap_, and writes R.java for the app and for every library package.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

APP = 'com.ralvovel.walltime'
base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
target = os.path.join(base, 'target')
work = os.path.join(target, 'aar-res')
gen = os.path.join(target, 'generated-sources', 'r')
os.makedirs(work, exist_ok=True)


def unpack_classes(aar, out):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                jar = os.path.join(work, 'jars', os.path.basename(aar) + '-' + name.replace('/', '_'))
                os.makedirs(os.path.dirname(jar), exist_ok=True)
                with open(jar, 'wb') as f:
                    f.write(z.read(name))
                with zipfile.ZipFile(jar) as j:
                    for entry in j.namelist():
                        if not entry.endswith('/') and (not entry.startswith('META-INF/') or entry.endswith('.kotlin_module')):
                            j.extract(entry, out)


MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>')


def inline_macros(res):
    macros = {}
    values = glob.glob(os.path.join(res, 'values*', '*.xml'))
    for path in values:
        for name, value in MACRO.findall(open(path, encoding='utf-8').read()):
            macros[name] = value.strip()
    if not macros:
        return
    for path in glob.glob(os.path.join(res, '*', '*.xml')):
        text = open(path, encoding='utf-8').read()
        new = MACRO.sub('', text)
        for _ in range(3):
            new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), new)
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)


def compile_aar(aar):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(work, name + '.zip')
    pkg = None
    with zipfile.ZipFile(aar) as z:
        manifest = z.read('AndroidManifest.xml').decode('utf-8')
        pkg = re.search(r'package="([^"]+)"', manifest).group(1)
        has_res = any(n.startswith('res/') and not n.endswith('/') for n in z.namelist())
        if has_res and not os.path.exists(out):
            dest = os.path.join(work, name)
            shutil.rmtree(dest, ignore_errors=True)
            for n in z.namelist():
                if n.startswith('res/') and not n.endswith('/'):
                    z.extract(n, dest)
            inline_macros(os.path.join(dest, 'res'))
            subprocess.run(['aapt2', 'compile', '--dir', os.path.join(dest, 'res'), '-o', out], check=True)
    return pkg, (out if has_res else None)


def platform_apk():
    apk = os.path.join(target, 'platform.apk')
    if not os.path.exists(apk):
        with zipfile.ZipFile(apk, 'w', zipfile.ZIP_STORED) as z:
            for n in ('AndroidManifest.xml', 'resources.arsc'):
                z.write(os.path.join(target, 'platform', n), n)
    return apk


def main():
    packages, zips = set(), []
    for aar in sorted(glob.glob(os.path.join(target, 'aars', '*.aar'))):
        unpack_classes(aar, os.path.join(target, 'classes'))
        pkg, z = compile_aar(aar)
        packages.add(pkg)
        if z:
            zips.append(z)
    for aar in sorted(glob.glob(os.path.join(target, 'test-aars', '*.aar'))):
        unpack_classes(aar, os.path.join(target, 'test-classes'))
    app_zip = os.path.join(work, 'app.zip')
    if os.path.exists(app_zip):
        os.remove(app_zip)
    subprocess.run(['aapt2', 'compile', '--dir', os.path.join(base, 'src', 'main', 'res'), '-o', app_zip], check=True)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt2', 'link', '-I', platform_apk(), '--manifest', os.path.join(base, 'src', 'main', 'AndroidManifest.xml'),
           '--min-sdk-version', '24', '--target-sdk-version', '34', '--auto-add-overlay', '--java', gen,
           '-A', os.path.join(base, 'src', 'main', 'assets'), '-o', os.path.join(target, 'resources.ap_')]
    if not os.path.isdir(cmd[-3]):
        del cmd[-4:-2]
    for z in zips + [app_zip]:
        cmd += ['-R', z]
    subprocess.run(cmd, check=True)
    r_path = os.path.join(gen, *APP.split('.'), 'R.java')
    text = open(r_path, encoding='utf-8').read()
    text = text.replace('public static final class', 'public static class')
    open(r_path, 'w', encoding='utf-8').write(text)
    kinds = re.findall(r'public static class (\w+)', text)
    for pkg in sorted(packages - {APP}):
        d = os.path.join(gen, *pkg.split('.'))
        os.makedirs(d, exist_ok=True)
        body = ''.join(f'  public static class {k} extends {APP}.R.{k} {{}}\n' for k in kinds)
        open(os.path.join(d, 'R.java'), 'w').write(f'package {pkg};\n\npublic final class R {{\n{body}}}\n')


main()
