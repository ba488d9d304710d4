/*
 * Runtime init task that sets up logging through a LoggingSetupRecorder built on the console
 * runtime configuration, passing both log configurations, three empty lists and an empty optional
 * value.
 */
package io.quarkus.deployment.steps;

public class LoggingResourceProcessor$setupLoggingRuntimeInit1298511324 implements io.quarkus.runtime.StartupTask {

	public LoggingResourceProcessor$setupLoggingRuntimeInit1298511324() {
	}

	@Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
    	context.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
    	deploy_0(context, $quarkus$createArray());
	}

	public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
    	// One RuntimeValue holding Optional.empty() serves both optional arguments of
    	// initializeLogging, the fourth and the eighth.
    	var none=new io.quarkus.runtime.RuntimeValue(java.util.Optional.empty());
    	var r=new io.quarkus.runtime.logging.LoggingSetupRecorder(new io.quarkus.runtime.RuntimeValue(io.quarkus.runtime.generated.Config.ConsoleRuntimeConfig));
    	// The false flag and the NORMAL launch mode are fixed here, and valueOf needs the exact
    	// constant name.
    	r.initializeLogging(io.quarkus.runtime.generated.Config.LogConfig,io.quarkus.runtime.generated.Config.LogBuildTimeConfig,false,none,new java.util.ArrayList(),new java.util.ArrayList(),new java.util.ArrayList(),none,io.quarkus.runtime.LaunchMode.valueOf("NORMAL"));
	}

	public Object[] $quarkus$createArray()  {
    	return new Object[] {};
	}

}
