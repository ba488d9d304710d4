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
    	var bean=new io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder();
    	var supplier = new io.quarkus.hibernate.orm.runtime.JPAConfigSupport();
    	var s=new java.util.HashSet();
    	// "<default>" is the only persistence unit name, matching the name used by the descriptor
    	// and the session suppliers.
    	s.add("<default>");
    	supplier.persistenceUnitNames=s;
    	context.putValue("proxykey79",bean.jpaConfigSupportSupplier(supplier));
	}

	public Object[] $quarkus$createArray()  {
    	return new Object[] {};
	}

}
