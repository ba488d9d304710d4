/*
 * Starts the persistence units through the Hibernate ORM recorder, using the bean container that
 * the ArC resources task stores under proxykey139. That task must therefore run before this one.
 */
package io.quarkus.deployment.steps;

public class HibernateOrmProcessor$startPersistenceUnits1868654632 implements io.quarkus.runtime.StartupTask {

	public HibernateOrmProcessor$startPersistenceUnits1868654632() {
	}

	@Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
    	context.setCurrentBuildStepName("HibernateOrmProcessor.startPersistenceUnits");
    	deploy_0(context, $quarkus$createArray());
	}

	public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
    	new io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder().startAllPersistenceUnits((io.quarkus.arc.runtime.BeanContainer)context.getValue("proxykey139"));
	}

	public Object[] $quarkus$createArray()  {
    	return new Object[] {};
	}

}
