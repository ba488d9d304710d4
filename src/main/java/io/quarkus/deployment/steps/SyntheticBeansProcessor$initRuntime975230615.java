/*
 * Runtime init task that maps bean ids to the values earlier runtime tasks stored and registers
 * the map with ArcRecorder.initRuntimeSupplierBeans; the ids are the ones Beans.synthetic reads,
 * such as ManagedExecutor and Vertx.
 */
package io.quarkus.deployment.steps;

public class SyntheticBeansProcessor$initRuntime975230615 implements io.quarkus.runtime.StartupTask {

	public SyntheticBeansProcessor$initRuntime975230615() {
	}

	@Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
    	context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
    	deploy_0(context, $quarkus$createArray());
	}

	public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
    	var r=new io.quarkus.arc.runtime.ArcRecorder();
    	// The suppliers that runtime init stored; the started Vert.x is a RuntimeValue.
    	var beans = new java.util.HashMap();
    	beans.put("ManagedExecutor",context.getValue("proxykey59"));
    	beans.put("AgroalDataSource",context.getValue("proxykey63"));
    	beans.put("TokenCache",context.getValue("proxykey66"));
    	beans.put("TenantConfigBean",context.getValue("proxykey68"));
    	beans.put("AutoSecurityFilter",context.getValue("proxykey84"));
    	// The value under proxykey114 is a RuntimeValue rather than a supplier, so createSupplier
    	// wraps it; any other type fails the cast with ClassCastException.
    	beans.put("Vertx",r.createSupplier((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey114")));
    	r.initRuntimeSupplierBeans(beans);
	}

	public Object[] $quarkus$createArray()  {
    	return new Object[] {};
	}

}
