package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.vertx.core.Handler;

import java.util.function.Function;
import java.util.function.Supplier;

public class VertxHttpProcessor$initializeRouter1092737031 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        Object[] args = $quarkus$createArray();
        deploy_0(context, args);
    }

    public void deploy_0(StartupContext context, Object[] args) {
        HttpBuildTimeConfig config = Config.HttpBuildTimeConfig;
        HttpConfiguration configuration = Config.HttpConfiguration_2;
        RuntimeValue configurationValue = new RuntimeValue(configuration);
        VertxHttpRecorder recorder = new VertxHttpRecorder(config, configurationValue);
        String proxykey52 = "proxykey52";
        Object vertxSupplier = context.getValue(proxykey52);
        // This is the same recorder call preinitializeRouter uses, but the result is kept
        // separately under proxykey151 so the endpoints below go on their own router instead of
        // the main one.
        RuntimeValue frameworkRouter = recorder.initializeRouter((Supplier) vertxSupplier);
        String proxykey151 = "proxykey151";
        context.putValue(proxykey151, frameworkRouter);


        // addRoute expects a Function, so BasicRoute is cast to one. The health and OpenAPI routes
        // set only a path and no order.
        BasicRoute healthRoute = new BasicRoute();
        healthRoute.setPath("/health");
        SmallRyeHealthHandler healthHandler = new SmallRyeHealthHandler();
        // Each route reads proxykey151 again and gets the router stored just above, so all health
        // and OpenAPI routes land on that router.
        Object healthRouter = context.getValue(proxykey151);
        // Every health route uses HandlerType BLOCKING, resolved by name through valueOf.
        HandlerType healthType = HandlerType.valueOf("BLOCKING");
        recorder.addRoute((RuntimeValue) healthRouter, (Function) healthRoute, (Handler) healthHandler, healthType);
        BasicRoute livenessRoute = new BasicRoute();
        livenessRoute.setPath("/health/live");
        SmallRyeLivenessHandler livenessHandler = new SmallRyeLivenessHandler();
        Object livenessRouter = context.getValue(proxykey151);
        HandlerType livenessType = HandlerType.valueOf("BLOCKING");
        recorder.addRoute((RuntimeValue) livenessRouter, (Function) livenessRoute, (Handler) livenessHandler, livenessType);
        BasicRoute readinessRoute = new BasicRoute();
        readinessRoute.setPath("/health/ready");
        SmallRyeReadinessHandler readinessHandler = new SmallRyeReadinessHandler();
        Object readinessRouter = context.getValue(proxykey151);
        HandlerType readinessType = HandlerType.valueOf("BLOCKING");
        recorder.addRoute((RuntimeValue) readinessRouter, (Function) readinessRoute, (Handler) readinessHandler, readinessType);
        BasicRoute groupRoute = new BasicRoute();
        groupRoute.setPath("/health/group");
        SmallRyeHealthGroupHandler groupHandler = new SmallRyeHealthGroupHandler();
        Object groupRouter = context.getValue(proxykey151);
        HandlerType groupType = HandlerType.valueOf("BLOCKING");
        recorder.addRoute((RuntimeValue) groupRouter, (Function) groupRoute, (Handler) groupHandler, groupType);
        BasicRoute wellnessRoute = new BasicRoute();
        wellnessRoute.setPath("/health/well");
        SmallRyeWellnessHandler wellnessHandler = new SmallRyeWellnessHandler();
        Object wellnessRouter = context.getValue(proxykey151);
        HandlerType wellnessType = HandlerType.valueOf("BLOCKING");
        recorder.addRoute((RuntimeValue) wellnessRouter, (Function) wellnessRoute, (Handler) wellnessHandler, wellnessType);
        BasicRoute startupRoute = new BasicRoute();
        startupRoute.setPath("/health/started");
        SmallRyeStartupHandler startupHandler = new SmallRyeStartupHandler();
        Object startupRouter = context.getValue(proxykey151);
        HandlerType startupType = HandlerType.valueOf("BLOCKING");
        recorder.addRoute((RuntimeValue) startupRouter, (Function) startupRoute, (Handler) startupHandler, startupType);
        // The four OpenAPI paths share one handler read from proxykey86. Only "/openapi" is
        // registered as BLOCKING; the .json, .yaml and .yml paths are NORMAL.
        BasicRoute openApiRoute = new BasicRoute();
        openApiRoute.setPath("/openapi");
        Object openApiRouter = context.getValue(proxykey151);
        String proxykey86 = "proxykey86";
        Object openApiHandler = context.getValue(proxykey86);
        HandlerType openApiType = HandlerType.valueOf("BLOCKING");
        recorder.addRoute((RuntimeValue) openApiRouter, (Function) openApiRoute, (Handler) openApiHandler, openApiType);
        BasicRoute openApiJsonRoute = new BasicRoute();
        openApiJsonRoute.setPath("/openapi.json");
        Object openApiJsonRouter = context.getValue(proxykey151);
        Object openApiJsonHandler = context.getValue(proxykey86);
        HandlerType openApiJsonType = HandlerType.valueOf("NORMAL");
        recorder.addRoute((RuntimeValue) openApiJsonRouter, (Function) openApiJsonRoute, (Handler) openApiJsonHandler, openApiJsonType);
        BasicRoute openApiYamlRoute = new BasicRoute();
        openApiYamlRoute.setPath("/openapi.yaml");
        Object openApiYamlRouter = context.getValue(proxykey151);
        Object openApiYamlHandler = context.getValue(proxykey86);
        HandlerType openApiYamlType = HandlerType.valueOf("NORMAL");
        recorder.addRoute((RuntimeValue) openApiYamlRouter, (Function) openApiYamlRoute, (Handler) openApiYamlHandler, openApiYamlType);
        BasicRoute openApiYmlRoute = new BasicRoute();
        openApiYmlRoute.setPath("/openapi.yml");
        Object openApiYmlRouter = context.getValue(proxykey151);
        Object openApiYmlHandler = context.getValue(proxykey86);
        HandlerType openApiYmlType = HandlerType.valueOf("NORMAL");
        recorder.addRoute((RuntimeValue) openApiYmlRouter, (Function) openApiYmlRoute, (Handler) openApiYmlHandler, openApiYmlType);
        // The root and wildcard routes go on the main router (proxykey74), not the framework
        // router. They are the only routes here with an explicit order (10001), and both use the
        // handler from proxykey149.
        BasicRoute rootRoute = new BasicRoute();
        rootRoute.setPath("/");
        rootRoute.setOrder(10001);
        String proxykey74 = "proxykey74";
        Object rootRouter = context.getValue(proxykey74);
        String proxykey149 = "proxykey149";
        Object rootHandler = context.getValue(proxykey149);
        HandlerType rootType = HandlerType.valueOf("NORMAL");
        recorder.addRoute((RuntimeValue) rootRouter, (Function) rootRoute, (Handler) rootHandler, rootType);
        BasicRoute wildcardRoute = new BasicRoute();
        // This route has the same order, handler and type as the root route and differs only in
        // its path.
        wildcardRoute.setPath("/*");
        wildcardRoute.setOrder(10001);
        Object wildcardRouter = context.getValue(proxykey74);
        Object wildcardHandler = context.getValue(proxykey149);
        HandlerType wildcardType = HandlerType.valueOf("NORMAL");
        recorder.addRoute((RuntimeValue) wildcardRouter, (Function) wildcardRoute, (Handler) wildcardHandler, wildcardType);
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
