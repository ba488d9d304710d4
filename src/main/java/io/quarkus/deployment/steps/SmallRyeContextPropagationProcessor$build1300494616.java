/*
 * Sets up context propagation at runtime using the ExecutorService that an earlier task stored
 * under proxykey49, and publishes a managed executor for later tasks. deploy_0 passes that
 * executor and the shutdown context to configureRuntime, then builds the managed executor from the
 * same ExecutorService.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.concurrent.ExecutorService;

public class SmallRyeContextPropagationProcessor$build1300494616
        implements
        StartupTask {

    public SmallRyeContextPropagationProcessor$build1300494616() {
    }

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        Object[] parameters;
        parameters = $quarkus$createArray();
        deploy_0(startupContext, parameters);
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        SmallRyeContextPropagationRecorder recorder;
        recorder = new SmallRyeContextPropagationRecorder();
        Object executor = startupContext.getValue("proxykey49");
        Object shutdown = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        recorder.configureRuntime(((ExecutorService) executor), ((ShutdownContext) shutdown));
Object managedExecutor;
// The executor is read from the context again rather than reusing the local variable. Both reads
// use proxykey49, the same key the RESTEasy boot task reads as its Executor.
managedExecutor = recorder.initializeManagedExecutor(((ExecutorService) startupContext.getValue("proxykey49")));
        // Later tasks can reach the managed executor only through proxykey59.
        startupContext.putValue("proxykey59", managedExecutor);

    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
