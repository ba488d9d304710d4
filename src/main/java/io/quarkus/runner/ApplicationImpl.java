/*
 * Starts and stops the service: tasks() fixes the order of the startup tasks, doStart runs each on
 * one shared StartupContext, where tasks store values under keys that later tasks read, and doStop
 * closes that context. A failing task stops the start, and the context is closed before the error
 * goes on.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.*;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

/**
 * The application that Quarkus.run starts: it runs the startup tasks in order on one
 * StartupContext, first the static init ones, then the runtime ones, and closes the context, which
 * runs the shutdown tasks, on stop.
 */
public class ApplicationImpl extends Application {

    /**
     * Created in doStart and closed in doStop, so doStop relies on doStart having run.
     */
    private StartupContext context;

    public ApplicationImpl() {
        super(false);
    }

    /**
     * Returns new task instances on each call, in dependency order: ioThreadDetector stores
     * proxykey7 just before blockingOP reads it, createExecutor stores proxykey49 before
     * VertxCoreProcessor.build reads it, and setupShutdown, last, reads what finalizeRouter
     * stored.
     */
    static StartupTask[] tasks() {
        return new StartupTask[] {
                // static init
                new SmallRyeContextPropagationProcessor$buildStatic850855720(),
                new DataSourcesExcludedFromHealthChecksProcessor$produceBean674002890(),
                new HttpSecurityProcessor$setupAuthenticationMechanisms1840628556(),
                new AgroalProcessor$generateDataSourceSupportBean1786202856(),
                new VertxCoreProcessor$ioThreadDetector1463825589(),
                new BlockingOperationControlBuildStep$blockingOP558072755(),
                new HibernateOrmProcessor$build627231927(),
                new HibernateOrmCdiProcessor$generateDataSourceBeans560149093(),
                new HibernateValidatorProcessor$build539888978(),
                new SecurityProcessor$gatherSecurityChecks364299317(),
                new SyntheticBeansProcessor$initStatic1190120725(),
                new HibernateOrmProcessor$build1373687952(),
                new ArcProcessor$generateResources686947423(),
                new ResteasyStandaloneBuildStep$staticInit345281060(),
                // runtime init
                new HibernateOrmProcessor$setupPersistenceProvider1531751146(),
                new VertxCoreProcessor$eventLoopCount1012482323(),
                new VertxHttpProcessor$cors1355075351(),
                new AgroalProcessor$generateDataSourceBeans109901991(),
                new ThreadPoolSetup$createExecutor2117483448(),
                new SmallRyeContextPropagationProcessor$build1300494616(),
                new LoggingResourceProcessor$setupLoggingRuntimeInit1298511324(),
                new VertxCoreProcessor$build1776260624(),
                new OidcBuildStep$addDefaultCacheBean1770137752(),
                new OidcBuildStep$setup635434700(),
                new VertxHttpProcessor$preinitializeRouter1141331088(),
                new VertxHttpProcessor$bodyHandler1176441513(),
                new SmallRyeOpenApiProcessor$handler839556836(),
                new VertxProcessor$build609260703(),
                new SyntheticBeansProcessor$initRuntime975230615(),
                new HibernateOrmProcessor$startPersistenceUnits1868654632(),
                new ResteasyStandaloneBuildStep$boot1866225954(),
                new VertxHttpProcessor$initializeRouter1092737031(),
                new VertxHttpProcessor$finalizeRouter1136011590(),
                new VertxHttpProcessor$openSocket1866188241(),
                new ShutdownListenerBuildStep$setupShutdown1209845420() };
    }

    @Override
    protected void doStart(String[] args) {
        // Marks the start of static init for the startup time printed at the end.
        Timing.staticInitStarted(false);
        context = new StartupContext();
        // The arguments are on the context before any task runs.
        context.setCommandLineArguments(args);
        try {
            for (StartupTask task : tasks()) {
                // A task that throws ends the loop, so the tasks after it never run.
                task.deploy(context);
            }
        } catch (Throwable t) {
            // LoggingSetupRecorder's failed start handling runs first, before close runs the
            // shutdown tasks registered so far.
            LoggingSetupRecorder.handleFailedStart();
            context.close();
            // Rethrowing a Throwable compiles because the try block throws no checked exceptions.
            throw t;
        }
        // Printed only after every task has returned normally.
        Timing.printStartupTime(getName(), "1.0", "2.7.6.Final",
                "agroal, cdi, hibernate-orm, hibernate-validator, jdbc-postgresql, oidc, resteasy, resteasy-jackson, "
                        + "security, smallrye-context-propagation, smallrye-health, smallrye-openapi, vertx",
                "prod", false, false);
    }

    @Override
    protected void doStop() {
        context.close();
    }

    @Override
    public String getName() {
        // This name goes to the startup time message in doStart.
        return "explainability-service";
    }
}
