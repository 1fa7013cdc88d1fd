package backend;

/**
 * Starts the stand-ins of the servers the app talks to, on loopback: the GraphQL backend ({@link Backend}) and the
 * Auth0 sign-in tenant ({@link SignIn}), over one data file. Prints the settings that point the app at them.
 * Arguments: the backend's port and the sign-in server's port (0 or none: any free one).
 */
public final class StandIns {
    public final Store store = Store.load();
    public final SignIn signIn = new SignIn(store);
    public final Backend backend = new Backend(store, signIn);
    public String graphqlUrl;
    public String authDomain;

    /** Starts both and sets this JVM's settings to them: cynenix.prod|stage.primaryUrl, secondaryUrl (the REST calls), authDomain, the music service's key, the feature flags' host and key (growthBookHost, growthBookKey), the web address (webUrl: the pro workouts), the music service's address (feedfm.apiUrl) and the trust store. */
    public static StandIns start(int backendPort, int signInPort) throws Exception {
        StandIns s = new StandIns();
        s.graphqlUrl = s.backend.start(backendPort);
        s.authDomain = s.signIn.start(signInPort);
        s.settings().forEach(System::setProperty);
        return s;
    }

    /** The system properties that point the app at the stand-ins. */
    public java.util.Map<String, String> settings() {
        java.util.Map<String, String> p = new java.util.LinkedHashMap<>();
        for (String env : new String[] {"prod", "stage"}) {
            p.put("cynenix." + env + ".primaryUrl", graphqlUrl);
            p.put("cynenix." + env + ".secondaryUrl", graphqlUrl.replace("/graphql", "/"));
            p.put("cynenix." + env + ".authDomain", authDomain);
            p.put("cynenix." + env + ".authClientId", "app-" + env);
            p.put("cynenix." + env + ".feedFmToken", Backend.FEED_FM_TOKEN);
            p.put("cynenix." + env + ".feedFmSecret", Backend.FEED_FM_SECRET);
            p.put("cynenix." + env + ".growthBookHost", graphqlUrl.replace("/graphql", "/"));
            p.put("cynenix." + env + ".growthBookKey", Backend.FEATURES_KEY);
            p.put("cynenix." + env + ".webUrl", graphqlUrl.replace("/graphql", "/web/"));
        }
        p.put("feedfm.apiUrl", graphqlUrl.replace("/graphql", "/feedfm"));
        p.put("javax.net.ssl.trustStore", signIn.trustStore().toString());
        p.put("javax.net.ssl.trustStoreType", "PKCS12");
        p.put("javax.net.ssl.trustStorePassword", "standin");
        return p;
    }

    public void stop() {
        backend.stop();
        signIn.stop();
    }

    public static void main(String[] args) throws Exception {
        StandIns s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("GraphQL backend: " + s.graphqlUrl + "   Auth0 domain: " + s.authDomain);
        System.out.println("Run the app with:");
        s.settings().forEach((k, v) -> System.out.println("  -D" + k + "=" + v));
        Thread.currentThread().join();
    }
}
