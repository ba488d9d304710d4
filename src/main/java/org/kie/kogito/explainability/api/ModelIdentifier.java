package org.kie.kogito.explainability.api;

import javax.validation.constraints.NotBlank;

/** Names the model that an execution ran: its kind of resource and its id. */
public class ModelIdentifier {

    @NotBlank
    public String resourceType;

    @NotBlank
    public String resourceId;
}
