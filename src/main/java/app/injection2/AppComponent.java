/*
 * Builds a dependency container: the constructor stores thirteen arguments in final fields and
 * then creates one Provider per numeric id through ProviderFactory.create, passing the component
 * itself each time. Ids 0 to 105 go to the fields set in the constructor, and 106 and 107 go to
 * two field initializers, so the component holds 108 providers, each under its own id. The many
 * entry-point interfaces it implements let callers such as IndexedProvider resolve it by any of
 * those types, cast it back to AppComponent and read a provider field directly.
 */
package app.injection2;

import app.adapters2.ModuleHolder;
import app.adapters2.MultiAdapter;
import app.util3.WindowInsetsHelper;
import appmodule.AppModule;
import config.ProviderSettings;
import entrypoints.ConsoleComponent;
import entrypoints.DrillComponent;
import entrypoints.FederationComponent;
import entrypoints.FeatureComponent;
import entrypoints.FlowComponent;
import entrypoints.LedComponent;
import entrypoints.MainScreenComponent;
import entrypoints.NavigationComponent;
import entrypoints.PlayerComponent;
import entrypoints.RemoteNavComponent;
import entrypoints.StatusBarComponent;
import entrypoints.UserComponent;
import entrypoints.WorkoutComponent;
import factory.ProviderFactory;
import inject.Injectable;
import lifecycle.ComponentLifecycle;
import lifecycle.ComponentRegistry;
import playback.PlaybackComponent;
import javax.inject.Provider;
import remote.MtuSplitter;
import services.AnalyticsComponent;
import services.AudioComponent;
import services.CoreComponent;
import services.SessionComponent;
import settings.SettingsKey;
import sound.SoundComponent;

/**
 * IndexedProvider resolves objects by nineteen of these interfaces and casts each result to
 * AppComponent, so those lookups succeed only when the resolved object is an instance of this
 * final class.
 */
