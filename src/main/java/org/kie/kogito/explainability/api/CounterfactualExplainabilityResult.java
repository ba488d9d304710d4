package org.kie.kogito.explainability.api;

import java.util.Map;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/** Inputs found for the counterfactual request of the same counterfactualId. */
public class CounterfactualExplainabilityResult extends BaseExplainabilityResult {

    @NotBlank
    public String counterfactualId;

    @NotNull
    public Map<String, Object> inputs;
}
