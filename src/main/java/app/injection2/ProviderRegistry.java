/*
 * Registry of 81 ServiceProvider instances, each built with the same AppComponent, a
 * back-reference to this registry and a distinct integer id from 0 to 80. Ids 67, 68 and 69 are
 * wrapped by LazyFactory.of and stored as LazyProvider fields, while the other 78 are stored
 * directly. A SavedStateHandle is kept alongside them and exposed through the static ownerOf
 * accessor. Every field is final and set once in the constructor, so the set of providers is fixed
 * for the registry's life.
 */
package app.injection2;

import androidx.lifecycle.SavedStateHandle;

import app.component.ProviderHost;
import app.factory.ProviderFactory;
import app.lazy.LazyFactory;
import app.lazy.LazyProvider;

public final class ProviderRegistry implements ProviderHost, ProviderFactory {

    /**
     * Stored first in the constructor, before any provider is created, so a provider that reads it
     * through the registry during its own construction already sees it.
     */
    public final SavedStateHandle owner;

    /**
     * Each providerN field holds the ServiceProvider built with id N; the field number matches the
     * id passed in the constructor, so a field can be found from an id and back.
     */
    public final ServiceProvider provider0;
    public final ServiceProvider provider1;
    public final ServiceProvider provider2;
    public final ServiceProvider provider3;
    public final ServiceProvider provider4;
    public final ServiceProvider provider5;
    public final ServiceProvider provider6;
    public final ServiceProvider provider7;
    public final ServiceProvider provider8;
    public final ServiceProvider provider9;
    public final ServiceProvider provider10;
    public final ServiceProvider provider11;
    public final ServiceProvider provider12;
    public final ServiceProvider provider13;
    public final ServiceProvider provider14;
    public final ServiceProvider provider15;
    public final ServiceProvider provider16;
    public final ServiceProvider provider17;
    public final ServiceProvider provider18;
    public final ServiceProvider provider19;
    public final ServiceProvider provider20;
    public final ServiceProvider provider21;
    public final ServiceProvider provider22;
    public final ServiceProvider provider23;
    public final ServiceProvider provider24;
    public final ServiceProvider provider25;
    public final ServiceProvider provider26;
    public final ServiceProvider provider27;
    public final ServiceProvider provider28;
    public final ServiceProvider provider29;
    public final ServiceProvider provider30;
    public final ServiceProvider provider31;
    public final ServiceProvider provider32;
    public final ServiceProvider provider33;
    public final ServiceProvider provider34;
    public final ServiceProvider provider35;
    public final ServiceProvider provider36;
    public final ServiceProvider provider37;
    public final ServiceProvider provider38;
    public final ServiceProvider provider39;
    public final ServiceProvider provider40;
    public final ServiceProvider provider41;
    public final ServiceProvider provider42;
    public final ServiceProvider provider43;
    public final ServiceProvider provider44;
    public final ServiceProvider provider45;
    public final ServiceProvider provider46;
    public final ServiceProvider provider47;
    public final ServiceProvider provider48;
    public final ServiceProvider provider49;
    public final ServiceProvider provider50;
    public final ServiceProvider provider51;
    public final ServiceProvider provider52;
    public final ServiceProvider provider53;
    public final ServiceProvider provider54;
    public final ServiceProvider provider55;
    public final ServiceProvider provider56;
    public final ServiceProvider provider57;
    public final ServiceProvider provider58;
    public final ServiceProvider provider59;
    public final ServiceProvider provider60;
    public final ServiceProvider provider61;
    public final ServiceProvider provider62;
    public final ServiceProvider provider63;
    public final ServiceProvider provider64;
    public final ServiceProvider provider65;
    /**
     * lazyProvider68 sits between provider65 and provider66 in declaration order, but that order
     * has no effect here: Java assigns final fields in the order the constructor runs, not the
     * order in which they are declared.
     */
    public final LazyProvider lazyProvider68;
    public final ServiceProvider provider66;
    public final LazyProvider lazyProvider69;
    /**
     * There is no provider67, provider68 or provider69 field; those ids exist only inside the
     * three LazyProvider fields.
     */
    public final ServiceProvider provider70;
    public final ServiceProvider provider71;
    public final ServiceProvider provider72;
    public final ServiceProvider provider73;
    public final ServiceProvider provider74;
    public final ServiceProvider provider75;
    public final ServiceProvider provider76;
    public final ServiceProvider provider77;
    public final ServiceProvider provider78;
    public final ServiceProvider provider79;
    public final ServiceProvider provider80;
    /**
     * lazyProvider67 wraps id 67; like the other two LazyProvider fields, it holds the value
     * returned by LazyFactory.of rather than the ServiceProvider itself.
     */
    public final LazyProvider lazyProvider67;

