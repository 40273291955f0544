#!/usr/bin/env python3
"""The Android part of the Maven build (run by exec-maven-plugin at generate-sources).

1. Copies src/main/java, less the parts that pom.xml's poker.exclude leaves out and the pieces
   named A.N.java / A.N.kt, into OUT/poker-src, the folder both compilers read.
2. Unpacks the AARs that Maven copied to OUT/aar-files, and each one's classes.jar (and libs/*.jar) into OUT/classes.
3. Packages src/main/res with the AARs' resources by Debian's aapt (API 29), after rewriting a copy
   of the AAR resources that aapt can't read. src/main/res gets a values/public.xml made from the
   project's R.java for every resource that exists, so that aapt's ids equal the code's ids.
   Two packages: OUT/resources.ap_ (config.xml as --compose / --cantobyte say) and
   OUT/resources-compose.ap_ (Compose UI on).
4. Writes an R class for each AAR package (the symbols of its R.txt, values from aapt's R) into
   OUT/generated-sources/aar-r, and com/android/tools/test_config.properties for Robolectric into
   OUT/robolectric/main and OUT/robolectric/compose.
"""
import argparse
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

PIECE = re.compile(r"\.\d+\.(java|kt)$")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
FILE_TYPES = {"anim", "animator", "color", "drawable", "font", "interpolator", "layout", "menu",
              "mipmap", "raw", "xml", "transition"}


def sync_sources(base, out, excludes):
    src_root = os.path.join(base, "src/main/java")
    dst_root = os.path.join(out, "poker-src")
    keep = set()
    for dirpath, _, files in os.walk(src_root):
        for f in files:
            full = os.path.join(dirpath, f)
            rel = os.path.relpath(full, src_root)
            under = os.path.relpath(full, os.path.join(src_root, "com/melsaro"))
            if PIECE.search(f) or any(under == e or (e.endswith("/") and under.startswith(e)) for e in excludes):
                continue
            keep.add(rel)
            dst = os.path.join(dst_root, rel)
            if not os.path.exists(dst) or os.path.getmtime(dst) != os.path.getmtime(full) \
                    or os.path.getsize(dst) != os.path.getsize(full):
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                shutil.copy2(full, dst)
    for dirpath, _, files in os.walk(dst_root):
        for f in files:
            full = os.path.join(dirpath, f)
            if os.path.relpath(full, dst_root) not in keep:
                os.remove(full)


def unpack_aars(out):
    for aar in glob.glob(os.path.join(out, "aar-files", "*.aar")):
        dst = os.path.join(out, "aars", os.path.basename(aar)[:-4])
        if not os.path.isdir(dst):
            with zipfile.ZipFile(aar) as z:
                z.extractall(dst)


def aar_dirs(out):
    return sorted(d for d in glob.glob(os.path.join(out, "aars", "*")) if os.path.isdir(d))


def unpack_classes(out):
    classes = os.path.join(out, "classes")
    os.makedirs(classes, exist_ok=True)
    for d in aar_dirs(out):
        stamp = os.path.join(classes, ".aar-km-" + os.path.basename(d))
        if os.path.exists(stamp):
            continue
        for jar in [os.path.join(d, "classes.jar")] + glob.glob(os.path.join(d, "libs", "*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist()
                                          if not n.startswith("META-INF/") or n.endswith(".kotlin_module")])
        open(stamp, "w").close()


def manifest_package(d):
    m = os.path.join(d, "AndroidManifest.xml")
    if not os.path.exists(m):
        return None
    found = re.search(r'package="([^"]+)"', open(m, encoding="utf-8").read())
    return found.group(1) if found else None


