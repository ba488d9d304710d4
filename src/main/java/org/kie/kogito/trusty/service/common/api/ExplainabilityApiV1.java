/*
 * Stores the explanation requests and results of one execution, each in a cache named by a prefix
 * plus the executionId, for example explainability-requests.e1. Every endpoint first checks
 * through execution() that the decision exists, so an unknown id gives 404 before the body is
 * looked at. Stored documents are validated, serialized with the ObjectMapper bean and kept under
 * a random UUID, so each post adds an entry rather than replacing one.
 */
package org.kie.kogito.trusty.service.common.api;

import java.util.Set;
import java.util.UUID;

import javax.validation.ConstraintViolation;
import javax.validation.Validator;
import javax.ws.rs.BadRequestException;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.NotFoundException;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.kie.kogito.explainability.api.BaseExplainabilityRequest;
import org.kie.kogito.explainability.api.BaseExplainabilityResult;
import org.kie.kogito.persistence.postgresql.model.CacheEntity;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.arc.Arc;
import io.quarkus.hibernate.validator.runtime.jaxrs.ResteasyViolationExceptionImpl;

/** The explanation requests and results of a stored execution. */
@Path("/executions/decisions/{executionId}/explanations")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class ExplainabilityApiV1 {

    static final String REQUESTS = "explainability-requests.";
    static final String RESULTS = "explainability-results.";

    /**
     * Names the execution whose caches this resource reads and writes.
     */
    @PathParam("executionId")
    String executionId;

    @Context
    HttpHeaders headers;

    @POST
    @Path("/requests")
    public Response storeRequest(BaseExplainabilityRequest request) throws JsonProcessingException {
        return store(REQUESTS, request);
    }

    @POST
    @Path("/results")
    public Response storeResult(BaseExplainabilityResult result) throws JsonProcessingException {
        return store(RESULTS, result);
    }

    @GET
    public String list() {
        execution();
        // Stored entries are already JSON text, so joining them with commas inside brackets forms
        // arrays; with nothing stored, the body is {"requests":[],"results":[]}.
        return "{\"requests\":[" + String.join(",", CacheEntity.values(REQUESTS + executionId))
                + "],\"results\":[" + String.join(",", CacheEntity.values(RESULTS + executionId)) + "]}";
    }

    private Response store(String cache, Object document) throws JsonProcessingException {
        execution();
        if (document == null) {
            throw new BadRequestException("A JSON document is required");
        }
        // validate follows @Valid into nested fields such as modelIdentifier and each search
        // domain.
        Set<ConstraintViolation<Object>> violations = Arc.container().instance(Validator.class).get()
                .validate(document);
        if (!violations.isEmpty()) {
            // Throwing here stops before anything is stored.
            throw new ResteasyViolationExceptionImpl(violations, headers.getAcceptableMediaTypes());
        }
        // Serializing the subclass instance writes its "type" name, so the stored text reads back
        // as the same request or result class.
        String json = Arc.container().instance(ObjectMapper.class).get().writeValueAsString(document);
        CacheEntity.put(cache + executionId, UUID.randomUUID().toString(), json);
        return Response.status(Response.Status.CREATED).entity(json).build();
    }

    private void execution() {
        if (CacheEntity.get(DecisionsApiV1.DECISIONS, executionId).isEmpty()) {
            throw new NotFoundException("Execution " + executionId + " not found");
        }
    }
}
