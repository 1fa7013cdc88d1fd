/*
 * Answers the app's GraphQL and REST calls from the Store. The constructor wires the Query and
 * Mutation fields and the per-type fields to fetchers, then builds the executable schema from the
 * schema.graphqls resource. start must run before any HTTP call is served: it creates the loopback
 * server, registers the handlers and sets the base address that relative asset and image URLs get
 * as a prefix. Each GraphQL request passes through execute, which puts the token's subject, the
 * userId header and the punch goal into the request context, then runs the operation while holding
 * the Store's lock, so fetchers read and change shared rows one request at a time. A field without
 * its own fetcher falls back to property, which reads the map key of the same name and replaces id
 * references with the rows they name, tagging each with __type so that unions resolve. Progress,
 * rankings, streaks and challenge points are worked out from the sessions table on each read
 * rather than stored.
 */
package backend;

import static backend.Store.map;
import static backend.Store.text;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import graphql.ExecutionInput;
import graphql.GraphQL;
import graphql.GraphqlErrorBuilder;
import graphql.execution.DataFetcherResult;
import graphql.language.StringValue;
import graphql.schema.Coercing;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLNamedType;
import graphql.schema.GraphQLObjectType;
import graphql.schema.GraphQLScalarType;
import graphql.schema.GraphQLType;
import graphql.schema.GraphQLTypeUtil;
import graphql.schema.GraphQLUnionType;
import graphql.schema.TypeResolver;
import graphql.schema.idl.FieldWiringEnvironment;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import graphql.schema.idl.WiringFactory;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Stand-in for the app's GraphQL backend: the schema of schema.graphqls, executed by graphql-java over the
 * {@link Store}, served over HTTP on loopback at /graphql. A request acts as the user whose access token
 * (from {@link SignIn}) it carries, or, without one, as the data file's first user.
 */
@SuppressWarnings("unchecked")
public final class Backend {
    private static final Map<String, String> TABLES = Map.of("Workout", "workouts", "Trainer", "trainers",
            "Equipment", "equipment", "Tutorial", "tutorials", "Video", "videos", "Program", "programs", "Path", "paths",
            "UserProfile", "users", "Session", "sessions");

    private final Store store;
    private final SignIn signIn;
    private final GraphQL graphQL;
    private HttpServer server;
    private String base = "";

