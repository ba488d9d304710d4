/*
 * Static init task that passes the detector stored under proxykey7, in a one-element list, to
 * BlockingOperationRecorder.control.
 */
package io.quarkus.deployment.steps;

public class BlockingOperationControlBuildStep$blockingOP558072755 implements io.quarkus.runtime.StartupTask {

	public BlockingOperationControlBuildStep$blockingOP558072755() {
	}

	@Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
    	// The step name is set on the context before the work runs, and the argument array from
    	// $quarkus$createArray is empty.
    	context.setCurrentBuildStepName("BlockingOperationControlBuildStep.blockingOP");
    	deploy_0(context, $quarkus$createArray());
	}

	public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
    	var detectors = new java.util.ArrayList(1);
    	detectors.add(context.getValue("proxykey7"));
    	new io.quarkus.runtime.BlockingOperationRecorder().control(detectors);
	}

	public Object[] $quarkus$createArray()  {
    	return new Object[] {};
	}

}
