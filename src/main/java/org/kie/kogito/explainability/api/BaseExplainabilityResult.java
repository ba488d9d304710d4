package org.kie.kogito.explainability.api;

import javax.validation.constraints.NotBlank;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

/** The outcome of an explanation of an execution; its "type" says which explanation. */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "type")
@JsonSubTypes({ @JsonSubTypes.Type(value = LIMEExplainabilityResult.class, name = "LIME"),
        @JsonSubTypes.Type(value = CounterfactualExplainabilityResult.class, name = "COUNTERFACTUAL") })
public abstract class BaseExplainabilityResult {

    @NotBlank
    public String executionId;

    /** SUCCEEDED or FAILED. */
    @NotBlank
    public String status;

    public String statusDetails;
}
