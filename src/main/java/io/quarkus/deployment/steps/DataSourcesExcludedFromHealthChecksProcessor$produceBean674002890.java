/*
 * Builds the data source health-check support from the build-time data source configuration and
 * stores the recorder's result under proxykey16 in the startup context. It reads nothing from the
 * context, so it needs no other task to run first.
 */
package io.quarkus.deployment.steps;

public class DataSourcesExcludedFromHealthChecksProcessor$produceBean674002890 implements io.quarkus.runtime.StartupTask {

	public DataSourcesExcludedFromHealthChecksProcessor$produceBean674002890() {
	}

	@Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
    	context.setCurrentBuildStepName("DataSourcesExcludedFromHealthChecksProcessor.produceBean");
    	deploy_0(context, $quarkus$createArray());
	}

	public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
    	context.putValue("proxykey16", new io.quarkus.datasource.runtime.DataSourcesHealthSupportRecorder().configureDataSourcesHealthSupport(io.quarkus.runtime.generated.Config.DataSourcesBuildTimeConfig));
	}

	public Object[] $quarkus$createArray()  {
    	return new Object[] {};
	}

}
