/*
 * Sets up the Bean Validation factory for a fixed set of explainability API classes and two
 * constraint annotations. Each class is loaded by name through the thread context class loader,
 * and the constraint names are collected into a second set. Both sets go to
 * initializeValidatorFactory together with the shutdown context and the build-time locale and
 * validator configuration. The result is stored under proxykey97, which the ArC resources task
 * reads as a listener, so this task must run before it.
 */
package io.quarkus.deployment.steps;

public class HibernateValidatorProcessor$build539888978 implements io.quarkus.runtime.StartupTask {

	public HibernateValidatorProcessor$build539888978() {
	}

	@Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
    	context.setCurrentBuildStepName("HibernateValidatorProcessor.build");
    	deploy_0(context, $quarkus$createArray());
	}

	public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
    	// Class.forName throws the checked ClassNotFoundException, and the catch passes it on
    	// unchanged through rethrow$, so one class that cannot be loaded stops the whole task.
    	try {
	    	var r=new io.quarkus.hibernate.validator.runtime.HibernateValidatorRecorder();
	    	// In a HashSet the order of addition does not matter, and a class added twice counts
	    	// once.
	    	var validatedClasses = new java.util.HashSet();

	    	// Passing true initializes each class, so its static initializers run here, and
	    	// loading goes through the context class loader rather than this class's own loader.
	    	validatedClasses.add(java.lang.Class.forName("org.kie.kogito.explainability.api.CounterfactualExplainabilityResult",true,Thread.currentThread().getContextClassLoader()));

	    	validatedClasses.add(java.lang.Class.forName("org.kie.kogito.explainability.api.BaseExplainabilityRequest",true,Thread.currentThread().getContextClassLoader()));

	    	validatedClasses.add(java.lang.Class.forName("org.kie.kogito.explainability.api.CounterfactualExplainabilityRequest",true,Thread.currentThread().getContextClassLoader()));

	    	validatedClasses.add(java.lang.Class.forName("org.kie.kogito.explainability.api.CounterfactualDomainCategorical",true,Thread.currentThread().getContextClassLoader()));

	    	validatedClasses.add(java.lang.Class.forName("org.kie.kogito.explainability.api.ModelIdentifier",true,Thread.currentThread().getContextClassLoader()));

	    	validatedClasses.add(java.lang.Class.forName("org.kie.kogito.explainability.api.LIMEExplainabilityResult",true,Thread.currentThread().getContextClassLoader()));

	    	validatedClasses.add(java.lang.Class.forName("org.kie.kogito.explainability.api.LIMEExplainabilityRequest",true,Thread.currentThread().getContextClassLoader()));

	    	validatedClasses.add(java.lang.Class.forName("org.kie.kogito.explainability.api.CounterfactualDomainRange",true,Thread.currentThread().getContextClassLoader()));

	    	validatedClasses.add(java.lang.Class.forName("org.kie.kogito.explainability.api.BaseExplainabilityResult",true,Thread.currentThread().getContextClassLoader()));

	    	// Constraint annotations are passed by name, not as loaded classes.
	    	var constraints = new java.util.HashSet();

	    	constraints.add("javax.validation.constraints.NotBlank");

	    	constraints.add("javax.validation.constraints.NotNull");
	    	// The shutdown context is read from the startup context under its own class name.
	    	context.putValue("proxykey97",r.initializeValidatorFactory(validatedClasses,constraints,false,true,(io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"),io.quarkus.runtime.generated.Config.LocalesBuildTimeConfig,io.quarkus.runtime.generated.Config.HibernateValidatorBuildTimeConfig));
    	} catch (Throwable t) {
    		throw rethrow$(t);
    	}
	}

	public Object[] $quarkus$createArray()  {
    	return new Object[] {};
	}

	// Rethrows any throwable, checked ones included, without declaring it
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    	throw (T) thrown;
	}

}
