/*
 * Jackson picks the concrete request class from the "type" property, LIME or COUNTERFACTUAL, and
 * Bean Validation then checks the fields shared below.
 */
package org.kie.kogito.explainability.api;

import javax.validation.Valid;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

/** A request to explain an execution of a model; its "type" says which explanation. */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "type")
@JsonSubTypes({ @JsonSubTypes.Type(value = LIMEExplainabilityRequest.class, name = "LIME"),
        @JsonSubTypes.Type(value = CounterfactualExplainabilityRequest.class, name = "COUNTERFACTUAL") })
public abstract class BaseExplainabilityRequest {

    @NotBlank
    public String executionId;

    // @Valid makes validation descend into ModelIdentifier, so its two @NotBlank fields are
    // checked too.
    @NotNull
    @Valid
    public ModelIdentifier modelIdentifier;
}
