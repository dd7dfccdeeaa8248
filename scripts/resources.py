#!/usr/bin/env python3
"""Build step (generate-sources): one Debian aapt run makes R for the app and every library,
and the binary resource package that Robolectric loads.

The AARs' res folders (unpacked by Maven into target/aar/<artifact>) are copied to
target/aar-res/ with the rewrites that aapt 1 needs; the project's own res is never rewritten.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
AARS = os.path.join(TARGET, "aar")
FIXED = os.path.join(TARGET, "aar-res")
# RESOURCES_OUT puts R and the package elsewhere (a compile check beside the build).
OUT = os.environ.get("RESOURCES_OUT")
GEN = os.path.join(OUT, "r") if OUT else os.path.join(TARGET, "generated-sources", "r")
APK = os.path.join(OUT, "resources.ap_") if OUT else os.path.join(TARGET, "resources.ap_")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def fix_values(text):
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)

    def styleable(m):
        seen, out = set(), []
        for line in re.split(r"(<attr\b[^>]*?(?:/>|>.*?</attr>))", m.group(0), flags=re.S):
            a = re.match(r"<attr\b[^>]*name=\"([^\"]+)\"", line)
            if a:
                name = a.group(1)
                if name == "android:lStar":
                    line, name = '<attr name="android_lStar" format="float"/>', "android_lStar"
                if name in seen:
                    continue
                seen.add(name)
                if name.startswith("android:"):
                    line = re.sub(r"\s+format=\"[^\"]*\"", "", line)
            out.append(line)
        return "".join(out)

    text = re.sub(r"<declare-styleable\b.*?</declare-styleable>", styleable, text, flags=re.S)
    text = re.sub(r"\s+android:lStar=\"[^\"]*\"", "", text)
    return text


def copy_res(name, src):
    dst = os.path.join(FIXED, name)
    if os.path.isfile(os.path.join(dst, ".fixed")):
        return dst
    if os.path.exists(dst):
        shutil.rmtree(dst)
    macros = {}
    for d in os.listdir(src):
        q = re.search(r"-v(\d+)(?:$|-)", d)
        if q and int(q.group(1)) >= 30:
            continue
        shutil.copytree(os.path.join(src, d), os.path.join(dst, d))
    for dirpath, _, files in os.walk(dst):
        for f in files:
            if not f.endswith(".xml"):
                continue
            p = os.path.join(dirpath, f)
            text = open(p, encoding="utf-8").read()
            for m in re.finditer(r"<macro name=\"([^\"]+)\">([^<]*)</macro>", text):
                macros[m.group(1)] = m.group(2)
    for dirpath, _, files in os.walk(dst):
        for f in files:
            if not f.endswith(".xml"):
                continue
            p = os.path.join(dirpath, f)
            text = open(p, encoding="utf-8").read()
            new = re.sub(r"\s*<macro name=\"[^\"]+\">[^<]*</macro>", "", text)
            new = re.sub(r"@macro/([A-Za-z0-9_]+)", lambda m: macros[m.group(1)], new)
            folder = os.path.basename(dirpath)
            if folder.startswith("values"):
                new = fix_values(new)
            else:
                new = new.replace('"@id/', '"@+id/')
                new = re.sub(r"\s+android:lStar=\"[^\"]*\"", "", new)
            if new != text:
                open(p, "w", encoding="utf-8").write(new)
    open(os.path.join(dst, ".fixed"), "w").close()
    return dst


def unpack():
    """Unzips each AAR that scripts/prepare.sh copied to target/aar-files into target/aar/<name>."""
    files = os.path.join(TARGET, "aar-files")
    for f in sorted(os.listdir(files)) if os.path.isdir(files) else []:
        dst = os.path.join(AARS, f[:-len(".aar")])
        if f.endswith(".aar") and not os.path.isdir(dst):
            zipfile.ZipFile(os.path.join(files, f)).extractall(dst)


def test_fonts():
    """Robolectric's native graphics look up the class-path folder fonts/ first; the app's own Java
    package `fonts` would hide the one in nativeruntime-dist-compat, so its fonts are put in
    target/test-classes/fonts, which comes first on the test class path."""
    jar = os.path.expanduser("~/.m2/repository/org/robolectric/nativeruntime-dist-compat/1.0.19/"
                             "nativeruntime-dist-compat-1.0.19.jar")
    dst = os.path.join(TARGET, "test-classes")
    if os.path.isfile(jar) and not os.path.isfile(os.path.join(dst, "fonts", "fonts.xml")):
        with zipfile.ZipFile(jar) as z:
            z.extractall(dst, [n for n in z.namelist() if n.startswith("fonts/")])


def main():
    unpack()
    os.makedirs(FIXED, exist_ok=True)
    os.makedirs(GEN, exist_ok=True)
    res_dirs, packages = [os.path.join(ROOT, "src", "main", "res")], []
    for name in sorted(os.listdir(AARS)):
        aar = os.path.join(AARS, name)
        manifest = os.path.join(aar, "AndroidManifest.xml")
        if not os.path.isfile(manifest):
            continue
        pkg = re.search(r"package=\"([^\"]+)\"", open(manifest, encoding="utf-8").read()).group(1)
        packages.append(pkg)
        if os.path.isdir(os.path.join(aar, "res")) and os.listdir(os.path.join(aar, "res")):
            res_dirs.append(copy_res(name, os.path.join(aar, "res")))
    cmd = ["aapt", "package", "-f", "-m", "-J", GEN, "-M", MANIFEST, "--auto-add-overlay",
           "--extra-packages", ":".join(sorted(set(packages))), "-I", FRAMEWORK, "-F", APK]
    for d in res_dirs:
        cmd += ["-S", d]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    run = subprocess.run(cmd, capture_output=True, text=True)
    if run.returncode != 0:
        sys.stderr.write(run.stdout + run.stderr)
        sys.exit(run.returncode)
    if OUT:
        return
    test_fonts()
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as out:
        out.write(f"android_resource_apk={APK}\nandroid_merged_manifest={MANIFEST}\n"
                  "android_custom_package=com.sollevel.perfectcam\n")


if __name__ == "__main__":
    main()
