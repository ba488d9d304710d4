package org.kie.kogito.explainability.api;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * Asks for inputs close to the execution's that give another outcome, searched within the domains:
 * each a CounterfactualDomainRange ("type": "RANGE") or a CounterfactualDomainCategorical
 * ("type": "CATEGORICAL").
 */
public class CounterfactualExplainabilityRequest extends BaseExplainabilityRequest {

    @NotBlank
    public String counterfactualId;

    @NotNull
    @JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "type")
    @JsonSubTypes({ @JsonSubTypes.Type(value = CounterfactualDomainRange.class, name = "RANGE"),
            @JsonSubTypes.Type(value = CounterfactualDomainCategorical.class, name = "CATEGORICAL") })
    public List<@Valid Object> searchDomains;
}
