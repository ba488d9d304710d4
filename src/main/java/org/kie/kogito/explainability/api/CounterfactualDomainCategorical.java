package org.kie.kogito.explainability.api;

import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/** The values that an input may take in the search. */
public class CounterfactualDomainCategorical {

    @NotBlank
    public String name;

    @NotNull
    public List<String> categories;
}
