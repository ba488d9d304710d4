/*
 * Runtime init task that computes the number of Vert.x event loop threads from VertxConfiguration
 * and stores it in the startup context.
 */
package io.quarkus.deployment.steps;

public class VertxCoreProcessor$eventLoopCount1012482323 implements io.quarkus.runtime.StartupTask {

	public VertxCoreProcessor$eventLoopCount1012482323() {
	}

	@Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
    	context.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
    	deploy_0(context, $quarkus$createArray());
	}

	/**
	 * It is second among the runtime tasks, well before openSocket reads the count.
	 */
	public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
    	// The event loop count goes to "proxykey34", which openSocket reads.
    	context.putValue("proxykey34",new io.quarkus.vertx.core.runtime.VertxCoreRecorder().calculateEventLoopThreads(io.quarkus.runtime.generated.Config.VertxConfiguration));
	}

	public Object[] $quarkus$createArray()  {
    	return new Object[] {};
	}

}
