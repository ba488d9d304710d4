/*
 * Starts the HTTP server. deploy_0 builds a recorder from the build-time and runtime HTTP
 * configuration. It passes startServer the context values the class comment lists, a fixed NORMAL
 * launch mode, three boolean literals and an empty list. Any throwable from these steps, checked
 * or not, leaves deploy_0 unchanged through rethrow.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Startup task that starts the HTTP server. It uses the Vert.x supplier, the shutdown context and
 * the event loop count supplier that earlier tasks put in the context.
 */
public class VertxHttpProcessor$openSocket1866188241 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        Object[] args = $quarkus$createArray();
        deploy_0(context, args);
    }

    public void deploy_0(StartupContext context, Object[] args){
        try {
            HttpBuildTimeConfig config = Config.HttpBuildTimeConfig;
            HttpConfiguration configuration = Config.HttpConfiguration_2;
            RuntimeValue configurationValue = new RuntimeValue(configuration);
            VertxHttpRecorder recorder = new VertxHttpRecorder(config, configurationValue);

            ArrayList pendingSockets = new ArrayList();
            String proxykey52 = "proxykey52";
            // The shutdown context is stored under its interface's fully qualified name rather
            // than a proxykey, so this literal must match that key exactly; VertxProcessor build
            // reads the same one.
            String coreshutdown = "io.quarkus.runtime.ShutdownContext";
            String proxykey34 = "proxykey34";


            LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
            Object shutdownContext = context.getValue(coreshutdown);
            Object vertxSupplier = context.getValue(proxykey52);
            Object ioThreadsSupplier = context.getValue(proxykey34);


            recorder.startServer((Supplier) vertxSupplier, (ShutdownContext) shutdownContext, launchMode, false, true, (Supplier) ioThreadsSupplier, (List) pendingSockets, false);
        } catch (Throwable undeclared) {
            // rethrow is declared to return RuntimeException so this line can be written as a
            // throw statement, which lets the compiler accept that deploy_0 ends here without
            // declaring any checked exception.
            throw rethrow(undeclared);
        }
    }

    public Object[] $quarkus$createArray(){
        return new Object[]{};
    }

    // Rethrows checked exceptions without wrapping them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of type erasure, the cast to T is unchecked and does no runtime check, so the
        // original throwable is thrown as it is, with T inferred as an unchecked type at the call
        // site.
        throw (T) thrown;
    }
}
