/*
 * Static init task that registers, through ArcRecorder.initStaticSupplierBeans, suppliers for the
 * data source, health, JPA and Hibernate session values that earlier static tasks stored.
 */
package io.quarkus.deployment.steps;

public class SyntheticBeansProcessor$initStatic1190120725 implements io.quarkus.runtime.StartupTask {

	public SyntheticBeansProcessor$initStatic1190120725() {
	}

	@Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
    	context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
    	deploy_0(context, $quarkus$createArray());
	}

	public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
    	var r=new io.quarkus.arc.runtime.ArcRecorder();
    	// The suppliers that static init stored, under the bean names that io.quarkus.runner.Beans reads;
    	// the health support is a RuntimeValue.
    	var beans = new java.util.HashMap();
    	beans.put("DataSourcesHealthSupport",r.createSupplier((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey16")));
    	beans.put("DataSourceSupport",context.getValue("proxykey70"));
    	beans.put("JPAConfigSupport",context.getValue("proxykey79"));
    	beans.put("SessionFactory",context.getValue("proxykey81"));
    	beans.put("Session",context.getValue("proxykey82"));
    	// Each key must equal the id that Beans passes to synthetic, since Beans looks the
    	// supplier up by that string, for example Session for the bean typed Session and
    	// EntityManager.
    	r.initStaticSupplierBeans(beans);
	}

	public Object[] $quarkus$createArray()  {
    	return new Object[] {};
	}

}
