/*
 * Runtime init task that calls HibernateOrmRecorder.setupPersistenceProvider with the Hibernate
 * ORM runtime configuration and a new, empty HashMap.
 */
package io.quarkus.deployment.steps;

public class HibernateOrmProcessor$setupPersistenceProvider1531751146 implements io.quarkus.runtime.StartupTask {

	public HibernateOrmProcessor$setupPersistenceProvider1531751146() {
	}

	@Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
    	context.setCurrentBuildStepName("HibernateOrmProcessor.setupPersistenceProvider");
    	deploy_0(context, $quarkus$createArray());
	}

	public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
    	// ApplicationImpl runs this first among the runtime init tasks, well ahead of
    	// startPersistenceUnits.
    	new io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder().setupPersistenceProvider(io.quarkus.runtime.generated.Config.HibernateOrmRuntimeConfig,new java.util.HashMap());
	}

	public Object[] $quarkus$createArray()  {
    	return new Object[] {};
	}

}
