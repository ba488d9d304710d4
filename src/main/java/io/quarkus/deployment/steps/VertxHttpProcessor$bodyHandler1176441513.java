/*
 * Builds the HTTP request body handler at startup and stores it in the shared startup context
 * under "proxykey72", where later tasks can read it. deploy records the step name and hands off to
 * deploy_0, which combines the build-time and runtime HTTP configuration in a VertxHttpRecorder
 * and asks the recorder for the handler.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

public class VertxHttpProcessor$bodyHandler1176441513 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        // Set the current step
        context.setCurrentBuildStepName("VertxHttpProcessor.bodyHandler");
        // Create our arguments
        Object[] args = $quarkus$createArray();
        // Deploy our step
        deploy_0(context, args);
    }

    public void deploy_0(StartupContext context, Object[] args) {
        HttpBuildTimeConfig config = Config.HttpBuildTimeConfig;
        HttpConfiguration configuration = Config.HttpConfiguration_2;
        // The recorder constructor takes the runtime configuration wrapped in a RuntimeValue but
        // takes the build-time configuration directly.
        RuntimeValue configurationValue = new RuntimeValue(configuration);
        VertxHttpRecorder recorder = new VertxHttpRecorder(config, configurationValue);
        Object bodyHandler = recorder.createBodyHandler();
        String proxykey72 = "proxykey72";
        // Register the value
        context.putValue(proxykey72, bodyHandler);
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
