/*
 * Builds a DataSourceSupport description with a single entry for the default PostgreSQL data
 * source, then stores the recorder's supplier for it under proxykey70 in the startup context.
 */
package io.quarkus.deployment.steps;

public class AgroalProcessor$generateDataSourceSupportBean1786202856 implements io.quarkus.runtime.StartupTask {

	public AgroalProcessor$generateDataSourceSupportBean1786202856() {
	}

	@Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
    	context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceSupportBean");
    	deploy_0(context, $quarkus$createArray());
	}

	public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
    	var r=new io.quarkus.agroal.runtime.AgroalRecorder();
    	var bean=new io.quarkus.agroal.runtime.DataSourceSupport();
    	bean.disableSslSupport=false;
    	bean.mpMetricsPresent=false;
    	// Entries are keyed by data source name, and that key matches entry1.dataSourceName, here
    	// "<default>".
    	bean.entries=new java.util.HashMap();

    	var entry1=new io.quarkus.agroal.runtime.DataSourceSupport.Entry();
    	entry1.dataSourceName="<default>";
    	entry1.resolvedDbKind="postgresql";
    	entry1.resolvedDriverClass="org.postgresql.Driver";
    	// isDefault marks this as the unnamed data source, which is the only entry in the map.
    	entry1.isDefault=true;
    	bean.entries.put("<default>",entry1);
    	context.putValue("proxykey70",r.dataSourceSupportSupplier(bean));
	}

	public Object[] $quarkus$createArray()  {
    	return new Object[] {};
	}

}
