/*
 * Registers the Agroal data source supplier for the default data source as a startup task. The
 * supplier is built from the runtime data source configuration and stored in the startup context
 * under proxykey63, where later tasks can read it.
 */
package io.quarkus.deployment.steps;

public class AgroalProcessor$generateDataSourceBeans109901991 implements io.quarkus.runtime.StartupTask {

	public AgroalProcessor$generateDataSourceBeans109901991() {
	}

	@Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
    	context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceBeans");
    	deploy_0(context, $quarkus$createArray());
	}

	public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
    	context.putValue("proxykey63", new io.quarkus.agroal.runtime.AgroalRecorder().agroalDataSourceSupplier("<default>", io.quarkus.runtime.generated.Config.DataSourcesRuntimeConfig));
	}

	public Object[] $quarkus$createArray()  {
    	return new Object[] {};
	}

}