    public Backend(Store store, SignIn signIn) {
        this.store = store;
        this.signIn = signIn;
        RuntimeWiring.Builder wiring = RuntimeWiring.newRuntimeWiring()
                .scalar(GraphQLScalarType.newScalar().name("Json").coercing(new JsonCoercing()).build())
                .wiringFactory(new WiringFactory() {
                    @Override
                    public DataFetcher<?> getDefaultDataFetcher(FieldWiringEnvironment env) {
                        return Backend.this::property;
                    }
                });
        TypeResolver byTag = env -> env.getSchema().getObjectType((String) ((Map<String, Object>) env.getObject()).get("__type"));
        for (String union : List.of("Course", "PathContent", "Recommendation")) {
            wiring.type(union, t -> t.typeResolver(byTag));
        }
        wiring.type("Query", t -> t
                .dataFetcher("achievementsConnection", e -> connection(filter("achievements", e.getArgument("where")), e))
                .dataFetcher("bots", e -> filter("bots", e.getArgument("where")))
                .dataFetcher("challenges", e -> page(challenges(e), e.getArgument("first"), e.getArgument("skip")))
                .dataFetcher("challengesConnection", e -> connection(challenges(e), e))
                .dataFetcher("challengeWorkoutStackResults", this::stackResults)
                .dataFetcher("consoleSubscription", e -> Objects.requireNonNullElse(store.findBy("consoleSubscriptions",
                        "serialNumber", e.getArgument("serialNumber")), map("entitled", false, "provisioned", false, "status", "none")))
                .dataFetcher("courseList", e -> unique("courseLists", e.getArgument("where")))
                .dataFetcher("equipments", e -> store.table("equipment"))
                .dataFetcher("isUsernameAvailable", e -> store.findBy("users", "username", e.getArgument("username")) == null)
                .dataFetcher("path", e -> unique("paths", e.getArgument("where")))
                .dataFetcher("pathsConnection", e -> connection(store.table("paths"), e))
                .dataFetcher("program", e -> unique("programs", e.getArgument("where")))
                .dataFetcher("programsConnection", e -> connection(store.table("programs"), e))
                .dataFetcher("promoCards", e -> store.table("promoCards"))
                .dataFetcher("recommendations", this::recommendations)
                .dataFetcher("session", e -> store.find("sessions", e.getArgument("id")))
                .dataFetcher("sessions", e -> sessionsOf(user(e), e.getArgument("where")))
                .dataFetcher("stack", e -> unique("stacks", e.getArgument("where")))
                .dataFetcher("stacks", e -> page(newest(filter("stacks", e.getArgument("where")), "startDate"), e.getArgument("first"), null))
                .dataFetcher("survey", e -> unique("surveys", e.getArgument("where")))
                .dataFetcher("trainers", e -> store.table("trainers"))
                .dataFetcher("tutorial", e -> unique("tutorials", e.getArgument("where")))
                .dataFetcher("tutorialsConnection", e -> connection(newest(filter("tutorials", e.getArgument("where")), "releaseDate"), e))
                .dataFetcher("userProfile", this::user)
                .dataFetcher("video", e -> unique("videos", e.getArgument("where")))
                .dataFetcher("workout", e -> workout(e.getArgument("where")))
                .dataFetcher("workoutsConnection", e -> {
                    List<Map<String, Object>> rows = newest(filter("workouts", e.getArgument("where")), "releaseDate");
                    e.getGraphQlContext().put("stackDuration", sum(rows, "duration"));
                    return connection(rows, e);
                }));
        wiring.type("Mutation", t -> t
                .dataFetcher("addWorkoutBookmark", e -> ids(user(e), "workoutBookmarkedIds").add(Long.valueOf(e.getArgument("workoutId"))))
                .dataFetcher("removeWorkoutBookmark", e -> ids(user(e), "workoutBookmarkedIds").remove(Long.valueOf(e.getArgument("workoutId"))))
                .dataFetcher("createUserProfile", this::createUserProfile)
                .dataFetcher("updateUserProfile", e -> profile(user(e), e.getArgument("input")))
                .dataFetcher("linkSubscription", e -> {
                    Map<String, Object> user = user(e);
                    String code = (String) ((Map<String, Object>) e.getArgument("input")).get("activationCode");
                    user.put("subscription", map("id", "sub-" + user.get("id"), "customerId", "cus-" + user.get("id"),
                            "accountId", "acc-" + user.get("id"), "status", "active", "plan", null, "hasOwnership", true,
                            "activationCode", code, "createdAt", now()));
                    return user;
                })
                .dataFetcher("deleteSession", e -> {
                    Map<String, Object> session = store.find("sessions", e.getArgument("id"));
                    if (session == null || !Objects.equals(text(session.get("userProfile")), userId(e))) return null;
                    store.table("sessions").remove(session);
                    return session;
                })
                .dataFetcher("saveSession", this::saveSession)
                .dataFetcher("optInProgram", e -> optIn(e, true))
                .dataFetcher("optOutProgram", e -> optIn(e, false))
                .dataFetcher("saveWorkoutRatings", e -> record("workoutRatings", e, e.getArgument("input")))
                .dataFetcher("savePunchTrackingRating", e -> record("punchTrackingRatings", e, e.getArgument("input")))
                .dataFetcher("saveSurveyResponses", e -> recommend(user(e), e.getArgument("input")) && record("surveyResponses", e, e.getArgument("input"))));
        DataFetcher<?> completed = e -> ids(user(e), "workoutCompletedIds").contains(number(((Map<String, Object>) e.getSource()).get("identifier")));
        for (String type : List.of("Workout", "Tutorial", "Video")) wiring.type(type, t -> t.dataFetcher("isCompleted", completed));
        wiring.type("Workout", t -> t
                .dataFetcher("isBookmarked", e -> ids(user(e), "workoutBookmarkedIds").contains(number(source(e).get("identifier"))))
                .dataFetcher("programming", this::programming)
                .dataFetcher("bestSelfSession", e -> ranking(source(e)).stream().map(r -> r.get("node"))
                        .filter(s -> Objects.equals(text(((Map<String, Object>) s).get("userProfile")), userId(e))).findFirst().orElse(null))
                .dataFetcher("averageSession", this::averageSession)
                .dataFetcher("leaderboard", DataFetchingEnvironment::getSource)
                .dataFetcher("ranking", e -> ranking(source(e)).stream()
                        .filter(r -> Objects.equals(text(((Map<String, Object>) r.get("node")).get("userProfile")), userId(e))).findFirst().orElse(null))
                .dataFetcher("vsSession", e -> sessionsOn(source(e)).stream()
                        .filter(s -> s.get("botDifficulty") != null && (e.getArgument("difficulty") == null || e.getArgument("difficulty").equals(s.get("botDifficulty"))))
                        .findFirst().map(s -> map("difficulty", s.get("botDifficulty"), "session", s)).orElse(null))
                .dataFetcher("botSession", e -> sessionsOn(source(e)).stream().filter(s -> Objects.equals(e.getArgument("botId"), s.get("botId")))
                        .findFirst().map(s -> map("botId", s.get("botId"), "id", s.get("id"), "drillData", s.get("drillData"))).orElse(null)));
        wiring.type("Leaderboard", t -> t.dataFetcher("rankings", e -> {
            List<Map<String, Object>> all = ranking(source(e));
            int after = Objects.requireNonNullElse(e.getArgument("after"), 0);
            int first = Objects.requireNonNullElse(e.getArgument("first"), all.size());
            List<Map<String, Object>> edges = all.subList(Math.min(after, all.size()), Math.min(after + first, all.size()));
            return map("edges", edges, "aggregate", map("count", all.size()), "pageInfo", map("startCursor", String.valueOf(after),
                    "endCursor", String.valueOf(after + edges.size()), "hasNextPage", after + edges.size() < all.size(), "hasPreviousPage", after > 0));
        }));
        wiring.type("Session", t -> t
                .dataFetcher("totalPunchCount", e -> source(e).get("punchCount"))
                .dataFetcher("totalOutput", e -> source(e).get("strikeOutput")));
        wiring.type("UserProfile", t -> t.dataFetcher("lifetimeStats", e -> lifetimeStats(source(e))));
        wiring.type("Challenge", t -> t.dataFetcher("userResult", e -> challengeResult(source(e), sessionsOf(user(e), null))));
        wiring.type("Asset", t -> t.dataFetcher("url", e -> {
            String url = (String) source(e).get("url");
            Map<String, Object> resize = dig(e.getArgument("transformation"), "image", "resize");
            String query = resize == null ? "" : "?w=" + resize.get("width") + "&h=" + resize.get("height") + "&fit=" + resize.get("fit");
            return (url.startsWith("/") ? base : "") + url + query;
        }));
        for (String type : List.of("Program", "Path")) {
            wiring.type(type, t -> t
                    .dataFetcher("contentIds", e -> contents(source(e)).stream().map(c -> text(c.get("identifier"))).toList())
                    .dataFetcher("completedContentIds", e -> completed(e).stream().map(c -> text(c.get("identifier"))).toList())
                    .dataFetcher("progress", e -> contents(source(e)).isEmpty() ? 0.0 : (double) completed(e).size() / contents(source(e)).size())
                    .dataFetcher("stats", e -> stats(sessionsOf(user(e), null).stream()
                            .filter(s -> completed(e).stream().anyMatch(c -> Objects.equals(text(c.get("identifier")), text(s.get("workoutId"))))).toList()))
                    .dataFetcher("lastCompletedSession", e -> sessionsOf(user(e), null).stream()
                            .filter(s -> completed(e).stream().anyMatch(c -> Objects.equals(text(c.get("identifier")), text(s.get("workoutId")))))
                            .findFirst().map(s -> map("date", s.get("startedAt"))).orElse(null))
                    .dataFetcher("nextRecommendedContent", e -> contents(source(e)).stream().filter(c -> !completed(e).contains(c)).findFirst()
                            .map(c -> map("id", c.get("id"), "title", c.get("title"), "comboLevel", c.get("comboLevel"), "type", c.get("type"),
                                    "imageUrl", base + dig(c, "image").get("url"), "trainerName", trainerName(c))).orElse(null))
                    .dataFetcher("isOptedIn", e -> Boolean.TRUE.equals(optIns(e).get("isOptedIn")))
                    .dataFetcher("optInDate", e -> optIns(e).get("optInDate"))
                    .dataFetcher("optOutDate", e -> optIns(e).get("optOutDate")));
        }
        graphQL = GraphQL.newGraphQL(new SchemaGenerator().makeExecutableSchema(new SchemaParser().parse(new InputStreamReader(
                Backend.class.getResourceAsStream("schema.graphqls"), StandardCharsets.UTF_8)), wiring.build())).build();
    }

