#!/usr/bin/env python3
"""Flattens the transitive closure of Android/Kotlin libraries into an explicit Maven list.
Usage: python3 build-tools/resolve-libs.py G:A:V [G:A:V ...]  (roots; their versions are pinned)
Fetches POMs with `mvn dependency:get` (parallel), follows compile/runtime deps, maps KMP roots to
their -android / -jvm artifacts, highest version wins (roots pinned). Prints G:A:V:type lines."""
import os, re, subprocess, sys, xml.etree.ElementTree as ET
from concurrent.futures import ThreadPoolExecutor
M2 = os.path.expanduser("~/.m2/repository")
NS = "{http://maven.apache.org/POM/4.0.0}"
def path(g, a, v, ext): return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"
missing = set()
def fetch(coords):
    todo = [c for c in coords if not os.path.exists(path(*c, "pom")) and c not in missing]
    def get(c):
        subprocess.run(["mvn", "-q", "-o" if False else "-B", "dependency:get", "-Dtransitive=false",
                        f"-Dartifact={c[0]}:{c[1]}:{c[2]}:pom"], capture_output=True)
        if not os.path.exists(path(*c, "pom")): missing.add(c)
    with ThreadPoolExecutor(8) as ex: list(ex.map(get, todo))
def vkey(v):
    return [int(x) if x.isdigit() else -1 for x in re.split(r"[.\-]", v)] + [0 if re.search(r"alpha|beta|rc|dev", v) else 1]
def t(e, n):
    x = e.find(NS + n); return x.text.strip() if x is not None and x.text else None
poms = {}
def pom(c):
    if c in poms: return poms[c]
    fetch([c])
    if c in missing: poms[c] = None; return None
    root = ET.parse(path(*c, "pom")).getroot()
    props = {"project.version": c[2], "project.groupId": c[0], "version": c[2]}
    mgmt = {}
    par = root.find(NS + "parent")
    if par is not None:
        pc = (t(par, "groupId"), t(par, "artifactId"), t(par, "version"))
        pp = pom(pc)
        if pp: props.update(pp["props"]); mgmt.update(pp["mgmt"])
        props["project.parent.version"] = pc[2]
    pr = root.find(NS + "properties")
    if pr is not None:
        for p in pr: props[p.tag.replace(NS, "")] = (p.text or "").strip()
    def sub(s):
        for _ in range(5):
            s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
        return s
    dm = root.find(NS + "dependencyManagement")
    if dm is not None:
        for d in dm.iter(NS + "dependency"):
            g, a, v = sub(t(d, "groupId") or ""), sub(t(d, "artifactId") or ""), sub(t(d, "version") or "")
            if t(d, "scope") == "import":
                bp = pom((g, a, v))
                if bp: mgmt.update(bp["mgmt"])
            else: mgmt[(g, a)] = v
    deps = []
    ds = root.find(NS + "dependencies")
    if ds is not None:
        for d in ds.findall(NS + "dependency"):
            if t(d, "scope") in ("test", "provided", "system") or t(d, "optional") == "true": continue
            g, a = sub(t(d, "groupId")), sub(t(d, "artifactId"))
            v = sub(t(d, "version") or mgmt.get((g, a), ""))
            v = v.strip("[]()").split(",")[0]
            if v and "$" not in v: deps.append((g, a, v))
    poms[c] = {"props": props, "mgmt": mgmt, "deps": deps,
               "packaging": t(root, "packaging") or "jar"}
    return poms[c]
def platform(c):
    g, a, v = c
    if a.endswith(("-android", "-jvm")): return c
    fetch([(g, a + "-android", v), (g, a + "-jvm", v)])
    for s in ("-android", "-jvm"):
        if (g, a + s, v) not in missing and os.path.exists(path(g, a + s, v, "pom")): return (g, a + s, v)
    return c
roots = [tuple(x.split(":")[:3]) for x in sys.argv[1:]]
pinned = {(g, a): v for g, a, v in roots}
chosen = {}
queue = list(roots)
while queue:
    fetch(queue)
    nxt = []
    for c in queue:
        c = platform(c)
        g, a, v = c
        if (g, a) in pinned: v = pinned[(g, a)]; c = (g, a, v)
        cur = chosen.get((g, a))
        if cur and vkey(cur) >= vkey(v): continue
        p = pom(c)
        if p is None: print(f"# missing {g}:{a}:{v}", file=sys.stderr); continue
        chosen[(g, a)] = v
        nxt += p["deps"]
    queue = nxt
for (g, a) in list(chosen):
    if (g, a + "-android") in chosen or (g, a + "-jvm") in chosen or a in ("kotlin-stdlib-jdk7", "kotlin-stdlib-jdk8"):
        del chosen[(g, a)]
for (g, a), v in sorted(chosen.items()):
    p = poms.get((g, a, v))
    typ = "aar" if p and p["packaging"] == "aar" else "jar"
    if p and p["packaging"] == "pom": typ = "pom"
    print(f"{g}:{a}:{v}:{typ}")
