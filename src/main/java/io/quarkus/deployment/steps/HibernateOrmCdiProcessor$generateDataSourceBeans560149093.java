/*
 * Stores two suppliers for the default persistence unit in the startup context: the session
 * factory supplier under proxykey81 and the session supplier under proxykey82.
 */
package io.quarkus.deployment.steps;

public class HibernateOrmCdiProcessor$generateDataSourceBeans560149093 implements io.quarkus.runtime.StartupTask {

	public HibernateOrmCdiProcessor$generateDataSourceBeans560149093() {
	}

	@Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
    	context.setCurrentBuildStepName("HibernateOrmCdiProcessor.generateDataSourceBeans");
    	deploy_0(context, $quarkus$createArray());
	}

	public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
    	var r=new io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder();

    	// Both suppliers come from the same recorder instance and use the unit name "<default>",
    	// the same name the unit definition uses.
    	context.putValue("proxykey81",r.sessionFactorySupplier("<default>"));

    	context.putValue("proxykey82",r.sessionSupplier("<default>"));
	}

	public Object[] $quarkus$createArray()  {
    	return new Object[] {};
	}

}
