/*
 * Runtime init task that configures Vert.x from VertxConfiguration with the NORMAL launch mode,
 * the shutdown context, an empty list and the worker executor.
 */
package io.quarkus.deployment.steps;

public class VertxCoreProcessor$build1776260624 implements io.quarkus.runtime.StartupTask {

	public VertxCoreProcessor$build1776260624() {
	}

	@Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
    	context.setCurrentBuildStepName("VertxCoreProcessor.build");
    	deploy_0(context, $quarkus$createArray());
	}

	/**
	 * The executor is the one ThreadPoolSetup.createExecutor stored under proxykey49, cast to
	 * ExecutorService; the shutdown context is kept under its interface's full name.
	 */
	public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
    	// The Vert.x supplier goes to "proxykey52", which the Vert.x, OIDC, RESTEasy and router steps read.
    	context.putValue("proxykey52",new io.quarkus.vertx.core.runtime.VertxCoreRecorder().configureVertx(io.quarkus.runtime.generated.Config.VertxConfiguration,io.quarkus.runtime.LaunchMode.valueOf("NORMAL"),(io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"),new java.util.ArrayList(),(java.util.concurrent.ExecutorService)context.getValue("proxykey49")));
	}

	public Object[] $quarkus$createArray()  {
    	return new Object[] {};
	}

}
