package org.kie.kogito.explainability.api;

import java.util.Map;

import javax.validation.constraints.NotNull;

/** How much each input weighed in the outcome. */
public class LIMEExplainabilityResult extends BaseExplainabilityResult {

    @NotNull
    public Map<String, Double> saliencies;
}
