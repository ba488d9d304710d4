/*
 * Creates the OpenAPI endpoint handler and an automatic security filter supplier, and stores each
 * in the StartupContext under its own key for other tasks. The recorder gets the HTTP
 * configuration wrapped in a RuntimeValue, the same way the RESTEasy boot task wraps it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.openapi.runtime.OpenApiRecorder;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

public class SmallRyeOpenApiProcessor$handler839556836
        implements
        StartupTask {

    public SmallRyeOpenApiProcessor$handler839556836() {
    }

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeOpenApiProcessor.handler");
        Object[] parameters;
        parameters = $quarkus$createArray();
        deploy_0(startupContext, parameters);
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        HttpConfiguration generatedConfiguration = Config.HttpConfiguration_2;
        RuntimeValue runtimeValue_generatedConfiguration = new RuntimeValue(generatedConfiguration);
        OpenApiRecorder openApiRecorder = new OpenApiRecorder(runtimeValue_generatedConfiguration);
        Object autoSecurityFilterSupplier;
        // The supplier is built with a null argument and stored before the handler is created.
        autoSecurityFilterSupplier = openApiRecorder.autoSecurityFilterSupplier(null);
        startupContext.putValue("proxykey84", autoSecurityFilterSupplier);
Object handler;
        // The OpenAPI runtime configuration is passed straight from Config without a RuntimeValue
        // wrapper, unlike the HTTP configuration given to the constructor.
        handler = openApiRecorder.handler(Config.OpenApiRuntimeConfig);
        startupContext.putValue("proxykey86", handler);

    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
