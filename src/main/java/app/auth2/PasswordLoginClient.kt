package app.auth2

import com.auth0.android.request.internal.a_2
import com.auth0.android.request.internal.c_2
import com.auth0.android.result.Credentials
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import config.LogDropResult
import app.subtitle.SubtitleFormatHandler
import networking.HttpMethod
import networking.NetworkingClient
import request.RequestFactory
import scope.ScopeUtils
import telemetry.UserAgent
import url.SourceWrapper
import url.UrlBuilder

/**
 * Builds and sends Auth0 password-realm token requests, using the client info and domain from the
 * given config.
 */
class PasswordLoginClient (val config: LogDropResult) {

    val gson: Gson
    val apiClient: RequestFactory

    init {
        val networkingClient = config.networkingClient as NetworkingClient
        gson = c_2.a;
        // Error and success bodies are parsed as generic string-to-value maps by the gson instance
        // taken from c_2.
        apiClient = RequestFactory(networkingClient, ParamMap(a_2(gson.getAdapter(object : TypeToken<Map<String, Any>>() {}))));
        // Every request from this factory carries the Auth0-Client header with the configured user
        // agent value.
        apiClient.headers.put("Auth0-Client", (config.clientInfo as UserAgent).value);
    }

    /**
     * Returns the request without executing it; the caller decides when to run it.
     */
    fun login(usernameOrEmail: String, password: String): a_2<Credentials> {
        val scope = "openid profile email"
        val parameterBuilder = SubtitleFormatHandler.newBuilder();
        // The scope is normalized before being sent, so the fixed string may not reach the server
        // exactly as written.
        parameterBuilder.set("scope", ScopeUtils.normalizeScope(scope));
        parameterBuilder.set("username", usernameOrEmail);
        parameterBuilder.set("password", password);
        parameterBuilder.set("grant_type", "http://auth0.com/oauth/grant-type/password-realm");
        parameterBuilder.set("realm", "CyneNix-Users");
        val params = parameterBuilder.parameters.toMap();

        val tokenURL = (config.domainUrl as SourceWrapper).url;
        val sb = UrlBuilder();
        // The token URL is the configured domain with the path segments oauth and token appended.
        sb.parse(null, tokenURL);
        val builder = sb.build().newBuilder();
        builder.addPathSegment("oauth");
        builder.addPathSegment("token");
        val rawTokenURL = builder.build()

        val hashMap = SubtitleFormatHandler.newBuilder();
        val clientParams = hashMap.parameters
        val clientId = config.clientId
        hashMap.set("client_id", clientId)
        // Copies the login parameters that have a value next to client_id
        params.filterValues { it != null }.map { clientParams.put(it.key, it.value!!) }
        val requestParams = clientParams.toMap()

        val adapter = this.apiClient.createRequest<Credentials>(
            HttpMethod.POST,
            rawTokenURL.url,
            a_2(Credentials::class.java, gson),
            this.apiClient.errorAdapter
        );
        // The returned wrapper holds the adapter, so parameters added below still reach the
        // request it sends.
        val authenticationRequest = a_2<Credentials>(adapter, clientId, (config.domainUrl as SourceWrapper).url)
        // Adds the login parameters and client_id to the POST form parameters
        adapter.addParameters(requestParams);

        return authenticationRequest
    }
}
