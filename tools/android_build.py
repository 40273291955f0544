#!/usr/bin/env python3
"""The Android part of the Maven build (run by exec-maven-plugin at generate-sources).

1. Copies src/main/java and stubs/, less the parts that pom.xml's poker.exclude leaves out (an entry "+FILE"
   brings one file of an excluded folder back) and the pieces named A.N.java / A.N.kt, into
   OUT/poker-src, the folder both compilers read; the same for the tests of src/test/java into
   OUT/poker-test-src.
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
import struct
import subprocess
import sys
import zipfile

PIECE = re.compile(r"\.\d+\.(java|kt)$")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
FILE_TYPES = {"anim", "animator", "color", "drawable", "font", "interpolator", "layout", "menu",
              "mipmap", "raw", "xml", "transition"}


def sync_sources(base, out, excludes, roots, target):
    """Copies each (folder, prefix) of roots into OUT/target, less what excludes leaves out;
    an exclude entry is a path under src/…/com/melsaro, or under stubs/ when it starts so."""
    includes = {e[1:] for e in excludes if e.startswith("+")}
    dst_root = os.path.join(out, target)
    keep = set()
    for source, prefix in roots:
        src_root = os.path.join(base, source)
        for dirpath, _, files in os.walk(src_root):
            for f in files:
                full = os.path.join(dirpath, f)
                rel = os.path.relpath(full, src_root)
                under = prefix + (rel if prefix else os.path.relpath(full, os.path.join(src_root, "com/melsaro")))
                if PIECE.search(f) or (under not in includes and any(
                        under == e or (e.endswith("/") and under.startswith(e)) for e in excludes)):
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
                                            r'\s[^>]*?\bname="([^"]+)"', text):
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
    ui = os.path.join(dst, "values", "bools.xml")
    if os.path.exists(ui):
        text = open(ui, encoding="utf-8").read()
        on = compose.lower() == "true"
        for name, value in (("compose_ui", on), ("view_ui", not on)):
            text = re.sub(r'(<bool name="%s">)[^<]*' % name, r"\g<1>%s" % str(value).lower(), text)
        open(ui, "w", encoding="utf-8").write(text)
    pins = []
    for kind, name in sorted(defined_resources([dst] + aar_res)):
        value = r_values.get((kind, name.replace(".", "_")))
        if kind != "styleable" and value:
            pins.append('  <public type="%s" name="%s" id="0x%08x"/>' % (kind, name, swap_type(value)))
            if kind == "id":  # aapt checks public ids before it reads the layouts' @+id
                pins.append('  <item type="id" name="%s"/>' % name)
    with open(os.path.join(dst, "values", "public.xml"), "w", encoding="utf-8") as f:
        f.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n%s\n</resources>\n" % "\n".join(pins))
    return dst


# Debian's aapt (v1) insists that attr is the package's first type (0x7f01....), while the
# project's R.java has anim at 0x7f01 and attr at 0x7f04. aapt gets the pins with types 1 and 4
# swapped, and its output is swapped back: the type chunks and type names of resources.arsc, and
# every reference in it and in the compiled XML files, so that the package holds R.java's ids.
SWAPPED_TYPES = {0x01: 0x04, 0x04: 0x01}
REFERENCE_TYPES = {0x01, 0x02, 0x07, 0x08}  # reference, attribute, dynamic reference/attribute


def swap_type(value):
    if value >> 24 == 0x7f and (value >> 16) & 0xff in SWAPPED_TYPES:
        return (value & 0xff00ffff) | (SWAPPED_TYPES[(value >> 16) & 0xff] << 16)
    return value


def u16(b, o):
    return struct.unpack_from("<H", b, o)[0]


def u32(b, o):
    return struct.unpack_from("<I", b, o)[0]


def swap_u32(b, o):
    struct.pack_into("<I", b, o, swap_type(u32(b, o)))


def swap_value(b, o):
    """A Res_value at o: size(2) res0(1) dataType(1) data(4)."""
    if b[o + 3] in REFERENCE_TYPES:
        swap_u32(b, o + 4)


def patch_arsc(b):
    package = u16(b, 2)  # ResTable_header size: the package chunks follow the global string pool
    o = package + u32(b, package + 4)
    while o < len(b):
        if u16(b, o) == 0x0200:
            patch_package(b, o)
        o += u32(b, o + 4)


def patch_package(b, start):
    type_pool = start + u32(b, start + 268)
    offsets = type_pool + u16(b, type_pool + 2)
    count = u32(b, type_pool + 8)
    for a, c in SWAPPED_TYPES.items():
        if a < c and c <= count:  # type id n is named by string n - 1
            first, second = offsets + 4 * (a - 1), offsets + 4 * (c - 1)
            va, vc = u32(b, first), u32(b, second)
            struct.pack_into("<I", b, first, vc)
            struct.pack_into("<I", b, second, va)
    struct.pack_into("<I", b, type_pool + 16, u32(b, type_pool + 16) & ~1)  # no longer sorted
    o = start + u16(b, start + 2)
    end = start + u32(b, start + 4)
    while o < end:
        kind, header, size = u16(b, o), u16(b, o + 2), u32(b, o + 4)
        if kind in (0x0201, 0x0202) and b[o + 8] in SWAPPED_TYPES:
            b[o + 8] = SWAPPED_TYPES[b[o + 8]]
        if kind == 0x0201:
            entries, n = o + u32(b, o + 16), u32(b, o + 12)
            for i in range(n):
                offset = u32(b, o + header + 4 * i)
                if offset == 0xffffffff:
                    continue
                e = entries + offset
                entry_size, flags = u16(b, e), u16(b, e + 2)
                if flags & 0x0001:  # a map: parent, count, then (name, Res_value) pairs
                    swap_u32(b, e + 8)
                    m = e + entry_size
                    for _ in range(u32(b, e + 12)):
                        swap_u32(b, m)
                        swap_value(b, m + 4)
                        m += 12
                else:
                    swap_value(b, e + entry_size)
        o += size


def patch_xml(b):
    o = u16(b, 2)
    while o < len(b):
        kind, header, size = u16(b, o), u16(b, o + 2), u32(b, o + 4)
        if kind == 0x0180:  # resource map: the attribute ids of the attribute names
            for p in range(o + header, o + size, 4):
                swap_u32(b, p)
        elif kind == 0x0102:  # start element: each attribute ends with a Res_value
            ext = o + header
            first, attr_size, count = u16(b, ext + 8), u16(b, ext + 10), u16(b, ext + 12)
            for i in range(count):
                swap_value(b, ext + first + i * attr_size + 12)
        elif kind == 0x0104:  # CDATA
            swap_value(b, o + header + 4)
        o += size


def patch_apk(apk):
    patched = apk + ".tmp"
    with zipfile.ZipFile(apk) as src, zipfile.ZipFile(patched, "w") as dst:
        for info in src.infolist():
            data = bytearray(src.read(info))
            if info.filename == "resources.arsc":
                patch_arsc(data)
            elif info.filename.endswith(".xml") and data[:2] == b"\x03\x00":
                patch_xml(data)
            dst.writestr(info, bytes(data))
    os.replace(patched, apk)


def aapt(base, app_res, aar_res, apk, gen):
    os.makedirs(gen, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "-M", os.path.join(base, "src/main/AndroidManifest.xml"),
           "-I", FRAMEWORK, "-S", app_res]
    for r in aar_res:
        cmd += ["-S", r]
    cmd += ["--auto-add-overlay", "-J", gen, "-F", apk]
    done = subprocess.run(cmd, capture_output=True, text=True)
    if done.returncode != 0:
        sys.stderr.write(done.stdout + done.stderr)
        sys.exit("aapt failed")
    patch_apk(apk)


def write_aar_r(out, gen):
    """An R class per AAR package: the symbols of its R.txt, values from aapt's R for the app."""
    aapt_r = glob.glob(os.path.join(gen, "**", "R.java"), recursive=True)[0]
    values, arrays = parse_r_java(open(aapt_r, encoding="utf-8").read())
    values = {k: swap_type(v) for k, v in values.items()}
    arrays = {k: [swap_type(v) for v in a] for k, a in arrays.items()}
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
    sync_sources(base, out, a.exclude.split(), [("src/main/java", ""), ("stubs", "stubs/")], "poker-src")
    sync_sources(base, out, a.exclude.split(), [("src/test/java", "")], "poker-test-src")
    unpack_aars(out)
    unpack_classes(out)
    aar_res = rewrite_aar_res(out)
    r_values = project_r(base)
    variants = {"main": (a.compose, "resources.ap_"), "compose": ("true", "resources-compose.ap_")}
    for variant, (compose, apk_name) in variants.items():
        app_res = write_app_res(base, out, variant, compose, a.cantobyte, r_values, aar_res)
        apk = os.path.join(out, apk_name)
        gen = os.path.join(out, "aapt-gen", variant)
        aapt(base, app_res, aar_res, apk, gen)
        robolectric_config(base, out, variant, apk)
        if variant == "main":
            write_aar_r(out, gen)


if __name__ == "__main__":
    main()
