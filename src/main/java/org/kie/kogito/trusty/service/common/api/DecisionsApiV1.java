/*
 * Accepts a decision execution as JSON and stores its full text in the "decisions" cache under its
 * executionId, then serves that text back by the same id.
 */
package org.kie.kogito.trusty.service.common.api;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.kie.kogito.persistence.postgresql.model.CacheEntity;

import com.fasterxml.jackson.databind.JsonNode;

/** Stores decision executions, JSON documents with an executionId and an executionTimestamp. */
@Path("/executions/decisions")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class DecisionsApiV1 {

    static final String DECISIONS = "decisions";

    @POST
    public Response store(JsonNode decision) {
        JsonNode executionId = decision == null ? null : decision.get("executionId");
        // Example: {"executionId":"e1","executionTimestamp":1700} passes; a missing or blank id,
        // or a timestamp sent as a string such as "1700", gets 400.
        if (executionId == null || executionId.asText().isBlank() || !decision.path("executionTimestamp").isNumber()) {
            return Response.status(Response.Status.BAD_REQUEST)
                    .entity("{\"message\":\"executionId and a numeric executionTimestamp are required\"}").build();
        }
        // Posting again with the same executionId replaces the document stored before.
        CacheEntity.put(DECISIONS, executionId.asText(), decision.toString());
        return Response.status(Response.Status.CREATED).entity(decision).build();
    }

    @GET
    @Path("/{executionId}")
    public Response get(@PathParam("executionId") String executionId) {
        // Response::ok turns the stored string into the body; an unknown id gives 404 with no
        // body.
        return CacheEntity.get(DECISIONS, executionId).map(Response::ok)
                .orElseGet(() -> Response.status(Response.Status.NOT_FOUND)).build();
    }
}
