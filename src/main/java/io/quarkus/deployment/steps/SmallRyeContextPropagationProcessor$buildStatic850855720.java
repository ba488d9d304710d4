/*
 * Static init task, the first in ApplicationImpl's list, that finds thread context providers and
 * context manager extensions with ServiceLoader and passes both lists to configureStaticInit.
 */
package io.quarkus.deployment.steps;

public class SmallRyeContextPropagationProcessor$buildStatic850855720 implements io.quarkus.runtime.StartupTask {

	public SmallRyeContextPropagationProcessor$buildStatic850855720() {
	}

	@Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
    	context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.buildStatic");
    	deploy_0(context, $quarkus$createArray());
	}

	public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
    	// The providers and extensions that the class path declares as services.
    	var providers = new java.util.ArrayList();
    	// ServiceLoader.load uses the thread context class loader and creates each service as
    	// forEach reaches it; a bad service entry throws ServiceConfigurationError and ends the
    	// start, and finding none leaves the list empty.
    	java.util.ServiceLoader.load(org.eclipse.microprofile.context.spi.ThreadContextProvider.class).forEach(providers::add);
    	var extensions = new java.util.ArrayList();
    	java.util.ServiceLoader.load(org.eclipse.microprofile.context.spi.ContextManagerExtension.class).forEach(extensions::add);
    	new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder().configureStaticInit(providers,extensions);
	}

	public Object[] $quarkus$createArray()  {
    	return new Object[] {};
	}

}
