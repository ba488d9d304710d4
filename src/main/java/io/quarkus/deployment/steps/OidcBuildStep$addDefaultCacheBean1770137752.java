/*
 * Builds the OIDC token cache from the OIDC configuration and the supplier stored under
 * proxykey52, then stores the result under proxykey66. proxykey52 must already be in the startup
 * context when this task runs.
 */
package io.quarkus.deployment.steps;

public class OidcBuildStep$addDefaultCacheBean1770137752 implements io.quarkus.runtime.StartupTask {

	public OidcBuildStep$addDefaultCacheBean1770137752() {
	}

	@Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
    	context.setCurrentBuildStepName("OidcBuildStep.addDefaultCacheBean");
    	deploy_0(context, $quarkus$createArray());
	}

	public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
    	var r=new io.quarkus.oidc.runtime.OidcRecorder();

    	context.putValue("proxykey66",r.setupTokenCache(io.quarkus.runtime.generated.Config.OidcConfig,(java.util.function.Supplier)context.getValue("proxykey52")));
	}

	public Object[] $quarkus$createArray()  {
    	return new Object[] {};
	}

}
