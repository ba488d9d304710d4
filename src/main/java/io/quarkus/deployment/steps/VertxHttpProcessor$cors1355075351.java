/*
 * Creates the CORS handler from the runtime HTTP configuration and stores it under "proxykey30",
 * where the finalizeRouter task reads it as one of its filters.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;

public class VertxHttpProcessor$cors1355075351 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.cors");
        Object[] args = $quarkus$createArray();
        deploy_0(context, args);
    }

    public void deploy_0(StartupContext context, Object[] args) {
        HttpConfiguration httpConfiguration = Config.HttpConfiguration_2;
        CORSRecorder cors = new CORSRecorder(httpConfiguration);
        Object corsFilterHandler = cors.corsHandler();
        // The finalizeRouter task reads this same literal key, so the two must change together.
        context.putValue("proxykey30", corsFilterHandler);
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