    /** The time as the app's date readers take it (ISO, milliseconds, UTC). */
    /** A time as the backend gives it: UTC, to the millisecond (the app reads no other form). */
    private static final DateTimeFormatter MILLIS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    static String now() {
        return MILLIS.format(Instant.now());
    }

    /** Serves on loopback at the given port (0: any free one); returns the address of the GraphQL endpoint. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/graphql", this::handle);
        server.createContext("/email-exists", this::emailExists);
        server.createContext("/android/home.json", this::home);
        server.createContext("/feedfm/placement", this::feedFmPlacement);
        server.createContext("/api/features/", this::features);
        server.createContext("/web/", this::web);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        return base + "/graphql";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Runs one operation; the result as the wire map. Headers (lower-case names): the access token (Authorization),
     * the uploading user's id (userId) and the punch goal that a stack's workouts share (X-Punch-Goal).
     */
    public Map<String, Object> execute(String query, Map<String, Object> variables, String operationName, Map<String, String> headers) {
        Map<String, Object> context = new HashMap<>();
        String auth = headers.get("authorization");
        String sub = auth != null && auth.startsWith("Bearer ") ? Objects.requireNonNullElse(signIn.subject(auth.substring(7)), "") : signIn.lastSubject();
        if (sub != null) context.put("sub", sub);
        if (headers.get("userid") != null) context.put("userId", headers.get("userid"));
        if (headers.get("x-punch-goal") != null) context.put("punchGoal", Integer.parseInt(headers.get("x-punch-goal")));
        ExecutionInput input = ExecutionInput.newExecutionInput(query).operationName(operationName)
                .variables(variables == null ? Map.of() : variables).graphQLContext(context).build();
        synchronized (store) {
            return graphQL.execute(input).toSpecification();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, Object> request = Store.GSON.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), Map.class);
        Map<String, String> headers = new HashMap<>();
        exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
        Map<String, Object> result = execute((String) request.get("query"), (Map<String, Object>) request.get("variables"),
                (String) request.get("operationName"), headers);
        byte[] body = Store.GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The app's REST check (com.cynenix.auth.AuthRetrofitClient) whether an account has the address: POST {"email"}, answers {"exists"}. */
    private void emailExists(HttpExchange exchange) throws IOException {
        Map<String, Object> request = Store.GSON.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), Map.class);
        boolean exists;
        synchronized (store) {
            exists = store.findBy("accounts", "email", String.valueOf(request.get("email"))) != null;
        }
        byte[] body = Store.GSON.toJson(Map.of("exists", exists)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The home's layout (REST, on the secondary address): which sections the home feed shows, as home.json holds them. */
    private void home(HttpExchange exchange) throws IOException {
        byte[] body;
        try (InputStream in = Backend.class.getResourceAsStream("home.json")) {
            body = in.readAllBytes();
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The token and secret the music service's stand-in takes (StandIns sets them as the app's feedFmToken and feedFmSecret). */
    public static final String FEED_FM_TOKEN = "standin-token", FEED_FM_SECRET = "standin-secret";

    /**
     * The music service's placement (the Feed.fm player stand-in's GET /feedfm/placement): its stations, as feedfm.json
     * holds them, for the token and secret above (HTTP basic authentication); other credentials are refused.
     */
    private void feedFmPlacement(HttpExchange exchange) throws IOException {
        String expected = "Basic " + java.util.Base64.getEncoder().encodeToString((FEED_FM_TOKEN + ":" + FEED_FM_SECRET).getBytes(StandardCharsets.UTF_8));
        boolean allowed = expected.equals(exchange.getRequestHeaders().getFirst("Authorization"));
        byte[] body;
        if (allowed) {
            try (InputStream in = Backend.class.getResourceAsStream("feedfm.json")) {
                body = in.readAllBytes();
            }
        } else {
            body = Store.GSON.toJson(Map.of("success", false, "error", Map.of("code", 5, "message", "Invalid credentials", "status", 401)))
                    .getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(allowed ? 200 : 401, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The key of the app's feature flags (StandIns sets it as the app's growthBookKey). */
    public static final String FEATURES_KEY = "standin-features";

    /** The feature flags served, by key, as an operator sets them: none by default, so every flag keeps the app's default. */
    public final Map<String, Object> flags = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * The feature flags' service (the GrowthBook SDK stand-in's GET /api/features/KEY): each flag above as a feature with
     * its value as defaultValue, for the key above; other keys are refused.
     */
    private void features(HttpExchange exchange) throws IOException {
        boolean allowed = exchange.getRequestURI().getPath().equals("/api/features/" + FEATURES_KEY);
        Map<String, Object> features = new LinkedHashMap<>();
        flags.forEach((key, value) -> features.put(key, Map.of("defaultValue", value)));
        byte[] body = Store.GSON.toJson(allowed ? Map.of("features", features) : Map.of("status", 400, "message", "Invalid API key"))
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(allowed ? 200 : 400, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * The environment's web address (StandIns sets webUrl to /web/): the pro workouts' list (GET workouts.json: the
     * proWorkouts of data.json without their routines) and each one's routine file (GET its routine_file: its routine).
     * Nothing else is served there (the membership upgrade's function: 404, so an upgrade fails unpaid).
     */
    private void web(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/web/".length());
        Object answer;
        synchronized (store) {
            if (name.equals("workouts.json")) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> row : store.table("proWorkouts")) {
                    Map<String, Object> item = new LinkedHashMap<>(row);
                    item.remove("routine");
                    list.add(item);
                }
                answer = list;
            } else {
                Map<String, Object> row = store.findBy("proWorkouts", "routine_file", name);
                answer = row == null ? null : row.get("routine");
            }
        }
        byte[] body = answer == null ? new byte[0] : Store.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The map key of the field, with a reference (an id, or "Type:id" in a union) replaced by the row it names. */
    private Object property(DataFetchingEnvironment e) {
        Object value = e.getSource() instanceof Map<?, ?> m ? m.get(e.getFieldDefinition().getName()) : null;
        GraphQLType type = GraphQLTypeUtil.unwrapAll(e.getFieldType());
        if (!(type instanceof GraphQLObjectType) && !(type instanceof GraphQLUnionType)) return value;
        Function<Object, Object> ref = v -> v instanceof Map<?, ?> || v == null ? v : row(((GraphQLNamedType) type).getName(), v);
        return value instanceof List<?> l ? l.stream().map(ref).filter(Objects::nonNull).toList() : ref.apply(value);
    }

    private Map<String, Object> row(String type, Object ref) {
        String key = text(ref);
        int colon = key.indexOf(':');
        if (colon > 0) {
            type = key.substring(0, colon);
            key = key.substring(colon + 1);
        }
        Map<String, Object> row = TABLES.containsKey(type) ? store.find(TABLES.get(type), key) : null;
        if (row != null) row.put("__type", type);
        return row;
    }

    private static Map<String, Object> source(DataFetchingEnvironment e) {
        return e.getSource();
    }

    private static Map<String, Object> dig(Map<String, Object> m, String... keys) {
        for (String k : keys) m = m == null ? null : (Map<String, Object>) m.get(k);
        return m;
    }

    private static Long number(Object value) {
        return value == null ? null : Long.valueOf(text(value));
    }

    /**
     * The request's user: the one its userId header names, else the account of its access token, else (the app's
     * calls carry no token) the account that signed in last, else the data file's first user.
     */
    private Map<String, Object> user(DataFetchingEnvironment e) {
        Object id = e.getGraphQlContext().get("userId");
        if (id != null && store.find("users", id) != null) return store.find("users", id);
        Object sub = e.getGraphQlContext().get("sub");
        return sub == null ? store.table("users").get(0) : store.findBy("users", "authId", sub);
    }

    private String userId(DataFetchingEnvironment e) {
        Map<String, Object> user = user(e);
        return user == null ? null : text(user.get("id"));
    }

    /** A list of workout identifiers that the user keeps (none before the user has a profile). */
    private static List<Object> ids(Map<String, Object> user, String key) {
        return user == null ? new ArrayList<>() : (List<Object>) user.computeIfAbsent(key, k -> new ArrayList<>());
    }

    private List<Map<String, Object>> filter(String table, Map<String, Object> where) {
        return store.table(table).stream().filter(r -> store.matches(r, where)).collect(Collectors.toList());
    }

    private static List<Map<String, Object>> newest(List<Map<String, Object>> rows, String dateField) {
        rows.sort(Comparator.comparing((Map<String, Object> r) -> text(r.get(dateField)), Comparator.nullsLast(Comparator.reverseOrder())));
        return rows;
    }

    /**
     * A workout by its id; a tutorial is a workout too (of type tutorial, which the app's drill runs as a tutorial),
     * found by its id when no workout has it, with its video as the workout's.
     */
    private Map<String, Object> workout(Map<String, Object> where) {
        Map<String, Object> workout = unique("workouts", where);
        Map<String, Object> tutorial = workout == null ? unique("tutorials", where) : null;
        if (tutorial == null) return workout;
        Map<String, Object> asWorkout = new HashMap<>(tutorial);
        asWorkout.put("type", "tutorial");
        asWorkout.put("videoURL", tutorial.get("signedVideoURL"));
        asWorkout.put("equipment", List.of());
        return asWorkout;
    }

    private Map<String, Object> unique(String table, Map<String, Object> where) {
        for (Map.Entry<String, Object> e : where.entrySet()) {
            Map<String, Object> row = e.getValue() == null ? null
                    : e.getKey().equals("id") || e.getKey().equals("identifier") ? store.find(table, e.getValue())
                    : store.findBy(table, e.getKey(), e.getValue());
            if (row != null) return row;
        }
        return null;
    }

    private static <T> List<T> page(List<T> rows, Integer first, Integer skip) {
        int from = Math.min(skip == null ? 0 : skip, rows.size());
        return rows.subList(from, first == null ? rows.size() : Math.min(rows.size(), from + first));
    }

    /** One page of rows as a connection: after (a cursor: the index after a row) or skip, then first. */
    private static Map<String, Object> connection(List<Map<String, Object>> rows, DataFetchingEnvironment e) {
        String after = e.containsArgument("after") ? e.getArgument("after") : null;
        int from = after != null ? Integer.parseInt(after) : Objects.requireNonNullElse(e.getArgument("skip"), 0);
        List<Map<String, Object>> page = page(rows, e.getArgument("first"), from);
        return map("edges", page.stream().map(r -> map("node", r)).toList(), "aggregate", map("count", rows.size()),
                "pageInfo", map("startCursor", String.valueOf(from), "endCursor", String.valueOf(from + page.size()),
                        "hasNextPage", from + page.size() < rows.size(), "hasPreviousPage", from > 0, "pageSize", page.size()));
    }

    private List<Map<String, Object>> sessionsOf(Map<String, Object> user, Map<String, Object> where) {
        return newest(filter("sessions", where).stream()
                .filter(s -> user != null && Objects.equals(text(s.get("userProfile")), text(user.get("id"))))
                .collect(Collectors.toList()), "startedAt");
    }

    private List<Map<String, Object>> sessionsOn(Map<String, Object> workout) {
        return filter("sessions", map("workoutId", workout.get("identifier")));
    }

    /** The workout's leaderboard: each user's best session by output, best first. */
    private List<Map<String, Object>> ranking(Map<String, Object> workout) {
        Map<String, Map<String, Object>> best = new LinkedHashMap<>();
        for (Map<String, Object> s : sessionsOn(workout)) {
            if (s.get("botId") != null) continue;
            best.merge(text(s.get("userProfile")), s, (a, b) -> output(a) >= output(b) ? a : b);
        }
        List<Map<String, Object>> sorted = new ArrayList<>(best.values());
        sorted.sort(Comparator.comparingDouble(Backend::output).reversed());
        List<Map<String, Object>> ranks = new ArrayList<>();
        for (int i = 0; i < sorted.size(); i++) ranks.add(map("rank", i + 1, "node", sorted.get(i)));
        return ranks;
    }

    private static double output(Map<String, Object> session) {
        return session.get("strikeOutput") instanceof Number n ? n.doubleValue() : 0;
    }

    /** The session nearest the workout's average output. */
    private Object averageSession(DataFetchingEnvironment e) {
        List<Map<String, Object>> all = sessionsOn(source(e));
        double mean = all.stream().mapToDouble(Backend::output).average().orElse(0);
        return all.stream().min(Comparator.comparingDouble(s -> Math.abs(output(s) - mean))).orElse(null);
    }

    private static int sum(List<Map<String, Object>> sessions, String field) {
        return sessions.stream().mapToInt(s -> s.get(field) instanceof Number n ? n.intValue() : 0).sum();
    }

    private static double total(List<Map<String, Object>> sessions, String field) {
        return sessions.stream().mapToDouble(s -> s.get(field) instanceof Number n ? n.doubleValue() : 0).sum();
    }

    private static Map<String, Object> stats(List<Map<String, Object>> sessions) {
        return map("totalCompletedWorkouts", sessions.size(), "totalOutput", total(sessions, "strikeOutput"),
                "totalPunchCount", sum(sessions, "punchCount"), "totalCompletedRounds", sum(sessions, "completedRounds"),
                "totalTime", sum(sessions, "duration"), "totalCalories", sum(sessions, "totalCalories"));
    }

    /** Totals of the user's sessions; a streak counts weeks in a row (Monday to Sunday) with a workout. */
    private Map<String, Object> lifetimeStats(Map<String, Object> user) {
        List<Map<String, Object>> sessions = sessionsOf(user, null);
        List<LocalDate> weeks = sessions.stream().map(s -> LocalDate.parse(text(s.get("startedAt")).substring(0, 10)).with(DayOfWeek.MONDAY))
                .distinct().sorted().toList();
        int longest = 0, run = 0;
        LocalDate runStart = null;
        for (int i = 0; i < weeks.size(); i++) {
            boolean continues = i > 0 && weeks.get(i - 1).plusWeeks(1).equals(weeks.get(i));
            run = continues ? run + 1 : 1;
            if (!continues) runStart = weeks.get(i);
            longest = Math.max(longest, run);
        }
        boolean current = !weeks.isEmpty() && !weeks.get(weeks.size() - 1).isBefore(LocalDate.now().with(DayOfWeek.MONDAY).minusWeeks(1));
        String last = sessions.isEmpty() ? null : text(sessions.get(0).get("startedAt"));
        return map("calories", sum(sessions, "totalCalories"), "punches", sum(sessions, "punchCount"),
                "rounds", sum(sessions, "completedRounds"), "workouts", sessions.size(),
                "avgWorkoutsPerActiveWeek", weeks.isEmpty() ? 0.0 : (double) sessions.size() / weeks.size(),
                "highestOutput", sessions.stream().mapToDouble(Backend::output).max().orElse(0),
                "currentStreak", map("startedAt", current ? runStart + "T00:00:00.000Z" : null, "endedAt", current ? last : null,
                        "length", current ? run : 0),
                "longestStreak", map("length", longest), "output", total(sessions, "strikeOutput"), "duration", sum(sessions, "duration"),
                "highestStrikes", sessions.stream().mapToInt(s -> s.get("strikeCount") instanceof Number n ? n.intValue() : 0).max().orElse(0),
                "longestStackDuration", 0, "strikes", sum(sessions, "strikeCount"), "kicks", sum(sessions, "kickCount"),
                "punchOutput", total(sessions, "punchOutput"), "kickOutput", total(sessions, "kickOutput"));
    }

    private List<Map<String, Object>> challenges(DataFetchingEnvironment e) {
        List<Map<String, Object>> rows = filter("challenges", e.getArgument("where"));
        return "endDate_DESC".equals(e.getArgument("orderBy")) ? newest(rows, "endDate") : rows;
    }

    private static final Map<String, String> METRICS = Map.of("punches", "punchCount", "strikes", "strikeCount",
            "kicks", "kickCount", "rounds", "completedRounds", "calories", "totalCalories", "duration", "duration", "output", "strikeOutput");

    /** The points the sessions score in a challenge: its workouts, within its dates, per rule. */
    private static Map<String, Object> challengeResult(Map<String, Object> challenge, List<Map<String, Object>> sessions) {
        List<Map<String, Object>> counted = sessions.stream()
                .filter(s -> ((List<Object>) challenge.getOrDefault("workoutIds", List.of())).stream().anyMatch(w -> Objects.equals(text(w), text(s.get("workoutId")))))
                .filter(s -> text(s.get("startedAt")).compareTo(text(challenge.get("startDate"))) >= 0
                        && text(s.get("startedAt")).compareTo(text(challenge.get("endDate"))) <= 0).toList();
        List<Map<String, Object>> rules = new ArrayList<>();
        int points = 0;
        for (Map<String, Object> rule : (List<Map<String, Object>>) challenge.getOrDefault("rules", List.of())) {
            String field = METRICS.get(rule.get("metric"));
            int count = field == null ? counted.size() : (int) total(counted, field);
            int multiplier = ((Number) rule.get("multiplier")).intValue();
            rules.add(map("metric", rule.get("metric"), "multiplier", multiplier, "metricCount", count, "totalPoints", count * multiplier));
            points += count * multiplier;
        }
        return map("totalPoints", points, "rules", rules);
    }

    private Object stackResults(DataFetchingEnvironment e) {
        List<Object> ids = e.getArgument("sessionIds");
        List<Map<String, Object>> sessions = ids.stream().map(id -> store.find("sessions", id)).filter(Objects::nonNull).toList();
        List<Map<String, Object>> results = new ArrayList<>();
        for (Map<String, Object> challenge : store.table("challenges")) {
            int points = (int) challengeResult(challenge, sessions).get("totalPoints");
            if (points > 0) results.add(map("challengeId", challenge.get("id"), "totalStackPoints", points));
        }
        return results;
    }

    /** A program's or path's workouts, tutorials and videos, in order. */
    private List<Map<String, Object>> contents(Map<String, Object> course) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> chapter : (List<Map<String, Object>>) course.getOrDefault("chapters", List.of())) {
            for (Object ref : (List<Object>) chapter.get("content")) out.add(row("", ref));
        }
        for (Map<String, Object> section : (List<Map<String, Object>>) course.getOrDefault("sections", List.of())) {
            for (Map<String, Object> sub : (List<Map<String, Object>>) section.get("subsections")) {
                for (String kind : List.of("tutorials", "videos", "workouts")) {
                    for (Object ref : (List<Object>) sub.getOrDefault(kind, List.of())) out.add(row(kind.equals("workouts") ? "Workout" : "", ref));
                }
            }
        }
        out.removeIf(Objects::isNull);
        return out;
    }

    private List<Map<String, Object>> completed(DataFetchingEnvironment e) {
        List<Object> done = ids(user(e), "workoutCompletedIds");
        return contents(source(e)).stream().filter(c -> done.contains(number(c.get("identifier")))).toList();
    }

    private String trainerName(Map<String, Object> content) {
        Map<String, Object> trainer = store.find("trainers", content.get("trainer"));
        return trainer == null ? null : (String) trainer.get("nickname");
    }

    private Map<String, Object> optIns(DataFetchingEnvironment e) {
        Map<String, Object> user = user(e);
        Map<String, Object> all = user == null ? Map.of() : (Map<String, Object>) user.getOrDefault("programOptIns", Map.of());
        return (Map<String, Object>) all.getOrDefault(text(source(e).get("id")), Map.of());
    }

    private Object optIn(DataFetchingEnvironment e, boolean in) {
        String programId = e.getArgument("programId");
        Map<String, Object> all = (Map<String, Object>) user(e).computeIfAbsent("programOptIns", k -> new LinkedHashMap<>());
        Map<String, Object> state = (Map<String, Object>) all.computeIfAbsent(programId, k -> new LinkedHashMap<>());
        state.put("isOptedIn", in);
        state.put(in ? "optInDate" : "optOutDate", now());
        Map<String, Object> result = new LinkedHashMap<>(state);
        result.put("programId", programId);
        return result;
    }

    /** Next up: each opted-in program's and started path's next content, then the newest workouts not yet done. */
    private Object recommendations(DataFetchingEnvironment e) {
        Map<String, Object> user = user(e);
        List<Object> done = ids(user, "workoutCompletedIds");
        List<Map<String, Object>> out = new ArrayList<>();
        Map<String, Object> optIns = user == null ? Map.of() : (Map<String, Object>) user.getOrDefault("programOptIns", Map.of());
        for (String type : List.of("Program", "Path")) {
            for (Map<String, Object> course : store.table(TABLES.get(type))) {
                List<Map<String, Object>> items = contents(course);
                long finished = items.stream().filter(c -> done.contains(number(c.get("identifier")))).count();
                boolean active = type.equals("Program") ? optIns.get(course.get("id")) instanceof Map<?, ?> s && Boolean.TRUE.equals(s.get("isOptedIn"))
                        : finished > 0;
                Map<String, Object> next = items.stream().filter(c -> !done.contains(number(c.get("identifier")))).findFirst().orElse(null);
                if (!active || next == null) continue;
                out.add(map("__type", type + "Recommendation", type.toLowerCase() + "Id", course.get("id"), "title", course.get("title"),
                        "imageUrl", base + dig(course, "cardImage").get("url"), "nextContentTitle", next.get("title"),
                        "progress", (double) finished / items.size(), "workoutId", next.get("identifier")));
            }
        }
        filter("workouts", map("visible", true, "available", true)).stream().filter(w -> !done.contains(number(w.get("identifier"))))
                .sorted(Comparator.comparing((Map<String, Object> w) -> text(w.get("releaseDate"))).reversed()).limit(3)
                .forEach(w -> out.add(map("__type", "WorkoutRecommendation", "workoutIdentifier", w.get("identifier"), "title", w.get("title"),
                        "duration", w.get("duration"), "imageUrl", base + dig(w, "image").get("url"),
                        "isBookmarked", ids(user, "workoutBookmarkedIds").contains(number(w.get("identifier"))), "level", w.get("comboLevel"),
                        "numberOfRounds", w.get("numberOfRounds"), "releaseDate", w.get("releaseDate"), "trainerName", trainerName(w),
                        "type", w.get("type"))));
        return out;
    }

    /** The workout's drill (JSON text); with a punch goal, its punch_count is the workout's share of it by duration. */
    private Object programming(DataFetchingEnvironment e) {
        Object drill = source(e).get("programming");
        Integer goal = e.getGraphQlContext().get("punchGoal");
        Integer total = e.getGraphQlContext().get("stackDuration");
        if (goal == null || total == null || total == 0 || drill == null) return drill;
        Map<String, Object> info = Store.GSON.fromJson((String) drill, Map.class);
        info.put("punch_count", Math.round(goal * ((Number) source(e).get("duration")).doubleValue() / total));
        return Store.GSON.toJson(info);
    }

    private Object createUserProfile(DataFetchingEnvironment e) {
        Map<String, Object> input = e.getArgument("input");
        Object sub = e.getGraphQlContext().get("sub");
        String id = store.nextId("users", 0);
        Map<String, Object> user = map("id", id, "authId", sub != null ? sub : "auth0|local-" + id, "createdAt", now(),
                "workoutCompletedIds", new ArrayList<>(), "trackedWorkoutCompletedIds", new ArrayList<>(),
                "workoutBookmarkedIds", new ArrayList<>(), "preferredModalities", new ArrayList<>());
        return store.insert("users", profile(user, input));
    }

    private static final List<String> GENDERS = List.of("UNKNOWN", "MALE", "FEMALE");

    /** Sets the profile fields that the input holds: a gender by its number, a picture as data URLs. */
    private static Map<String, Object> profile(Map<String, Object> user, Map<String, Object> input) {
        input.forEach((k, v) -> {
            if (v == null) return;
            switch (k) {
                case "gender" -> user.put(k, GENDERS.get((Integer) v));
                case "pictureBase64" -> {
                    String url = "data:image/jpeg;base64," + v;
                    user.put("pictures", map("large", url, "medium", url, "small", url));
                }
                default -> user.put(k, v);
            }
        });
        return user;
    }

    private Object saveSession(DataFetchingEnvironment e) {
        Map<String, Object> input = e.getArgument("input");
        if (input.get("uuid") != null && store.findBy("sessions", "uuid", input.get("uuid")) != null) {
            return DataFetcherResult.newResult().error(GraphqlErrorBuilder.newError(e).message("Session " + input.get("uuid") + " is already saved")
                    .extensions(Map.of("type", "DuplicateSession")).build()).build();
        }
        Map<String, Object> user = user(e);
        String drill = drillJson(input.get("drillData"));
        Map<String, Object> session = map("id", store.nextId("sessions", 500), "userProfile", user.get("id"), "uuid", input.get("uuid"),
                "workoutId", input.get("workoutId"), "startedAt", MILLIS.format(Instant.parse(text(input.get("startedAt")))), "drillData", drill,
                "totalCalories", Objects.requireNonNullElse(input.get("calories"), 0), "collectionId", input.get("collectionId"),
                "isCompleted", true, "progress", 1.0, "duration", 0, "strikeCount", 0, "punchCount", 0, "kickCount", 0,
                "strikeOutput", 0.0, "punchOutput", 0.0, "kickOutput", 0.0, "averageSpeed", 0.0, "completedRounds", completedRounds(drill));
        Map<String, Object> opponent = (Map<String, Object>) input.get("opponentSession");
        if (opponent != null) {
            session.put("opponentSession", opponent.get("id"));
            session.put("opponentType", opponent.get("opponentType"));
            session.put("botDifficulty", opponent.get("botDifficulty"));
            Map<String, Object> other = store.find("sessions", opponent.get("id"));
            if (other != null) session.put("opponentProfile", other.get("userProfile"));
        }
        Map<String, Object> botSession = store.find("sessions", input.get("opponentBotSessionId"));
        if (botSession != null) session.put("opponentBotSession", map("botId", botSession.get("botId")));
        if (input.get("guestSession") != null) session.put("guestSession", input.get("guestSession"));
        Long workout = number(input.get("workoutId"));
        if (workout != null && !ids(user, "workoutCompletedIds").contains(workout)) ids(user, "workoutCompletedIds").add(workout);
        return store.insert("sessions", session);
    }

    /** A survey's answers recommend the program that most chosen options point at (each option's programId in data.json): the user's onboarding program. */
    private boolean recommend(Map<String, Object> user, Map<String, Object> input) {
        Map<String, String> programs = new HashMap<>();
        Map<String, Object> survey = store.find("surveys", input.get("surveyId"));
        if (survey != null) for (Object q : (List<?>) survey.get("questions")) for (Object o : (List<?>) ((Map<?, ?>) q).get("options")) {
            if (((Map<?, ?>) o).get("programId") != null) programs.put(text(((Map<?, ?>) o).get("id")), text(((Map<?, ?>) o).get("programId")));
        }
        Map<String, Integer> votes = new LinkedHashMap<>();
        for (Object r : (List<?>) input.get("responses")) for (Object id : (List<?>) ((Map<?, ?>) r).get("responseIds")) {
            if (programs.containsKey(text(id))) votes.merge(programs.get(text(id)), 1, Integer::sum);
        }
        votes.entrySet().stream().max(Map.Entry.comparingByValue()).ifPresent(v -> user.put("onboardingProgramId", v.getKey()));
        return true;
    }

    /** The uploaded drill as JSON text: the app sends it as Base64 of its JSON. */
    private static String drillJson(Object data) {
        if (data == null) return null;
        try {
            return new String(java.util.Base64.getDecoder().decode(text(data)), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException notBase64) {
            return text(data);
        }
    }

    /** The drill's own rounds that ended (its warm-up and cool-down do not count, as the app counts its rounds). */
    private static int completedRounds(String drill) {
        Object rounds = drill == null ? null : ((Map<String, Object>) Store.GSON.fromJson(drill, Map.class)).get("rounds");
        if (!(rounds instanceof List<?> list)) return 0;
        return (int) list.stream().map(r -> (Map<String, Object>) r).filter(r -> !Boolean.TRUE.equals(r.get("warmup"))
                && !Boolean.TRUE.equals(r.get("cooldown")) && r.get("ending_date") != null).count();
    }

    private boolean record(String table, DataFetchingEnvironment e, Object input) {
        store.insert(table, map("userId", userId(e), "input", input, "at", now()));
        return true;
    }

    /** Json: any JSON value, passed through as it is. */
    private static final class JsonCoercing implements Coercing<Object, Object> {
        @Override
        public Object serialize(Object value) {
            return value;
        }

        @Override
        public Object parseValue(Object input) {
            return input;
        }

        @Override
        public Object parseLiteral(Object input) {
            return input instanceof StringValue s ? s.getValue() : null;
        }
    }
}
