/*
 * Builds the RESTEasy request handler for the Vert.x HTTP layer at boot and publishes it to later
 * startup tasks. deploy records the step name and passes an empty parameter array to deploy_0.
 * deploy_0 reads a Supplier and an Executor that earlier tasks must already have stored in the
 * StartupContext, stores the new handler under its own key, and then starts the recorder.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.runtime.ResteasyVertxConfig;
import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

public class ResteasyStandaloneBuildStep$boot1866225954
        implements
        StartupTask {

    public ResteasyStandaloneBuildStep$boot1866225954() {
    }

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ResteasyStandaloneBuildStep.boot");
        Object[] parameters;
        parameters = $quarkus$createArray();
        deploy_0(startupContext, parameters);
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        HttpConfiguration generatedConfiguration = Config.HttpConfiguration_2;
        RuntimeValue runtimeValue_generatedConfiguration = new RuntimeValue(generatedConfiguration);
        // The recorder gets the HTTP configuration wrapped in a RuntimeValue rather than the bare
        // object.
        ResteasyStandaloneRecorder resteasyStandaloneRecorder = new ResteasyStandaloneRecorder(runtimeValue_generatedConfiguration);
        ResteasyVertxConfig resteasyVertxConfig = new ResteasyVertxConfig();
        // A fixed literal, not a value read from configuration.
        resteasyVertxConfig.responseBufferSize = 8191;
        Object vertxSupplier = startupContext.getValue("proxykey52");
        Object executor = startupContext.getValue("proxykey49");
        Object requestHandler = resteasyStandaloneRecorder.vertxRequestHandler(((Supplier) vertxSupplier),
            ((Executor) executor), resteasyVertxConfig);
        // Other tasks find the handler only through this key, so it has to be stored before they
        // run.
        startupContext.putValue("proxykey149", requestHandler);
        Object shutdown = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        resteasyStandaloneRecorder.start(((ShutdownContext) shutdown), false);

    }

    /**
     * This array is always empty, and deploy_0 never reads it.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
