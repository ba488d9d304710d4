package org.kie.kogito.explainability.api;

/** Asks which inputs weighed most in the outcome of the execution. */
public class LIMEExplainabilityRequest extends BaseExplainabilityRequest {
}
