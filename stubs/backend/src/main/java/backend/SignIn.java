/*
 * Serves the sign-in endpoints over HTTPS on loopback. start must run first: it makes the
 * certificate with keytool and opens the server, and trustStore and stop depend on it. Each
 * request is routed by path to token, signUp or userInfo, which read and write accounts through
 * the Store. Refresh tokens are kept only in memory.
 */
package backend;

import static backend.Store.map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Sign-in stand-in: a plain replacement of the Auth0 tenant that the app's Auth0 SDK calls (password-realm and
 * refresh-token grants at /oauth/token, /dbconnections/signup, /dbconnections/change_password, /userinfo), for the
 * accounts of the {@link Store}'s data file. Auth0 takes HTTPS domains only, so it serves HTTPS on loopback with a
 * certificate made at start (keytool); the client trusts it through the trust store that {@link #trustStore()}
 * names. Tokens are HS256 JWTs signed with a key made at start.
 */
@SuppressWarnings("unchecked")
public final class SignIn {
    private static final String PASSWORD = "standin";
    private static final long LIFETIME_SECONDS = 3600;

    private final Store store;
    private final byte[] key = new byte[32];
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    private volatile String lastSubject;
    private HttpsServer server;
    private Path keyStore;

    public SignIn(Store store) {
        this.store = store;
        new SecureRandom().nextBytes(key);
    }

    /** Serves on loopback at the given port (0: any free one); returns the Auth0 domain (host:port). */
    public String start(int port) throws IOException, GeneralSecurityException, InterruptedException {
        keyStore = Files.createTempDirectory("signin").resolve("signin.p12");
        Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-alias", "signin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30", "-dname", "CN=localhost",
                "-ext", "SAN=ip:127.0.0.1,dns:localhost", "-storetype", "PKCS12", "-keystore", keyStore.toString(),
                "-storepass", PASSWORD, "-keypass", PASSWORD).inheritIO().start();
        if (keytool.waitFor() != 0) throw new IOException("keytool could not make the sign-in certificate");
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keyStore.toFile())) {
            ks.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    /** The PKCS12 trust store (password "standin") that holds the sign-in server's certificate. */
    public Path trustStore() {
        return keyStore;
    }

    public void stop() {
        server.stop(0);
    }

    /** The account that got tokens last (null before any sign-in). */
    public String lastSubject() {
        return lastSubject;
    }

    /** The account id that a refresh token of this server names (one that a phone hands its console); else null. */
    public String refreshSubject(String refreshToken) {
        return refreshToken == null ? null : refreshTokens.get(refreshToken);
    }

    /** The account id that a valid, unexpired access token of this server names; else null. */
    public String subject(String token) {
        String[] parts = token.split("\\.");
        if (parts.length != 3 || !MessageDigest.isEqual(sign(parts[0] + "." + parts[1]).getBytes(StandardCharsets.US_ASCII),
                parts[2].getBytes(StandardCharsets.US_ASCII))) return null;
        Map<String, Object> claims = Store.GSON.fromJson(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8), Map.class);
        return ((Number) claims.get("exp")).longValue() * 1000 > System.currentTimeMillis() ? (String) claims.get("sub") : null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, Object> body = "POST".equals(exchange.getRequestMethod())
                ? Store.GSON.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), Map.class) : Map.of();
        String issuer = "https://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        Object[] reply = switch (exchange.getRequestURI().getPath()) {
            case "/oauth/token" -> token(body, issuer);
            case "/dbconnections/signup" -> signUp(body);
            // Unlike Auth0, which sends a reset email, this returns only the fixed reply text; it
            // changes no password and sends no mail.
            case "/dbconnections/change_password" -> new Object[] {200, "We've just sent you an email to reset your password."};
            case "/userinfo" -> userInfo(auth != null && auth.startsWith("Bearer ") ? subject(auth.substring(7)) : null);
            default -> new Object[] {404, map("error", "not_found", "error_description", "No such endpoint")};
        };
        byte[] out = (reply[1] instanceof String s ? s : Store.GSON.toJson(reply[1])).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply[1] instanceof String ? "text/plain" : "application/json");
        exchange.sendResponseHeaders((int) reply[0], out.length);
        try (OutputStream o = exchange.getResponseBody()) {
            o.write(out);
        }
    }

    private Object[] token(Map<String, Object> body, String issuer) {
        Map<String, Object> account;
        // Any grant_type other than refresh_token is handled as a password login, and client_id is
        // never checked. Auth0 instead rejects unknown clients and unsupported grants.
        if ("refresh_token".equals(body.get("grant_type"))) {
            String userId = refreshTokens.get(String.valueOf(body.get("refresh_token")));
            account = userId == null ? null : store.findBy("accounts", "user_id", userId);
            if (account == null) return new Object[] {403, map("error", "invalid_grant", "error_description", "Unknown or invalid refresh token.")};
        } else {
            String name = String.valueOf(body.get("username"));
            account = store.findBy("accounts", "email", name);
            if (account == null) account = store.findBy("accounts", "username", name);
            if (account == null || !Objects.equals(account.get("password"), body.get("password"))) {
                return new Object[] {403, map("error", "invalid_grant", "error_description", "Wrong email or password.")};
            }
        }
        long now = System.currentTimeMillis() / 1000;
        String sub = (String) account.get("user_id");
        String refresh = UUID.randomUUID().toString();
        refreshTokens.put(refresh, sub);
        lastSubject = sub;
        Object scope = body.getOrDefault("scope", "openid profile email offline_access");
        return new Object[] {200, map(
                "access_token", jwt(map("iss", issuer, "sub", sub, "aud", "backend", "iat", now, "exp", now + LIFETIME_SECONDS, "scope", scope)),
                "id_token", jwt(map("iss", issuer, "sub", sub, "aud", body.get("client_id"), "iat", now, "exp", now + LIFETIME_SECONDS,
                        "email", account.get("email"), "name", account.get("name"))),
                "refresh_token", refresh, "token_type", "Bearer", "expires_in", LIFETIME_SECONDS, "scope", scope)};
    }

    private Object[] signUp(Map<String, Object> body) {
        Object email = body.get("email");
        if (email == null || body.get("password") == null) {
            return new Object[] {400, map("code", "invalid_signup", "description", "Email and password are required.")};
        }
        if (store.findBy("accounts", "email", email) != null) {
            return new Object[] {400, map("code", "user_exists", "description", "The user already exists.")};
        }
        String id = "auth0|" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        store.insert("accounts", map("user_id", id, "email", email, "password", body.get("password"), "username", body.get("username"),
                "name", email));
        return new Object[] {200, map("_id", id.substring(6), "email", email, "email_verified", false)};
    }

    private Object[] userInfo(String sub) {
        Map<String, Object> account = sub == null ? null : store.findBy("accounts", "user_id", sub);
        if (account == null) return new Object[] {401, map("error", "invalid_token", "error_description", "The access token is not valid.")};
        // email_verified is always true here, even for accounts that signUp reported as
        // unverified, whereas Auth0 reports the account's real verification state.
        return new Object[] {200, map("sub", sub, "user_id", sub, "email", account.get("email"), "name", account.get("name"),
                "nickname", account.get("username"), "email_verified", true)};
    }

    private String jwt(Map<String, Object> claims) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String unsigned = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(Store.GSON.toJson(claims).getBytes(StandardCharsets.UTF_8));
        return unsigned + "." + sign(unsigned);
    }

    private String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.US_ASCII)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
