/*
 * Creates the main router from the Vert.x supplier under proxykey52 and stores it under
 * proxykey74, then builds a Mutiny router from it under proxykey75. initializeRouter adds the root
 * routes to proxykey74, and finalizeRouter mounts the framework router on it and passes both
 * routers on, so this task must run before both of them.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.function.Supplier;

public class VertxHttpProcessor$preinitializeRouter1141331088 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
        Object[] args = $quarkus$createArray();
        deploy_0(context, args);
    }

    public void deploy_0(StartupContext context, Object[] args) {
        HttpBuildTimeConfig config = Config.HttpBuildTimeConfig;
        HttpConfiguration configuration = Config.HttpConfiguration_2;
        RuntimeValue configurationValue = new RuntimeValue(configuration);
        VertxHttpRecorder recorder = new VertxHttpRecorder(config, configurationValue);
        String proxykey52 = "proxykey52";
        String proxykey74 = "proxykey74";
        String proxykey75 = "proxykey75";
        Object vertxSupplier = context.getValue(proxykey52);
        // Attach our object representing the router to our context
        Object preinitializedRouter = recorder.initializeRouter((Supplier) vertxSupplier);
        context.putValue(proxykey74, preinitializedRouter);
        // Reading proxykey74 back returns the router stored on the line above, so the Mutiny
        // router is built from that same instance.
        Object router = context.getValue(proxykey74);
        // Attach our object representing the mutiny router to our context
        Object preinitializedMutinyRouter = recorder.createMutinyRouter((RuntimeValue) router);
        context.putValue(proxykey75, preinitializedMutinyRouter);
    }
    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