public final class AppComponent implements ComponentBase, LedComponent, RemoteNavComponent, ConsoleComponent, DrillComponent, FeatureComponent, MainScreenComponent, NavigationComponent, StatusBarComponent, FlowComponent, FederationComponent, UserComponent, PlayerComponent, WorkoutComponent, AnalyticsComponent, CoreComponent, AudioComponent, SessionComponent, SoundComponent, PlaybackComponent, ComponentLifecycle, ComponentRegistry, Injectable {
    /**
     * Public reference to the instance itself, set by its initializer before the constructor body
     * runs.
     */
    public final AppComponent self = this;
    /**
     * Every Provider field here is final, so Java requires each to be assigned exactly once, in
     * the constructor or in an initializer; declaring one without an assignment fails to compile.
     */
    public final Provider providerA0;
    public final Provider providerA1;
    public final Provider providerA2;
    public final Provider providerAUpper;
    public final Provider providerB0;
    public final Provider providerB1;
    public final Provider providerB2;
    public final Provider providerBUpper;
    public final Provider providerC0;
    public final Provider providerC1;
    public final Provider providerC2;
    public final Provider providerCUpper;
    public final Provider providerD0;
    public final Provider providerD1;
    public final Provider providerD2;
    public final Provider providerDUpper;
    public final Provider providerE0;
    public final Provider providerE1;
    public final Provider providerE2;
    public final Provider providerEUpper;
    public final Provider providerF0;
    public final Provider providerF1;
    public final Provider providerF2;
    public final Provider providerFUpper;
    public final Provider providerG0;
    public final Provider providerG1;
    public final Provider providerG2;
    public final Provider providerGUpper;
    public final Provider providerH0;
    public final Provider providerH1;
    public final Provider providerH2;
    public final Provider providerHUpper;
    public final Provider providerI0;
    public final Provider providerI1;
    public final Provider providerI2;
    public final Provider providerIUpper;
    public final Provider providerJ0;
    public final Provider providerJ1;
    public final Provider providerJ2;
    public final Provider providerJUpper;
    public final Provider providerK0;
    public final Provider providerK1;
    public final Provider providerK2;
    public final Provider providerKUpper;
    public final Provider providerL0;
    public final Provider providerL1;
    public final Provider providerL2;
    public final Provider providerLUpper;
    public final Provider providerM0;
    public final Provider providerM1;
    public final Provider providerM2;
    public final Provider providerMUpper;
    public final Provider providerN0;
    public final Provider providerN1;
    public final Provider providerN2;
    public final Provider providerNUpper;
    /**
     * The fields named by a single letter after provider are assigned first in the constructor,
     * taking twelve ids between 0 and 18 in mixed order.
     */
    public final Provider providerO;
    public final Provider providerO0;
    public final Provider providerO1;
    public final Provider providerO2;
    public final Provider providerOUpper;
    public final Provider providerP;
    public final Provider providerP0;
    public final Provider providerP1;
    public final Provider providerP2;
    public final Provider providerPUpper;
    public final Provider providerQ;
    public final Provider providerQ0;
    public final Provider providerQ1;
    public final Provider providerQUpper;
    public final Provider providerR;
    public final Provider providerR0;
    public final Provider providerR1;
    public final Provider providerRUpper;
    public final Provider providerS;
    public final Provider providerS0;
    public final Provider providerS1;
    public final Provider providerSUpper;
    public final Provider providerT;
    public final Provider providerT0;
    public final Provider providerT1;
    public final Provider providerTUpper;
    public final Provider providerU;
    public final Provider providerU0;
    public final Provider providerU1;
    public final Provider providerUUpper;
    public final Provider providerV;
    public final Provider providerV0;
    public final Provider providerV1;
    public final Provider providerVUpper;
    public final Provider providerW;
    public final Provider providerW0;
    public final Provider providerW1;
    public final Provider providerWUpper;
    public final Provider providerX;
    public final Provider providerX0;
    public final Provider providerX1;
    public final Provider providerXUpper;
    public final Provider providerY;
    public final Provider providerY0;
    public final Provider providerY1;
    public final Provider providerYUpper;
    public final Provider providerZ;
    public final Provider providerZ0;
    public final Provider providerZ1;
    public final Provider providerZUpper;
    /**
     * The error notifier (ParamChecks) and the tracker manager, which ServiceProvider reads under
     * these names; their ids follow the constructor's 0 to 105.
     */
    public final Provider providerH = ProviderFactory.create(this, 106);
    /**
     * As field initializers, this one and providerH run before the constructor body, so both are
     * created while every module field below is still null and before any provider with ids 0 to
     * 105.
     */
    public final Provider providerL = ProviderFactory.create(this, 107);
    /**
     * Constructor arguments, each held for the component's lifetime; field names do not match
     * parameter names, so check the constructor for which argument fills which field.
     */
    public final ModuleHolder reporter;
    public final ModuleHolder logger;
    public final AppModule companionFactory;
    public final MtuSplitter scheduler;
    public final MultiAdapter clock;
    public final ModuleHolder dispatcher;
    public final MultiAdapter monitor;
    public final ModuleHolder registry;
    public final SettingsKey eventBus;
    public final ModuleHolder executor;
    public final MultiAdapter tracker;
    public final ProviderSettings settings;
    public final WindowInsetsHelper resolver;