def rewrite_aar_res(out):
    """Copies each AAR's res into OUT/aar-res/NAME with the rewrites aapt v1 needs."""
    result = []
    for d in aar_dirs(out):
        res = os.path.join(d, "res")
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        dst = os.path.join(out, "aar-res", os.path.basename(d))
        done = dst + ".done"
        result.append(dst)
        if os.path.exists(done):
            continue
        shutil.rmtree(dst, ignore_errors=True)
        macros = {}
        for f in glob.glob(os.path.join(res, "values*", "*.xml")):
            for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
                macros[name] = value.strip()
        for folder in os.listdir(res):
            v = re.search(r"-v(\d+)", folder)
            if v and int(v.group(1)) >= 30:
                continue
            for f in os.listdir(os.path.join(res, folder)):
                src = os.path.join(res, folder, f)
                target = os.path.join(dst, folder, f)
                os.makedirs(os.path.dirname(target), exist_ok=True)
                if not f.endswith(".xml"):
                    shutil.copy(src, target)
                    continue
                text = open(src, encoding="utf-8").read()
                text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
                text = re.sub(r'\s*android:lStar="[^"]*"', "", text)
                if folder.startswith("values"):
                    text = re.sub(r"<macro [^>]*>[^<]*</macro>", "", text)
                    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
                    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
                    text = re.sub(r'<attr name="android:lStar"[^>]*/>', "", text)
                    text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", text)
                    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
                else:
                    text = text.replace('"@id/', '"@+id/')
                open(target, "w", encoding="utf-8").write(text)
        open(done, "w").close()
    return result


def parse_r_java(text):
    """(type, field) -> value for every int field of an R.java, and styleable int[] arrays."""
    values, arrays = {}, {}
    parts = re.split(r"class (\w+)\s*\{", text)
    for kind, body in zip(parts[1::2], parts[2::2]):
        body = re.sub(r"/\*.*?\*/|//[^\n]*", "", body, flags=re.S)
        for name, value in re.findall(r"int (\w+)\s*=\s*(0x[0-9a-fA-F]+|-?\d+)\s*;", body):
            values[(kind, name)] = int(value, 0)
        for name in re.findall(r"int (\w+)\s*;", body):
            values[(kind, name)] = 0
        for name, items in re.findall(r"int\[\]\s*(\w+)\s*=\s*\{([^}]*)\}", body):
            arrays[name] = [int(x, 0) for x in items.replace("\n", " ").split(",") if x.strip()]
    return values, arrays


def project_r(base):
    r_file = os.path.join(base, "src/main/java/com/melsaro/mobilepoker/R.java")
    values, _ = parse_r_java(open(r_file, encoding="utf-8").read())
    return values


def defined_resources(res_dirs):
    """(type, name) of every resource that the given res folders define."""
    found = set()
    for res in res_dirs:
        for folder in os.listdir(res):
            path = os.path.join(res, folder)
            if not os.path.isdir(path):
                continue
            kind = folder.split("-")[0]
            for f in os.listdir(path):
                full = os.path.join(path, f)
                if kind in FILE_TYPES:
                    found.add((kind, f.split(".")[0]))
                if not f.endswith(".xml"):
                    continue
                text = open(full, encoding="utf-8", errors="replace").read()
                for new_id in re.findall(r'@\+id/([\w.]+)', text):
                    found.add(("id", new_id))
                if kind != "values":
                    continue
                for tag, name in re.findall(r"<(string|color|dimen|style|bool|integer|array|string-array|"
                                            r"integer-array|plurals|attr|declare-styleable|fraction|drawable)"
                                            r'\s+name="([^"]+)"', text):
                    tag = {"string-array": "array", "integer-array": "array", "declare-styleable": "styleable"}.get(tag, tag)
                    if tag == "attr" and name.startswith("android:"):
                        continue
                    found.add((tag, name))
                for tag, name in re.findall(r'<item\s+type="(\w+)"\s+name="([^"]+)"', text) + \
                        [(t, n) for n, t in re.findall(r'<item\s+name="([^"]+)"\s+type="(\w+)"', text)]:
                    found.add((tag, name))
    return found


def write_app_res(base, out, variant, compose, cantobyte, r_values, aar_res):
    src = os.path.join(base, "src/main/res")
    dst = os.path.join(out, "app-res", variant)
    shutil.rmtree(dst, ignore_errors=True)
    if os.path.isdir(src):
        shutil.copytree(src, dst)
    os.makedirs(os.path.join(dst, "values"), exist_ok=True)
    config = os.path.join(dst, "xml", "config.xml")
    if os.path.exists(config):
        text = open(config, encoding="utf-8").read()
        for tag_id, value in (("0", cantobyte), ("1", compose)):
            text = re.sub(r'(<[^>]*\bid="%s"[^>]*\bvalue=")[^"]*"' % tag_id, r"\g<1>%s" % value + '"', text)
        open(config, "w", encoding="utf-8").write(text)
    pins = []
    for kind, name in sorted(defined_resources([dst] + aar_res)):
        value = r_values.get((kind, name.replace(".", "_")))
        if kind != "styleable" and value:
            pins.append('  <public type="%s" name="%s" id="0x%08x"/>' % (kind, name, value))
            if kind == "id":  # aapt checks public ids before it reads the layouts' @+id
                pins.append('  <item type="id" name="%s"/>' % name)
    with open(os.path.join(dst, "values", "public.xml"), "w", encoding="utf-8") as f:
        f.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n%s\n</resources>\n" % "\n".join(pins))
    return dst


