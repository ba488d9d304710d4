/*
 * Completes the HTTP routing once the routers and handlers exist. deploy_0 creates a
 * graceful-shutdown handler and stores it. It mounts the framework router (proxykey151, stored by
 * initializeRouter) onto the main router (proxykey74, stored by preinitializeRouter) at "/q/". It
 * then wraps three handlers from the context as prioritized filters and passes those filters, the
 * routers, other shared values and the configuration to finalizeRouter. It reads values that other
 * tasks put in the context, so it must run after preinitializeRouter, initializeRouter and the
 * CORS task.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class VertxHttpProcessor$finalizeRouter1136011590 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        Object[] args = $quarkus$createArray();
        deploy_0(context, args);
    }

    public void deploy_0(StartupContext context, Object[] args) {
        HttpBuildTimeConfig config = Config.HttpBuildTimeConfig;
        HttpConfiguration configuration = Config.HttpConfiguration_2;
        RuntimeValue configurationValue = new RuntimeValue(configuration);
        VertxHttpRecorder recorder = new VertxHttpRecorder(config, configurationValue);
        // This handler is stored under proxykey153 and read back further down as
        // gracefulShutdownFilter, so the put must come before that read.
        Object gracefulShutdownHandler = recorder.createGracefulShutdownHandler();
        String proxykey153 = "proxykey153";
        context.putValue(proxykey153, gracefulShutdownHandler);
        String proxykey74 = "proxykey74";
        Object mainRouter = context.getValue(proxykey74);
        String proxykey151 = "proxykey151";
        Object frameworkRouter = context.getValue(proxykey151);
        // Both casts rely on the earlier tasks having stored RuntimeValue routers under proxykey74
        // and proxykey151.
        recorder.mountFrameworkRouter((RuntimeValue) mainRouter, (RuntimeValue) frameworkRouter, "/q/");
        String handlerKey20 = "proxykey20";
        String handlerKey25 = "proxykey25";
        String handlerKey30 = "proxykey30";
        // The capacity of 3 matches the three filters added below, and each filter wraps a handler
        // from the context. The list order is authentication, permission check, CORS, but the
        // priorities are 200, 100 and 300, so ordering them by priority gives a different sequence
        // from insertion order.
        ArrayList filters = new ArrayList(3);

        Filters.SimpleFilter authenticationFilter = new Filters.SimpleFilter();
        Object authenticationHandler = context.getValue(handlerKey20);
        authenticationFilter.setHandler((Handler) authenticationHandler);
        authenticationFilter.setPriority(200);
        filters.add(authenticationFilter);

        Filters.SimpleFilter permissionCheckFilter = new Filters.SimpleFilter();
        Object permissionCheckHandler = context.getValue(handlerKey25);
        permissionCheckFilter.setHandler((Handler) permissionCheckHandler);
        permissionCheckFilter.setPriority(100);
        filters.add(permissionCheckFilter);

        Filters.SimpleFilter corsFilter = new Filters.SimpleFilter();
        // proxykey30 holds the handler stored by the CORS task.
        Object corsHandler = context.getValue(handlerKey30);
        corsFilter.setHandler((Handler) corsHandler);
        corsFilter.setPriority(300);
        filters.add(corsFilter);

        LiveReloadConfig liveReloadConfig = Config.LiveReloadConfig_2;
        Optional emptyOptional = Optional.empty();
        ShutdownConfig shutdownConfig = Config.ShutdownConfig;
        String proxykey139 = "proxykey139";
        Object beanContainer = context.getValue(proxykey139);
        String proxykey146 = "proxykey146";
        Object routerConsumer = context.getValue(proxykey146);
        String proxykey52 = "proxykey52";
        Object vertxSupplier = context.getValue(proxykey52);
        // This uses the same key as mainRouter above, so it is the router that just had the
        // framework router mounted on it.
        Object router = context.getValue(proxykey74);
        String proxykey75 = "proxykey75";
        Object mutinyRouter = context.getValue(proxykey75);
        // valueOf resolves the enum constant by its name, and an unknown name would throw
        // IllegalArgumentException.
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        Object gracefulShutdownFilter = context.getValue(proxykey153);
        String proxykey49 = "proxykey49";
        Object executor = context.getValue(proxykey49);

        // The arguments are positional, so their order must match the recorder's parameter list.
        // "/", false and null are fixed literals, emptyOptional is Optional.empty(), and the
        // handler stored above under proxykey153 comes back here cast to GracefulShutdownFilter.
        recorder.finalizeRouter(
                (BeanContainer) beanContainer,
                (Consumer) routerConsumer,
                (List) filters,
                (Supplier) vertxSupplier,
                liveReloadConfig,
                emptyOptional,
                (RuntimeValue) router,
                (RuntimeValue) mutinyRouter,
                "/",
                launchMode,
                false,
                null,
                (GracefulShutdownFilter) gracefulShutdownFilter,
                shutdownConfig,
                (Executor) executor
        );
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
