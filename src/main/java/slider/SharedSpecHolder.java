package slider;

import app.network.client.ServiceFactory;

import app.runtime.d0_2;

/**
 * Builds one shared d0_2 at class load, wrapping a ServiceFactory made with argument 20.
 */
public abstract class SharedSpecHolder {
    public static final d0_2 sharedCache;

    static {
        ServiceFactory specFetcher = new ServiceFactory(20);
        sharedCache = new d0_2(specFetcher);
    }
}
