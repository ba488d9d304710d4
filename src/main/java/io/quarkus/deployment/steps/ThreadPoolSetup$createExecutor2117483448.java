/*
 * Runtime init task that builds the worker executor from the thread pool configuration, the
 * shutdown context, a Vert.x thread factory and the Vert.x execution context handler.
 */
package io.quarkus.deployment.steps;

public class ThreadPoolSetup$createExecutor2117483448 implements io.quarkus.runtime.StartupTask {

	public ThreadPoolSetup$createExecutor2117483448() {
	}

	@Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
    	context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
    	deploy_0(context, $quarkus$createArray());
	}

	public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
    	var vertx=new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
    	// The same NORMAL launch mode goes to both setupRunTime and createThreadFactory;
    	// VertxCoreProcessor.build later reads the stored executor as an ExecutorService, so this
    	// task comes before it.
    	var launchMode=io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
    	// Worker threads are Vert.x threads that carry the Vert.x context of the task submitter. The
    	// executor goes to "proxykey49".
    	context.putValue("proxykey49",new io.quarkus.runtime.ExecutorRecorder(io.quarkus.runtime.generated.Config.ThreadPoolConfig).setupRunTime((io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"),launchMode,vertx.createThreadFactory(launchMode),vertx.executionContextHandler()));
	}

	public Object[] $quarkus$createArray()  {
    	return new Object[] {};
	}

}
