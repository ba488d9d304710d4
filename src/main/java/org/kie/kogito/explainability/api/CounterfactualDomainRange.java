package org.kie.kogito.explainability.api;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/** The numbers from lowerBound to upperBound that an input may take in the search. */
public class CounterfactualDomainRange {

    @NotBlank
    public String name;

    @NotNull
    public Number lowerBound;

    @NotNull
    public Number upperBound;
}
