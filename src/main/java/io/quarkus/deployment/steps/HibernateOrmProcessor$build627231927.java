/*
 * Records the set of persistence unit names, here only "<default>", in a JPAConfigSupport and
 * stores the recorder's supplier for it under proxykey79 in the startup context.
 */
package io.quarkus.deployment.steps;

public class HibernateOrmProcessor$build627231927 implements io.quarkus.runtime.StartupTask {

	public HibernateOrmProcessor$build627231927() {
	}

	@Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
    	context.setCurrentBuildStepName("HibernateOrmProcessor.build");
    	deploy_0(context, $quarkus$createArray());
	}

	public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
    	var r=new io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder();
    	var support = new io.quarkus.hibernate.orm.runtime.JPAConfigSupport();
    	// A HashSet keeps each unit name once and does not keep insertion order.
    	var names=new java.util.HashSet();
    	names.add("<default>");
    	support.persistenceUnitNames=names;
    	context.putValue("proxykey79",r.jpaConfigSupportSupplier(support));
	}

	public Object[] $quarkus$createArray()  {
    	return new Object[] {};
	}

}
