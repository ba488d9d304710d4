/*
 * Checks bearer-token protection on the resource paths and the CORS preflight answers. Tokens come
 * from Service.token, which signs RS256 JWTs with a given subject and lifetime. Service.send takes
 * extra headers as name and value pairs.
 */
package io.quarkus.runner;

import static io.quarkus.runner.Service.send;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Bearer tokens on the resources' paths, and CORS. */
class SecurityTest {

    @BeforeAll
    static void start() {
        Service.start();
    }

    @Test
    void servesTheResourcesOnlyWithAValidToken() throws Exception {
        // The double-slash and matrix-parameter variants must still count as the protected path
        // and answer 401.
        assertEquals(401, send("/executions", null).statusCode());
        assertEquals(401, send("/executions/decisions/x/explanations", null).statusCode());
        assertEquals(401, send("//executions", null).statusCode());
        assertEquals(401, send("/executions;a=b", null).statusCode());
        String token = Service.token("alice", 60);
        assertEquals(200, send("/executions", null, "Authorization", "Bearer " + token).statusCode());
        // This forged token keeps the header and payload of the first token but takes the
        // signature from another subject's token, so the signature does not match the payload.
        String forged = token.substring(0, token.lastIndexOf('.') + 1) + Service.token("mallory", 60).split("\\.")[2];
        assertEquals(401, send("/executions", null, "Authorization", "Bearer " + forged).statusCode());
        // A lifetime of -60 sets exp one minute in the past, so the token has expired.
        assertEquals(401, send("/executions", null, "Authorization", "Bearer " + Service.token("alice", -60)).statusCode());
        // Health routes stay open to callers without a token.
        assertEquals(200, send("/q/health/live", null).statusCode());
    }

    @Test
    void answersPreflightsFromAllowedOriginsOnly() throws Exception {
        // The builder is copied for each origin, so both preflights share the same method and URI.
        var preflight = HttpRequest.newBuilder(URI.create("http://localhost:" + Service.PORT
                + "/executions")).method("OPTIONS", HttpRequest.BodyPublishers.noBody());
        var client = HttpClient.newHttpClient();
        var ok = client.send(preflight.copy().header("Origin", "http://localhost:3000")
                .header("Access-Control-Request-Method", "POST").build(), HttpResponse.BodyHandlers.ofString());
        // An allowed origin is echoed back as the allowed origin.
        assertEquals("http://localhost:3000", ok.headers().firstValue("Access-Control-Allow-Origin").orElse(null));
        assertTrue(ok.headers().firstValue("Access-Control-Allow-Methods").orElse("").contains("POST"));
        var refused = client.send(preflight.copy().header("Origin", "http://elsewhere.test")
                .header("Access-Control-Request-Method", "POST").build(), HttpResponse.BodyHandlers.ofString());
        // A preflight from an origin that is not allowed gets no Access-Control-Allow-Origin
        // header at all.
        assertTrue(refused.headers().firstValue("Access-Control-Allow-Origin").isEmpty(), refused.headers().toString());
    }
}
