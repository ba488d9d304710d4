/*
 * Static init task that stores the I/O thread detector made by VertxCoreRecorder.detector in the
 * startup context.
 */
package io.quarkus.deployment.steps;

public class VertxCoreProcessor$ioThreadDetector1463825589 implements io.quarkus.runtime.StartupTask {

	public VertxCoreProcessor$ioThreadDetector1463825589() {
	}

	@Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
    	context.setCurrentBuildStepName("VertxCoreProcessor.ioThreadDetector");
    	deploy_0(context, $quarkus$createArray());
	}

	/**
	 * ApplicationImpl places this directly before BlockingOperationControlBuildStep so the value
	 * exists when that step runs.
	 */
	public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
    	// The detector goes to "proxykey7", which the blocking operation step reads.
    	context.putValue("proxykey7",new io.quarkus.vertx.core.runtime.VertxCoreRecorder().detector());
	}

	public Object[] $quarkus$createArray()  {
    	return new Object[] {};
	}

}
