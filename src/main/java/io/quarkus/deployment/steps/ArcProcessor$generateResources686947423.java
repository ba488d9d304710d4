/*
 * Creates the ArC container and then initializes the bean container with listeners that earlier
 * startup tasks produced. The container is stored under proxykey137 and read back at once. The
 * bean container goes under proxykey139, which the persistence-unit start task reads. This task
 * must therefore run after the tasks that store proxykey27, proxykey97 and proxykey133, and before
 * that start task.
 */
package io.quarkus.deployment.steps;

public class ArcProcessor$generateResources686947423 implements io.quarkus.runtime.StartupTask {

	public ArcProcessor$generateResources686947423() {
	}

	@Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
    	context.setCurrentBuildStepName("ArcProcessor.generateResources");
    	deploy_0(context, $quarkus$createArray());
	}

	public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
    	// deploy_0 declares no exceptions, so every throwable, checked or not, is passed on
    	// unchanged through rethrow$.
    	try {
	    	var r=new io.quarkus.arc.runtime.ArcRecorder();
	    	context.putValue("proxykey137",r.getContainer((io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext")));
	    	var listeners = new java.util.ArrayList(3);
	    	listeners.add(context.getValue("proxykey27"));
	    	listeners.add(context.getValue("proxykey97"));
	    	listeners.add(context.getValue("proxykey133"));
			context.putValue("proxykey139", r.initBeanContainer((io.quarkus.arc.ArcContainer)context.getValue("proxykey137"),listeners));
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
