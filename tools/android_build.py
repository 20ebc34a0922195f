#!/usr/bin/env python3
"""Android steps of the Maven build (generate-sources), without Gradle or an SDK.

usage: android_build.py BASEDIR TARGET APP_PACKAGE

1. Sources: links every file of src/main/java and stubs/ into TARGET/src-main, except the files
   that tools/left-out.txt names (they don't compile yet; README says why).
2. AARs (TARGET/aar-files, copied by maven-dependency-plugin): unpacked to TARGET/aars/<name>;
   classes.jar and libs/*.jar go into TARGET/classes; aapt2-only syntax in their res is rewritten
   for Debian's aapt (v1).
3. Resources: src/main/res is staged (res/navigation/X.xml -> xml/nav__X.xml plus a navigation
   alias, aapt1 has no navigation folder), linked by aapt with the AARs' res against the
   android-all 14 jar into TARGET/app-res.apk, R.java in TARGET/generated-sources/aapt.
4. R classes for every other package whose R the code or an AAR names: classes extending the app's
   R, so each sees the merged ids.
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile
from pathlib import Path
from xml.dom import minidom

base, target, app_pkg = Path(sys.argv[1]), Path(sys.argv[2]), sys.argv[3]
AAPT_NS = "http://schemas.android.com/aapt"
ANDROID_NS = "http://schemas.android.com/apk/res/android"


def link_sources():
    left_out = set()
    lst = base / "tools" / "left-out.txt"
    if lst.exists():
        for line in lst.read_text().splitlines():
            line = line.split("#")[0].strip()
            if line:
                left_out.add(line)
    out = target / "src-main"
    if out.exists():
        shutil.rmtree(out)
    for root in ("src/main/java", "stubs"):
        top = base / root
        if not top.exists():
            continue
        for f in top.rglob("*"):
            rel = f.relative_to(base).as_posix()
            if f.is_file() and f.suffix in (".kt", ".java") and rel not in left_out:
                dst = out / f.relative_to(top)
                dst.parent.mkdir(parents=True, exist_ok=True)
                if dst.exists():
                    sys.exit(f"two sources for {dst.relative_to(out)}")
                os.symlink(f.resolve(), dst)


def fix_values(path, text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

    def styleable(m):
        seen, items = set(), []
        for a in re.finditer(r'<attr\b[^>]*?(/>|>.*?</attr>)', m.group(2), re.S):
            s = a.group(0)
            n = re.search(r'name="([^"]+)"', s).group(1)
            if n.startswith("android:"):
                s = f'<attr name="{n}"/>'
            if n in seen:
                continue
            seen.add(n)
            items.append(s)
        return m.group(1) + "".join(items) + "</declare-styleable>"

    return re.sub(r'(<declare-styleable\b[^>]*>)(.*?)</declare-styleable>', styleable, text, flags=re.S)


def fix_inline_attrs(res, path):
    """<aapt:attr name="android:x"><child/></aapt:attr> -> own file, referenced from the parent."""
    doc = minidom.parse(str(path))
    n = 0
    changed = True
    while changed:
        changed = False
        for el in doc.getElementsByTagNameNS(AAPT_NS, "attr"):
            parent = el.parentNode
            child = next(c for c in el.childNodes if c.nodeType == c.ELEMENT_NODE)
            attr = el.getAttribute("name")
            local = attr.split(":")[-1]
            kind = ("drawable" if "rawable" in local else "interpolator" if "nterpolator" in local
                    else "color" if "olor" in local else "animator")
            name = f"{path.stem}__aapt{n}"
            n += 1
            sub = minidom.Document()
            node = sub.importNode(child, True)
            sub.appendChild(node)
            for prefix, uri in (("android", ANDROID_NS), ("aapt", AAPT_NS),
                                ("app", "http://schemas.android.com/apk/res-auto")):
                node.setAttribute(f"xmlns:{prefix}", uri)
            out = res / kind / f"{name}.xml"
            out.parent.mkdir(exist_ok=True)
            out.write_text(sub.toxml())
            parent.removeChild(el)
            parent.setAttribute(attr, f"@{kind}/{name}")
            changed = True
            break
    path.write_text(doc.toxml())
    # The extracted files may hold further inline attributes.
    return n


def move_navigation(res):
    nav = res / "navigation"
    if nav.exists():
        (res / "xml").mkdir(exist_ok=True)
        (res / "values").mkdir(exist_ok=True)
        items = []
        for f in sorted(nav.glob("*.xml")):
            shutil.move(str(f), res / "xml" / f"nav__{f.name}")
            items.append(f'  <item type="navigation" name="{f.stem}">@xml/nav__{f.stem}</item>')
        shutil.rmtree(nav)
        (res / "values" / "navigation_aliases.xml").write_text(
            "<resources>\n" + "\n".join(items) + "\n</resources>\n")


def fix_res(res):
    move_navigation(res)
    # <macro> (aapt2 only): inlined wherever it is referenced.
    macros = {}
    for f in res.glob("values*/*.xml"):
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', f.read_text(encoding="utf-8")))
    for f in sorted(res.rglob("*.xml")):
        text = f.read_text(encoding="utf-8")
        orig = text
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
        while "@macro/" in text:
            text = re.sub(r"@macro/(\w+)", lambda m: macros[m.group(1)], text)
        if f.parent.name.startswith("values"):
            text = fix_values(f, text)
        else:
            text = re.sub(r'"@id/', '"@+id/', text)
        if text != orig:
            f.write_text(text, encoding="utf-8")
    todo = [f for f in res.rglob("*.xml") if "aapt:attr" in f.read_text(encoding="utf-8")]
    while todo:
        for f in todo:
            fix_inline_attrs(res, f)
        todo = [f for f in res.rglob("*.xml") if "aapt:attr" in f.read_text(encoding="utf-8")]


def unpack_aars():
    aars = []
    classes = target / "classes"
    classes.mkdir(parents=True, exist_ok=True)
    for aar in sorted((target / "aar-files").glob("*.aar")):
        d = target / "aars" / aar.stem
        stamp = d / ".unpacked"
        if not stamp.exists():
            if d.exists():
                shutil.rmtree(d)
            d.mkdir(parents=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(d)
            if (d / "res").exists():
                fix_res(d / "res")
            stamp.write_text("")
        for jar in [d / "classes.jar", *sorted((d / "libs").glob("*.jar"))]:
            if jar.exists():
                with zipfile.ZipFile(jar) as z:
                    for info in z.infolist():
                        if not info.is_dir() and (not info.filename.startswith("META-INF/")
                                                    or info.filename.endswith(".kotlin_module")):
                            z.extract(info, classes)
        aars.append(d)
    return aars


def stage_app_res():
    src = base / "src" / "main" / "res"
    out = target / "app-res"
    if out.exists():
        shutil.rmtree(out)
    if not src.exists():
        out.mkdir(parents=True)
        return out
    shutil.copytree(src, out)
    fix_res(out)
    return out


def digest(paths):
    h = hashlib.sha1()
    for p in paths:
        if p.is_dir():
            for f in sorted(p.rglob("*")):
                if f.is_file():
                    h.update(f.as_posix().encode())
                    h.update(f.read_bytes())
        elif p.exists():
            h.update(p.read_bytes())
    return h.hexdigest()


def aapt(aars, app_res):
    gen = target / "generated-sources" / "aapt"
    manifest = base / "src" / "main" / "AndroidManifest.xml"
    assets = base / "src" / "main" / "assets"
    stamp = target / "aapt" / "stamp"
    key = digest([base / "src" / "main" / "res", manifest, assets, base / "tools"]) + \
        ",".join(a.name for a in aars)
    if stamp.exists() and stamp.read_text() == key and (target / "app-res.apk").exists():
        return
    if gen.exists():
        shutil.rmtree(gen)
    gen.mkdir(parents=True)
    (target / "aapt").mkdir(exist_ok=True)
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
           "-M", str(manifest), "-I", str(target / "aapt-framework" / "framework.jar"),
           "-S", str(app_res)]
    for a in aars:
        if (a / "res").exists():
            cmd += ["-S", str(a / "res")]
    if assets.exists():
        cmd += ["-A", str(assets)]
    cmd += ["-m", "-J", str(gen), "--output-text-symbols", str(target / "aapt"),
            "-F", str(target / "app-res.apk")]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("aapt failed")
    # Nested R classes are made non-final so other packages' R can extend them.
    app_r = gen / Path(*app_pkg.split(".")) / "R.java"
    text = re.sub(r"public static final class (\w+) \{", r"public static class \1 {", app_r.read_text())
    app_r.write_text(text)
    types = re.findall(r"public static class (\w+) \{", text)
    for pkg in sorted(r_packages(aars) - {app_pkg}):
        d = gen / Path(*pkg.split("."))
        d.mkdir(parents=True, exist_ok=True)
        body = "".join(f"    public static class {t} extends {app_pkg}.R.{t} {{ }}\n" for t in types)
        (d / "R.java").write_text(f"/* Generated: the merged resources under package {pkg}. */\n"
                                  f"package {pkg};\n\npublic final class R {{\n{body}}}\n")
    stamp.write_text(key)


def r_packages(aars):
    pkgs = set()
    for a in aars:
        m = (a / "AndroidManifest.xml")
        if m.exists():
            p = re.search(r'package="([^"]+)"', m.read_text(encoding="utf-8", errors="replace"))
            if p:
                pkgs.add(p.group(1))
    for root in ("src/main/java", "stubs", "src/test/java"):
        for f in (base / root).rglob("*") if (base / root).exists() else []:
            if f.suffix in (".kt", ".java"):
                t = f.read_text(encoding="utf-8", errors="replace")
                pkgs.update(re.findall(r"^import\s+([\w.]+)\.R\s*;?\s*$", t, re.M))
                pkgs.update(m for m in re.findall(r"\b([a-z]\w*(?:\.[a-z]\w*)+)\.R\.[a-z]+\.", t)
                            if not m.startswith(("android", "java")) or m.startswith("androidx"))
                if re.search(r"^\s*package\s", t, re.M) and re.search(r"(?<![\w.])R\.[a-z]+\.", t):
                    pkgs.add(re.search(r"^\s*package\s+([\w.]+)", t, re.M).group(1))
    return {p for p in pkgs if p != "android"}


link_sources()
aars = unpack_aars()
aapt(aars, stage_app_res())
