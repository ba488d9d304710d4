/*
 * Reads back every stored decision from the "decisions" cache, keeps only its executionId and
 * executionTimestamp, and returns those pairs sorted.
 */
package org.kie.kogito.trusty.service.common.api;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.kie.kogito.persistence.postgresql.model.CacheEntity;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import io.quarkus.arc.Arc;

/** Lists the stored executions, newest first. */
@Path("/executions")
@Produces(MediaType.APPLICATION_JSON)
public class ExecutionsApiV1 {

    @GET
    public List<ObjectNode> list() throws JsonProcessingException {
        ObjectMapper mapper = Arc.container().instance(ObjectMapper.class).get();
        List<ObjectNode> executions = new ArrayList<>();
        for (String decision : CacheEntity.values(DecisionsApiV1.DECISIONS)) {
            // Each stored string was written by JsonNode.toString in DecisionsApiV1, so it parses
            // back to the same fields.
            JsonNode node = mapper.readTree(decision);
            executions.add(mapper.createObjectNode().<ObjectNode> set("executionId", node.get("executionId"))
                    .set("executionTimestamp", node.get("executionTimestamp")));
        }
        // Example: timestamps 100, 300, 200 come out as 300, 200, 100. List.sort is stable, so
        // equal timestamps keep the order of values(), which is the order of first storage.
        executions.sort(Comparator.comparingLong((ObjectNode node) -> node.get("executionTimestamp").asLong()).reversed());
        return executions;
    }
}
