/*
 * Produces a fixed map of string keys wrapped in a BuiltMap. buildFlags fills a MapBuilder sized
 * for the exact entry count with literal keys and one shared value, then wraps the result. The map
 * is rebuilt from scratch on every call, and its contents come only from the literals below.
 */
package app.injection2;

import app.companion.CourseFilterKt;
import app.program.ui.ProgramComposablesKt;
import builders.MapBuilder;
import collect.CollectionUtils;
import core.FlagBuilder;
import core.FlagSource;
import inject.Injectable;
import provider.BuiltMap;

public final class FeatureFlags implements FlagProvider, FlagBuilder, FlagSource, Injectable {
    public final AppComponent component;
    public final ComponentModule module;

    /**
     * Stores the component and module it is given; buildFlags reads neither, so its result is the
     * same for any pair passed in.
     */
    public FeatureFlags(AppComponent component, ComponentModule module) {
        this.component = component;
        this.module = module;
    }

    // Builds the map of class keys, each bound to true.
    public final BuiltMap buildFlags() {
        // The 78 checked here and given to MapBuilder equals the number of put calls below, so
        // adding or removing a key means changing both numbers to keep the size in step with the
        // entries.
        CollectionUtils.checkExpectedSize(78, "expectedSize");
        MapBuilder mapBuilder = new MapBuilder(78);
        // One Boolean.TRUE reference is reused for every entry, so all values in the map are the
        // same object.
        Boolean bool = Boolean.TRUE;
        mapBuilder.put("lf.c", bool);
        mapBuilder.put("gn.d", bool);
        mapBuilder.put("xb.d", bool);
        mapBuilder.put("vb.j", bool);
        mapBuilder.put("bc.e", bool);
        mapBuilder.put("bc.g", bool);
        mapBuilder.put("sd.g", bool);
        mapBuilder.put("nf.d", bool);
        mapBuilder.put("mf.d", bool);
        mapBuilder.put("kc.c", bool);
        mapBuilder.put("mc.k", bool);
        mapBuilder.put("pc.f", bool);
        mapBuilder.put("qc.f", bool);
        mapBuilder.put("ic.g", bool);
        mapBuilder.put("rc.d", bool);
        mapBuilder.put("ob.c", bool);
        mapBuilder.put("xc.h", bool);
        mapBuilder.put("yc.d", bool);
        mapBuilder.put("cd.h", bool);
        mapBuilder.put("dd.e", bool);
        mapBuilder.put("sc.b", bool);
        int unused = CourseFilterKt.DEFAULT_INDEX;
        mapBuilder.put("ed.e", bool);
        int unused2 = CourseFilterKt.DEFAULT_INDEX;
        mapBuilder.put("ed.r", bool);
        mapBuilder.put("wl.c", bool);
        mapBuilder.put("fd.f", bool);
        mapBuilder.put("gd.g", bool);
        mapBuilder.put("rd.m", bool);
        mapBuilder.put("ec.e", bool);
        mapBuilder.put("uc.h", bool);
        mapBuilder.put("xl.d", bool);
        mapBuilder.put("td.d", bool);
        mapBuilder.put("yl.b", bool);
        mapBuilder.put("hd.k", bool);
        mapBuilder.put("oj.z", bool);
        mapBuilder.put("id.c", bool);
        mapBuilder.put("jd.i", bool);
        mapBuilder.put("ld.l", bool);
        mapBuilder.put("vc.d", bool);
        mapBuilder.put("zc.n", bool);
        mapBuilder.put("me.d", bool);
        mapBuilder.put("tl.e", bool);
        mapBuilder.put("pf.m", bool);
        mapBuilder.put("ad.k", bool);
        mapBuilder.put("qf.j", bool);
        mapBuilder.put("fc.g", bool);
        mapBuilder.put("md.l", bool);
        mapBuilder.put("jn.e", bool);
        mapBuilder.put("nd.g", bool);
        mapBuilder.put("od.f", bool);
        mapBuilder.put("pd.q", bool);
        mapBuilder.put("vd.y", bool);
        int unused3 = ProgramComposablesKt.NO_FLAGS;
        mapBuilder.put("wd.o", bool);
        mapBuilder.put("xd.d", bool);
        mapBuilder.put("yd.g", bool);
        mapBuilder.put("gc.e", bool);
        mapBuilder.put("zd.n", bool);
        mapBuilder.put("ge.n", bool);
        mapBuilder.put("je.c", bool);
        mapBuilder.put("ke.c", bool);
        mapBuilder.put("oe.b", bool);
        mapBuilder.put("pe.e", bool);
        mapBuilder.put("qe.c", bool);
        mapBuilder.put("re.f", bool);
        mapBuilder.put("cm.p", bool);
        mapBuilder.put("em.f", bool);
        mapBuilder.put("hc.g", bool);
        mapBuilder.put("mn.h", bool);
        mapBuilder.put("nn.f", bool);
        mapBuilder.put("ud.f", bool);
        mapBuilder.put("se.g", bool);
        mapBuilder.put("te.e", bool);
        mapBuilder.put("wc.f", bool);
        mapBuilder.put("bd.c", bool);
        mapBuilder.put("ue.p", bool);
        mapBuilder.put("we.i", bool);
        mapBuilder.put("ze.f", bool);
        mapBuilder.put("bf.q", bool);
        mapBuilder.put("af.s", bool);
        // Wraps the built map in a new BuiltMap with 0 as its first argument, so each call returns
        // a separate BuiltMap instance.
        return new BuiltMap(0, mapBuilder.build());
    }
}
