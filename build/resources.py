#!/usr/bin/env python3
"""Build step (generate-sources): unpacks the AARs, links the Android resources with aapt2.

- each AAR in target/aars: classes.jar and libs/*.jar unzipped into target/classes, res/ compiled
- src/main/res compiled last, linked against Debian's framework-res.apk
- every name in the checked-in R.java files keeps its id (--stable-ids); the link fails on a moved id
- R classes are generated for the libraries' packages only (the app's and recyclerview's are checked in)
- writes com/android/tools/test_config.properties for Robolectric
"""
import os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, "target")
CLASSES = os.path.join(T, "classes")
WORK = os.path.join(T, "res-work")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
CHECKED_IN = ["com/zenmerel/zenmerel/R.java", "com/zenmerel/core/R.java", "com/zenmerel/log/R.java",
              "com/zenmerel/model/R.java", "com/zenmerel/network/R.java", "androidx/recyclerview/R.java"]
OWN_PACKAGES = {"com.zenmerel.zenmerel", "com.zenmerel.core", "com.zenmerel.log", "com.zenmerel.model",
                "com.zenmerel.network", "androidx.recyclerview"}


def run(*cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.exit("FAILED: %s\n%s%s" % (" ".join(cmd), r.stdout, r.stderr))
    return r.stdout


def rewrite_res(name, res):
    """Rewrites that aapt2 2.19 against the API 29 framework needs."""
    for d in os.listdir(res):
        if re.search(r"-v(3[1-9])\b", d):
            shutil.rmtree(os.path.join(res, d))
    macros = {}
    for root, _, files in os.walk(res):
        for f in files:
            p = os.path.join(root, f)
            if f.endswith(".xml"):
                s = open(p, encoding="utf-8").read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', s):
                    macros[m.group(1)] = m.group(2).strip()
    for root, _, files in os.walk(res):
        for f in files:
            p = os.path.join(root, f)
            if not f.endswith(".xml"):
                continue
            s = open(p, encoding="utf-8").read()
            t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", s)
            t = re.sub(r"@macro/([A-Za-z0-9_]+)", lambda m: macros[m.group(1)], t)
            t = t.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
            if t != s:
                open(p, "w", encoding="utf-8").write(t)


def stable_ids():
    styles = {}  # R spells style Theme.Zenmerel as Theme_Zenmerel: take the name the res defines
    for root, _, files in os.walk(os.path.join(BASE, "src/main/res")):
        for f in files:
            if f.endswith(".xml"):
                for m in re.finditer(r'<style\s+name="([^"]+)"', open(os.path.join(root, f), encoding="utf-8").read()):
                    styles[m.group(1).replace(".", "_")] = m.group(1)
    lines, ids = [], {}
    for rel in CHECKED_IN:
        src = open(os.path.join(BASE, "src/main/java", rel), encoding="utf-8").read()
        for cls in re.finditer(r"static final class (\w+) \{(.*?)\n    \}", src, re.S):
            typ = cls.group(1)
            if typ == "styleable":
                continue
            for m in re.finditer(r"int (\w+) = (0x[0-9a-fA-F]+|\d+);", cls.group(2)):
                name = m.group(1)
                if typ == "style":
                    name = styles.get(name, name)
                ids[(typ, m.group(1))] = int(m.group(2), 0)
                lines.append("com.zenmerel.zenmerel:%s/%s = 0x%08x" % (typ, name, int(m.group(2), 0)))
    return sorted(set(lines)), ids


def main():
    os.makedirs(WORK, exist_ok=True)
    zips, packages = [], []
    aar_dir = os.path.join(T, "aars")
    for aar in sorted(os.listdir(aar_dir)):
        name = aar[:-4]
        with zipfile.ZipFile(os.path.join(aar_dir, aar)) as z:
            names = z.namelist()
            manifest = z.read("AndroidManifest.xml").decode("utf-8")
            pkg = re.search(r'package="([^"]+)"', manifest).group(1)
            for jar in [n for n in names if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]:
                stamp = os.path.join(WORK, name + "." + jar.replace("/", "_") + ".done")
                if not os.path.exists(stamp):
                    out = os.path.join(WORK, name + ".jar")
                    open(out, "wb").write(z.read(jar))
                    with zipfile.ZipFile(out) as j:
                        for e in j.namelist():
                            if not e.endswith("/") and (not e.startswith("META-INF/") or e.endswith(".kotlin_module")):
                                j.extract(e, CLASSES)
                    open(stamp, "w").close()
            if not any(n.startswith("res/") and not n.endswith("/") for n in names):
                continue
            compiled = os.path.join(WORK, name + ".zip")
            if not os.path.exists(compiled):
                res = os.path.join(WORK, name, "res")
                shutil.rmtree(os.path.join(WORK, name), ignore_errors=True)
                for n in names:
                    if n.startswith("res/") and not n.endswith("/"):
                        z.extract(n, os.path.join(WORK, name))
                rewrite_res(name, res)
                run("aapt2", "compile", "--dir", res, "-o", compiled + ".tmp")
                os.rename(compiled + ".tmp", compiled)
            zips.append(compiled)
            if pkg not in OWN_PACKAGES and pkg not in packages:
                packages.append(pkg)

    app_zip = os.path.join(WORK, "app.zip")
    if os.path.exists(app_zip):
        os.remove(app_zip)
    run("aapt2", "compile", "--dir", os.path.join(BASE, "src/main/res"), "-o", app_zip)

    lines, ids = stable_ids()
    ids_file = os.path.join(WORK, "stable-ids.txt")
    open(ids_file, "w").write("\n".join(lines) + "\n")
    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(T, "res.apk")
    cmd = ["aapt2", "link", "-I", FRAMEWORK, "--manifest", os.path.join(BASE, "src/main/AndroidManifest.xml"),
           "--auto-add-overlay", "--no-version-vectors", "--stable-ids", ids_file, "--java", gen,
           "--custom-package", packages[0], "--extra-packages", ":".join(packages[1:]), "-o", apk]
    for z in zips + [app_zip]:
        cmd += ["-R", z]
    run(*cmd)

    # every pinned name that is defined must have kept its id
    dumped = {}
    for m in re.finditer(r"resource (0x[0-9a-f]+) (\w+)/(\S+)", run("aapt2", "dump", "resources", apk)):
        dumped[(m.group(2), m.group(3).replace(".", "_"))] = int(m.group(1), 0)
    moved = ["%s/%s: 0x%08x != 0x%08x" % (t, n, dumped[(t, n)], v)
             for (t, n), v in ids.items() if (t, n) in dumped and dumped[(t, n)] != v]
    if moved:
        sys.exit("Resource ids moved from the checked-in R.java:\n" + "\n".join(moved))

    props = os.path.join(CLASSES, "com/android/tools/test_config.properties")
    os.makedirs(os.path.dirname(props), exist_ok=True)
    open(props, "w").write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\n"
                           "android_custom_package=com.zenmerel.zenmerel\n"
                           % (apk, os.path.join(BASE, "src/main/AndroidManifest.xml"),
                              os.path.join(BASE, "src/main/assets")))


if __name__ == "__main__":
    main()
