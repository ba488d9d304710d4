/*
 * Checks the service's health and OpenAPI endpoints under /q, which are called without any
 * Authorization header through Service.send. Each test class calls Service.start first, and that
 * starts the shared service once per JVM. The database test turns off new connections to the
 * service's database through a superuser connection. It turns them back on in a finally block, so
 * that later tests in the same JVM can still reach the database.
 */
package io.quarkus.runner;

import static io.quarkus.runner.Service.send;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.SQLException;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Health and OpenAPI under /q, open to callers without a token. */
class FrameworkTest {

    /**
     * This fragment appears in a health body only when the datasource check is part of the report,
     * which shows which routes include that check.
     */
    private static final String DATABASE_CHECK = "\"name\": \"Database connections health check\"";

    @BeforeAll
    static void start() {
        Service.start();
    }

    @Test
    void reportsHealthOnTheSixRoutes() throws Exception {
        // The empty string tests the aggregate /q/health route itself.
        for (String route : new String[] { "", "/live", "/ready", "/group", "/well", "/started" }) {
            var response = send("/q/health" + route, null);
            assertEquals(200, response.statusCode(), route);
            assertTrue(response.body().contains("\"status\": \"UP\""), route + response.body());
            // Only the aggregate route and /ready should carry the database check. For "/live"
            // both sides are false. The assertion fails if the check is missing from those two
            // routes or shows up on any of the other four.
            assertEquals(route.isEmpty() || route.equals("/ready"), response.body().contains(DATABASE_CHECK), route);
        }
    }

    @Test
    void reportsDownWhileTheDatabaseRefusesConnections() throws Exception {
        // The superuser connects to the "postgres" database rather than "service", so the
        // termination below does not close this connection.
        try (Connection admin = Service.database(true)) {
            admin.createStatement().execute("alter database service allow_connections false");
            try {
                // Refusing new connections leaves existing ones open. Ending the backends of
                // 'service' closes the pooled connections, so the next health check has to open a
                // new one and is refused.
                admin.createStatement().execute(
                        "select pg_terminate_backend(pid) from pg_stat_activity where datname = 'service'");
                for (String route : new String[] { "", "/ready" }) {
                    var response = send("/q/health" + route, null);
                    assertEquals(503, response.statusCode(), route);
                    assertTrue(response.body().contains("\"status\": \"DOWN\"") && response.body().contains(DATABASE_CHECK),
                            response.body());
                }
                // Liveness stays 200 because, as the first test shows, it does not include the
                // database check.
                assertEquals(200, send("/q/health/live", null).statusCode());
            } finally {
                admin.createStatement().execute("alter database service allow_connections true");
            }
        } catch (SQLException e) {
            throw new AssertionError(e);
        }
        // After connections are allowed again, readiness returns to 200, so the service recovers
        // without a restart.
        assertEquals(200, send("/q/health/ready", null).statusCode());
    }

    @Test
    void servesTheOpenApiDocumentInYamlAndJson() throws Exception {
        // Each pair holds a route and its format marker. The bare route and both YAML suffixes
        // expect YAML, while ".json" and format=json expect JSON.
        String[][] routes = { { "/q/openapi", "openapi: 3" }, { "/q/openapi.yaml", "openapi: 3" },
                { "/q/openapi.yml", "openapi: 3" }, { "/q/openapi.json", "\"openapi\" : \"3" },
                { "/q/openapi?format=json", "\"openapi\" : \"3" } };
        for (String[] route : routes) {
            String document = send(route[0], null).body();
            assertTrue(document.contains(route[1]), route[0] + document);
            for (String path : new String[] { "/executions", "/executions/decisions", "/executions/decisions/{executionId}",
                    "/executions/decisions/{executionId}/explanations",
                    "/executions/decisions/{executionId}/explanations/requests",
                    "/executions/decisions/{executionId}/explanations/results" }) {
                // Path keys are written differently in each format. For example, "/executions"
                // appears as "\"/executions\" :" in JSON and as "  /executions:" (indented two
                // spaces) in YAML.
                assertTrue(document.contains(route[1].startsWith("\"") ? "\"" + path + "\" :" : "  " + path + ":"), path);
            }
        }
    }
}