def aapt(base, out, app_res, aar_res, apk, gen):
    os.makedirs(gen, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "-M", os.path.join(base, "src/main/AndroidManifest.xml"),
           "-I", FRAMEWORK, "-S", app_res]
    for r in aar_res:
        cmd += ["-S", os.path.join(r)]
    cmd += ["--auto-add-overlay", "-J", gen, "-F", apk]
    done = subprocess.run(cmd, capture_output=True, text=True)
    if done.returncode != 0:
        sys.stderr.write(done.stdout + done.stderr)
        sys.exit("aapt failed")


def write_aar_r(out, gen):
    """An R class per AAR package: the symbols of its R.txt, values from aapt's R for the app."""
    aapt_r = glob.glob(os.path.join(gen, "**", "R.java"), recursive=True)[0]
    values, arrays = parse_r_java(open(aapt_r, encoding="utf-8").read())
    packages = {}
    for d in aar_dirs(out):
        package, r_txt = manifest_package(d), os.path.join(d, "R.txt")
        if package and os.path.exists(r_txt):
            packages.setdefault(package, set()).update(
                tuple(line.split()[:3]) for line in open(r_txt, encoding="utf-8") if line.strip())
    root = os.path.join(out, "generated-sources", "aar-r")
    shutil.rmtree(root, ignore_errors=True)
    for package, symbols in packages.items():
        kinds = {}
        for java_type, kind, name in symbols:
            if java_type == "int[]":
                line = "public static int[] %s = {%s};" % (name, ", ".join("0x%08x" % v for v in arrays.get(name, [])))
            else:
                value = values.get((kind, name))
                if value is None and "_android_lStar" in name:
                    value = values.get((kind, name.replace("_android_lStar", "_lStar")))
                line = "public static int %s = 0x%08x;" % (name, value or 0)
            kinds.setdefault(kind, []).append(line)
        path = os.path.join(root, *package.split("."), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, "w", encoding="utf-8") as f:
            f.write("package %s;\n\npublic final class R {\n" % package)
            for kind in sorted(kinds):
                f.write("  public static final class %s {\n" % kind)
                for line in sorted(kinds[kind]):
                    f.write("    %s\n" % line)
                f.write("  }\n")
            f.write("}\n")


def robolectric_config(base, out, variant, apk):
    folder = os.path.join(out, "robolectric", variant, "com", "android", "tools")
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(base, "src/main/AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_custom_package=com.melsaro.mobilepoker\n")


def main():
    args = argparse.ArgumentParser()
    args.add_argument("--base", required=True)
    args.add_argument("--out", required=True)
    args.add_argument("--compose", default="false")
    args.add_argument("--cantobyte", default="false")
    args.add_argument("--exclude", default="")
    a = args.parse_args()
    base, out = os.path.abspath(a.base), os.path.abspath(a.out)
    sync_sources(base, out, a.exclude.split())
    unpack_aars(out)
    unpack_classes(out)
    aar_res = rewrite_aar_res(out)
    r_values = project_r(base)
    variants = {"main": (a.compose, "resources.ap_"), "compose": ("true", "resources-compose.ap_")}
    for variant, (compose, apk_name) in variants.items():
        app_res = write_app_res(base, out, variant, compose, a.cantobyte, r_values, aar_res)
        apk = os.path.join(out, apk_name)
        gen = os.path.join(out, "aapt-gen", variant)
        aapt(base, out, app_res, aar_res, apk, gen)
        robolectric_config(base, out, variant, apk)
        if variant == "main":
            write_aar_r(out, gen)


if __name__ == "__main__":
    main()
