/*
 * Runtime init task that gives a ShutdownRecorder, built on the shutdown configuration, a
 * one-element list of shutdown listeners.
 */
package io.quarkus.deployment.steps;

public class ShutdownListenerBuildStep$setupShutdown1209845420 implements io.quarkus.runtime.StartupTask {

	public ShutdownListenerBuildStep$setupShutdown1209845420() {
	}

	@Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
    	context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
    	deploy_0(context, $quarkus$createArray());
	}

	public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
    	// The graceful shutdown filter that finalizeRouter stored is the one shutdown listener.
    	var listeners = new java.util.ArrayList(1);
    	// ApplicationImpl runs this task last, after finalizeRouter and openSocket, so the value
    	// under proxykey153 is there when it is read.
    	listeners.add(context.getValue("proxykey153"));
    	new io.quarkus.runtime.shutdown.ShutdownRecorder(io.quarkus.runtime.generated.Config.ShutdownConfig).setListeners(listeners);
	}

	public Object[] $quarkus$createArray()  {
    	return new Object[] {};
	}

}