    /**
     * Five ModuleHolder and three MultiAdapter parameters share a type, so swapping two of them at
     * a call site still compiles and silently puts each value in the other's field; for example
     * the first MultiAdapter becomes clock while the third becomes tracker.
     */
    public AppComponent(MultiAdapter multiAdapter, AppModule appModule, ModuleHolder moduleHolder, ModuleHolder moduleHolder2, SettingsKey settingsKey, MtuSplitter mtuSplitter, ModuleHolder moduleHolder3, ProviderSettings providerSettings, MultiAdapter multiAdapter2, WindowInsetsHelper windowInsetsHelper, ModuleHolder moduleHolder4, ModuleHolder moduleHolder5, MultiAdapter multiAdapter3) {
        // All module fields are assigned before the first ProviderFactory.create call in this
        // body, so each provider created here receives a component whose module fields are already
        // set.
        this.reporter = moduleHolder;
        this.logger = moduleHolder2;
        this.companionFactory = appModule;
        this.scheduler = mtuSplitter;
        this.clock = multiAdapter;
        this.dispatcher = moduleHolder4;
        this.monitor = multiAdapter2;
        this.registry = moduleHolder5;
        this.eventBus = settingsKey;
        this.executor = moduleHolder3;
        this.tracker = multiAdapter3;
        this.settings = providerSettings;
        this.resolver = windowInsetsHelper;
        // Ids 0 to 105 each appear exactly once in this block, and 106 and 107 belong to providerH
        // and providerL, so the ids are distinct across all 108 providers.
        this.providerO = ProviderFactory.create(this, 0);
        this.providerP = ProviderFactory.create(this, 2);
        // Assignment order differs from id order: providerQ takes 5, providerR 4 and providerS 3,
        // so neither field position nor assignment position tells a provider's id; read it from
        // the create call.
        this.providerQ = ProviderFactory.create(this, 5);
        this.providerR = ProviderFactory.create(this, 4);
        this.providerS = ProviderFactory.create(this, 3);
        this.providerT = ProviderFactory.create(this, 6);
        this.providerU = ProviderFactory.create(this, 8);
        this.providerV = ProviderFactory.create(this, 9);
        this.providerW = ProviderFactory.create(this, 10);
        this.providerX = ProviderFactory.create(this, 11);
        this.providerY = ProviderFactory.create(this, 12);
        this.providerZ = ProviderFactory.create(this, 18);
        // The Upper-suffixed fields take ids from 7 to 40 in mixed order; for example
        // providerKUpper gets 13 and providerLUpper 7, far below their neighbours.
        this.providerAUpper = ProviderFactory.create(this, 19);
        this.providerBUpper = ProviderFactory.create(this, 20);
        this.providerCUpper = ProviderFactory.create(this, 17);
        this.providerDUpper = ProviderFactory.create(this, 21);
        this.providerEUpper = ProviderFactory.create(this, 16);
        this.providerFUpper = ProviderFactory.create(this, 22);
        this.providerGUpper = ProviderFactory.create(this, 15);
        this.providerHUpper = ProviderFactory.create(this, 23);
        this.providerIUpper = ProviderFactory.create(this, 14);
        this.providerJUpper = ProviderFactory.create(this, 24);
        this.providerKUpper = ProviderFactory.create(this, 13);
        this.providerLUpper = ProviderFactory.create(this, 7);
        this.providerMUpper = ProviderFactory.create(this, 28);
        this.providerNUpper = ProviderFactory.create(this, 27);
        this.providerOUpper = ProviderFactory.create(this, 31);
        this.providerPUpper = ProviderFactory.create(this, 32);
        this.providerQUpper = ProviderFactory.create(this, 30);
        this.providerRUpper = ProviderFactory.create(this, 34);
        this.providerSUpper = ProviderFactory.create(this, 33);
        this.providerTUpper = ProviderFactory.create(this, 29);
        this.providerUUpper = ProviderFactory.create(this, 36);
        this.providerVUpper = ProviderFactory.create(this, 35);
        this.providerWUpper = ProviderFactory.create(this, 26);
        this.providerXUpper = ProviderFactory.create(this, 38);
        this.providerYUpper = ProviderFactory.create(this, 40);
        this.providerZUpper = ProviderFactory.create(this, 39);
        // The 0-suffixed fields mostly take 41 to 64, but providerH0 takes 37, providerP0 25 and
        // providerQ0 1, so a field's id is fixed by its assignment, not its name.
        this.providerA0 = ProviderFactory.create(this, 41);
        this.providerB0 = ProviderFactory.create(this, 43);
        this.providerC0 = ProviderFactory.create(this, 44);
        this.providerD0 = ProviderFactory.create(this, 45);
        this.providerE0 = ProviderFactory.create(this, 42);
        this.providerF0 = ProviderFactory.create(this, 47);
        this.providerG0 = ProviderFactory.create(this, 46);
        this.providerH0 = ProviderFactory.create(this, 37);
        this.providerI0 = ProviderFactory.create(this, 48);
        this.providerJ0 = ProviderFactory.create(this, 49);
        this.providerK0 = ProviderFactory.create(this, 51);
        this.providerL0 = ProviderFactory.create(this, 50);
        this.providerM0 = ProviderFactory.create(this, 52);
        this.providerN0 = ProviderFactory.create(this, 54);
        this.providerO0 = ProviderFactory.create(this, 53);
        this.providerP0 = ProviderFactory.create(this, 25);
        this.providerQ0 = ProviderFactory.create(this, 1);
        this.providerR0 = ProviderFactory.create(this, 55);
        this.providerS0 = ProviderFactory.create(this, 56);
        this.providerT0 = ProviderFactory.create(this, 57);
        this.providerU0 = ProviderFactory.create(this, 58);
        this.providerV0 = ProviderFactory.create(this, 59);
        this.providerW0 = ProviderFactory.create(this, 61);
        this.providerX0 = ProviderFactory.create(this, 60);
        this.providerY0 = ProviderFactory.create(this, 62);
        this.providerZ0 = ProviderFactory.create(this, 64);
        // The 1-suffixed fields take ids between 63 and 89 and the 2-suffixed fields take 90 to
        // 105, each group in mixed order; providerC1 gets 63 though it is assigned after
        // providerA1 with 66.
        this.providerA1 = ProviderFactory.create(this, 66);
        this.providerB1 = ProviderFactory.create(this, 65);
        this.providerC1 = ProviderFactory.create(this, 63);
        this.providerD1 = ProviderFactory.create(this, 67);
        this.providerE1 = ProviderFactory.create(this, 68);
        this.providerF1 = ProviderFactory.create(this, 69);
        this.providerG1 = ProviderFactory.create(this, 70);
        this.providerH1 = ProviderFactory.create(this, 71);
        this.providerI1 = ProviderFactory.create(this, 72);
        this.providerJ1 = ProviderFactory.create(this, 73);
        this.providerK1 = ProviderFactory.create(this, 75);
        this.providerL1 = ProviderFactory.create(this, 74);
        this.providerM1 = ProviderFactory.create(this, 76);
        this.providerN1 = ProviderFactory.create(this, 77);
        this.providerO1 = ProviderFactory.create(this, 78);
        this.providerP1 = ProviderFactory.create(this, 79);
        this.providerQ1 = ProviderFactory.create(this, 82);
        this.providerR1 = ProviderFactory.create(this, 81);
        this.providerS1 = ProviderFactory.create(this, 80);
        this.providerT1 = ProviderFactory.create(this, 83);
        this.providerU1 = ProviderFactory.create(this, 85);
        this.providerV1 = ProviderFactory.create(this, 86);
        this.providerW1 = ProviderFactory.create(this, 84);
        this.providerX1 = ProviderFactory.create(this, 87);
        this.providerY1 = ProviderFactory.create(this, 88);
        this.providerZ1 = ProviderFactory.create(this, 89);
        this.providerA2 = ProviderFactory.create(this, 90);
        this.providerB2 = ProviderFactory.create(this, 91);
        this.providerC2 = ProviderFactory.create(this, 93);
        this.providerD2 = ProviderFactory.create(this, 92);
        this.providerE2 = ProviderFactory.create(this, 94);
        this.providerF2 = ProviderFactory.create(this, 96);
        this.providerG2 = ProviderFactory.create(this, 97);
        this.providerH2 = ProviderFactory.create(this, 95);
        this.providerI2 = ProviderFactory.create(this, 98);
        this.providerJ2 = ProviderFactory.create(this, 99);
        this.providerK2 = ProviderFactory.create(this, 102);
        this.providerL2 = ProviderFactory.create(this, 101);
        this.providerM2 = ProviderFactory.create(this, 103);
        this.providerN2 = ProviderFactory.create(this, 100);
        this.providerO2 = ProviderFactory.create(this, 104);
        // providerP2 takes 105, the highest id assigned in the constructor body.
        this.providerP2 = ProviderFactory.create(this, 105);
    }

    /**
     * Static accessor returning the stored AppModule argument; passing null throws
     * NullPointerException on the field read.
     */
    public static AppModule getCompanionFactory(AppComponent component) {
        return component.companionFactory;
    }
}
