/*
 * Configures and starts Vert.x. deploy_0 passes configureVertx the supplier under proxykey52, two
 * empty maps for message consumer configurations and codecs, a NORMAL launch mode and the shared
 * shutdown context. It then calls forceStart with the same supplier and stores the result under
 * proxykey114.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxRecorder;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class VertxProcessor$build609260703 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.build");
        Object[] args = $quarkus$createArray();
        deploy_0(context, args);
    }

    public void deploy_0(StartupContext context, Object[] args){
        VertxRecorder recorder = new VertxRecorder();


        HashMap messageConsumerConfigurations = new HashMap();
        HashMap codecByClass = new HashMap();
        String proxykey52 = "proxykey52";
        Object vertxSupplier = context.getValue(proxykey52);
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");

        recorder.configureVertx((Supplier) vertxSupplier, (Map) messageConsumerConfigurations, launchMode, (ShutdownContext) shutdownContext, (Map) codecByClass);
        // forceStart is called only after configureVertx. It reads the supplier from proxykey52
        // again, which gives the same object passed above.
        Object startedVertx = recorder.forceStart((Supplier) context.getValue(proxykey52));
        String proxykey114 = "proxykey114";
        context.putValue(proxykey114, startedVertx);
    }

    public Object[] $quarkus$createArray(){
        return new Object[]{};
    }
}