    /**
     * Every provider receives this registry while the constructor is still running. A provider
     * that reads another registry field during its own construction sees null for any field
     * assigned after it, so reordering these lines can change what each provider observes.
     */
    public ProviderRegistry(AppComponent appComponent, ComponentModule componentModule, SavedStateHandle owner) {
        this.owner = owner;
        // Ids 0 to 65 are built in ascending order, one per field, each a separate ServiceProvider
        // instance even though all of them share appComponent.
        provider0 = new ServiceProvider(appComponent, this, 0);
        provider1 = new ServiceProvider(appComponent, this, 1);
        provider2 = new ServiceProvider(appComponent, this, 2);
        provider3 = new ServiceProvider(appComponent, this, 3);
        provider4 = new ServiceProvider(appComponent, this, 4);
        provider5 = new ServiceProvider(appComponent, this, 5);
        provider6 = new ServiceProvider(appComponent, this, 6);
        provider7 = new ServiceProvider(appComponent, this, 7);
        provider8 = new ServiceProvider(appComponent, this, 8);
        provider9 = new ServiceProvider(appComponent, this, 9);
        provider10 = new ServiceProvider(appComponent, this, 10);
        provider11 = new ServiceProvider(appComponent, this, 11);
        provider12 = new ServiceProvider(appComponent, this, 12);
        provider13 = new ServiceProvider(appComponent, this, 13);
        provider14 = new ServiceProvider(appComponent, this, 14);
        provider15 = new ServiceProvider(appComponent, this, 15);
        provider16 = new ServiceProvider(appComponent, this, 16);
        provider17 = new ServiceProvider(appComponent, this, 17);
        provider18 = new ServiceProvider(appComponent, this, 18);
        provider19 = new ServiceProvider(appComponent, this, 19);
        provider20 = new ServiceProvider(appComponent, this, 20);
        provider21 = new ServiceProvider(appComponent, this, 21);
        provider22 = new ServiceProvider(appComponent, this, 22);
        provider23 = new ServiceProvider(appComponent, this, 23);
        provider24 = new ServiceProvider(appComponent, this, 24);
        provider25 = new ServiceProvider(appComponent, this, 25);
        provider26 = new ServiceProvider(appComponent, this, 26);
        provider27 = new ServiceProvider(appComponent, this, 27);
        provider28 = new ServiceProvider(appComponent, this, 28);
        provider29 = new ServiceProvider(appComponent, this, 29);
        provider30 = new ServiceProvider(appComponent, this, 30);
        provider31 = new ServiceProvider(appComponent, this, 31);
        provider32 = new ServiceProvider(appComponent, this, 32);
        provider33 = new ServiceProvider(appComponent, this, 33);
        provider34 = new ServiceProvider(appComponent, this, 34);
        provider35 = new ServiceProvider(appComponent, this, 35);
        provider36 = new ServiceProvider(appComponent, this, 36);
        provider37 = new ServiceProvider(appComponent, this, 37);
        provider38 = new ServiceProvider(appComponent, this, 38);
        provider39 = new ServiceProvider(appComponent, this, 39);
        provider40 = new ServiceProvider(appComponent, this, 40);
        provider41 = new ServiceProvider(appComponent, this, 41);
        provider42 = new ServiceProvider(appComponent, this, 42);
        provider43 = new ServiceProvider(appComponent, this, 43);
        provider44 = new ServiceProvider(appComponent, this, 44);
        provider45 = new ServiceProvider(appComponent, this, 45);
        provider46 = new ServiceProvider(appComponent, this, 46);
        provider47 = new ServiceProvider(appComponent, this, 47);
        provider48 = new ServiceProvider(appComponent, this, 48);
        provider49 = new ServiceProvider(appComponent, this, 49);
        provider50 = new ServiceProvider(appComponent, this, 50);
        provider51 = new ServiceProvider(appComponent, this, 51);
        provider52 = new ServiceProvider(appComponent, this, 52);
        provider53 = new ServiceProvider(appComponent, this, 53);
        provider54 = new ServiceProvider(appComponent, this, 54);
        provider55 = new ServiceProvider(appComponent, this, 55);
        provider56 = new ServiceProvider(appComponent, this, 56);
        provider57 = new ServiceProvider(appComponent, this, 57);
        provider58 = new ServiceProvider(appComponent, this, 58);
        provider59 = new ServiceProvider(appComponent, this, 59);
        provider60 = new ServiceProvider(appComponent, this, 60);
        provider61 = new ServiceProvider(appComponent, this, 61);
        provider62 = new ServiceProvider(appComponent, this, 62);
        provider63 = new ServiceProvider(appComponent, this, 63);
        provider64 = new ServiceProvider(appComponent, this, 64);
        provider65 = new ServiceProvider(appComponent, this, 65);
        // Ids 68, 69 and 67 are created next, in that order, and each ServiceProvider is handed
        // straight to LazyFactory.of; only the returned LazyProvider is kept, so the raw provider
        // is reachable only through it.
        lazyProvider68 = LazyFactory.of(new ServiceProvider(appComponent, this, 68));
        lazyProvider69 = LazyFactory.of(new ServiceProvider(appComponent, this, 69));
        lazyProvider67 = LazyFactory.of(new ServiceProvider(appComponent, this, 67));
        // Id 66 and ids 70 to 80 are built after the lazy wrappers, so any of them that reads a
        // LazyProvider field from the registry during construction finds it already set, while ids
        // 0 to 65 would see those fields as null.
        provider66 = new ServiceProvider(appComponent, this, 66);
        provider70 = new ServiceProvider(appComponent, this, 70);
        provider71 = new ServiceProvider(appComponent, this, 71);
        provider72 = new ServiceProvider(appComponent, this, 72);
        provider73 = new ServiceProvider(appComponent, this, 73);
        provider74 = new ServiceProvider(appComponent, this, 74);
        provider75 = new ServiceProvider(appComponent, this, 75);
        provider76 = new ServiceProvider(appComponent, this, 76);
        provider77 = new ServiceProvider(appComponent, this, 77);
        provider78 = new ServiceProvider(appComponent, this, 78);
        provider79 = new ServiceProvider(appComponent, this, 79);
        // This is the last assignment: once the constructor returns, all 82 final fields, owner
        // included, are set.
        provider80 = new ServiceProvider(appComponent, this, 80);
    }

    /**
     * Static accessor returning the registry's owner handle; a null registry throws
     * NullPointerException.
     */
    public static SavedStateHandle ownerOf(ProviderRegistry registry) {
        return registry.owner;
    }
}
