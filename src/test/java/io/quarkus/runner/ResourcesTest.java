/*
 * Tests the decision, execution-list and explanation endpoints through Service.call, which adds a
 * valid bearer token to each request. Every test makes fresh random execution ids, so records left
 * in the shared database by other tests or earlier runs cannot collide with them. The decision
 * helper posts a decision and returns its exact JSON. Later assertions compare that string byte
 * for byte with what GET returns and with the value stored in the cacheentity table.
 */
package io.quarkus.runner;

import static io.quarkus.runner.Service.call;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.UUID;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Decisions, executions and explanations over HTTP, stored in PostgreSQL. */
class ResourcesTest {

    /**
     * This model identifier fragment is spliced into every explanation request body.
     */
    private static final String MODEL = "\"modelIdentifier\":{\"resourceType\":\"dmn\",\"resourceId\":\"loans\"}";

    @BeforeAll
    static void start() {
        Service.start();
    }

    /**
     * The outcome is set to the id itself. The helper asserts 201, so callers can rely on the
     * returned JSON having been stored.
     */
    private static String decision(String id, long time) throws Exception {
        String json = "{\"executionId\":\"" + id + "\",\"executionTimestamp\":" + time + ",\"outcome\":\"" + id + "\"}";
        assertEquals(201, call("/executions/decisions", json).statusCode());
        return json;
    }

    private static String id() {
        return UUID.randomUUID().toString();
    }

    @Test
    void storesDecisionsAndReadsThemBackById() throws Exception {
        String first = id(), second = id();
        String firstJson = decision(first, 1000), secondJson = decision(second, 2000);
        // The body must equal the posted JSON exactly, field order included, so the service has to
        // return the stored document unchanged.
        assertEquals(firstJson, call("/executions/decisions/" + first, null).body());
        assertEquals(secondJson, call("/executions/decisions/" + second, null).body());
        // A freshly generated id was never posted, so it must give 404.
        assertEquals(404, call("/executions/decisions/" + id(), null).statusCode());
        // A body without executionId is rejected with 400 rather than stored.
        assertEquals(400, call("/executions/decisions", "{\"executionTimestamp\":1}").statusCode());
    }

    @Test
    void listsExecutionsNewestFirst() throws Exception {
        String older = id(), newer = id();
        // Both timestamps are near the current time and one second apart. The newer execution must
        // appear earlier in the list than the older one.
        decision(older, System.currentTimeMillis() - 1000);
        decision(newer, System.currentTimeMillis());
        String list = call("/executions", null).body();
        assertTrue(list.indexOf(newer) >= 0 && list.indexOf(newer) < list.indexOf(older), list);
        // List entries begin with executionId followed by executionTimestamp.
        assertTrue(list.contains("{\"executionId\":\"" + newer + "\",\"executionTimestamp\":"), list);
    }

    @Test
    void storesAndListsTheRequestsAndResultsOfAnExecution() throws Exception {
        String execution = id(), path = "/executions/decisions/" + execution + "/explanations";
        decision(execution, 1);
        String lime = "{\"type\":\"LIME\",\"executionId\":\"" + execution + "\"," + MODEL + "}";
        String counterfactual = "{\"type\":\"COUNTERFACTUAL\",\"executionId\":\"" + execution + "\"," + MODEL
                + ",\"counterfactualId\":\"c1\",\"searchDomains\":[{\"type\":\"RANGE\",\"name\":\"age\",\"lowerBound\":18,"
                + "\"upperBound\":70},{\"type\":\"CATEGORICAL\",\"name\":\"job\",\"categories\":[\"a\",\"b\"]}]}";
        String result = "{\"type\":\"LIME\",\"executionId\":\"" + execution
                + "\",\"status\":\"SUCCEEDED\",\"statusDetails\":null,\"saliencies\":{\"age\":0.7}}";
        // The two requests are posted in this order, and the combined listing below must keep that
        // order.
        assertEquals(201, call(path + "/requests", lime).statusCode());
        assertEquals(201, call(path + "/requests", counterfactual).statusCode());
        assertEquals(201, call(path + "/results", result).statusCode());
        // The explanations route returns requests first and then results, each as the exact posted
        // JSON.
        assertEquals("{\"requests\":[" + lime + "," + counterfactual + "],\"results\":[" + result + "]}",
                call(path, null).body());

        // This execution was never posted, so both reading and adding explanations for it must
        // give 404.
        String unknown = "/executions/decisions/" + id() + "/explanations";
        assertEquals(404, call(unknown, null).statusCode());
        assertEquals(404, call(unknown + "/requests", lime).statusCode());
    }

    @Test
    void answersInvalidBodiesWithTheViolationReport() throws Exception {
        String execution = id(), path = "/executions/decisions/" + execution + "/explanations";
        decision(execution, 1);
        // A resourceId made only of a space fails the not-blank rule.
        var blank = call(path + "/requests", "{\"type\":\"LIME\",\"executionId\":\"" + execution
                + "\",\"modelIdentifier\":{\"resourceType\":\"dmn\",\"resourceId\":\" \"}}");
        assertEquals(400, blank.statusCode());
        // Each violation reports a dotted property path together with its message.
        assertTrue(blank.body().contains("\"path\":\"modelIdentifier.resourceId\",\"message\":\"must not be blank\""),
                blank.body());
        // A categorical search domain without categories must be reported with its list index in
        // the path.
        var domain = call(path + "/requests", "{\"type\":\"COUNTERFACTUAL\",\"executionId\":\"" + execution + "\","
                + MODEL + ",\"counterfactualId\":\"c\",\"searchDomains\":[{\"type\":\"CATEGORICAL\",\"name\":\"job\"}]}");
        assertEquals(400, domain.statusCode());
        assertTrue(domain.body().contains("\"path\":\"searchDomains[0].categories\""), domain.body());
        // A counterfactual result without inputs is rejected because inputs must not be null.
        var result = call(path + "/results", "{\"type\":\"COUNTERFACTUAL\",\"executionId\":\"" + execution
                + "\",\"status\":\"SUCCEEDED\",\"counterfactualId\":\"c\"}");
        assertEquals(400, result.statusCode());
        assertTrue(result.body().contains("\"path\":\"inputs\",\"message\":\"must not be null\""), result.body());
        assertEquals(400, call(path + "/results", "").statusCode());
        // None of the rejected bodies may have been stored, so both lists stay empty.
        assertEquals("{\"requests\":[],\"results\":[]}", call(path, null).body());
    }

    @Test
    void keepsDocumentsInPostgres() throws Exception {
        String execution = id();
        String json = decision(execution, 5);
        // This connection uses the service's own user to read the row directly. Decisions live
        // under the name 'decisions', keyed by execution id, with the posted JSON as the value.
        try (var connection = Service.database(false);
                PreparedStatement query = connection.prepareStatement(
                        "select value from cacheentity where name = 'decisions' and key = ?")) {
            query.setString(1, execution);
            ResultSet row = query.executeQuery();
            assertTrue(row.next());
            assertEquals(json, row.getString(1));
        }
    }
}
