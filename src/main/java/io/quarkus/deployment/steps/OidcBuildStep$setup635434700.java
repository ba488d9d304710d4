/*
 * Sets up OIDC from the OIDC configuration, the supplier under proxykey52 and the TLS
 * configuration, and stores the recorder's result under proxykey68. Like the token cache task, it
 * needs proxykey52 in the startup context beforehand.
 */
package io.quarkus.deployment.steps;

public class OidcBuildStep$setup635434700 implements io.quarkus.runtime.StartupTask {

	public OidcBuildStep$setup635434700() {
	}

	@Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
    	context.setCurrentBuildStepName("OidcBuildStep.setup");
    	deploy_0(context, $quarkus$createArray());
	}

	public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
    	var r=new io.quarkus.oidc.runtime.OidcRecorder();

    	context.putValue("proxykey68",r.setup(io.quarkus.runtime.generated.Config.OidcConfig,(java.util.function.Supplier)context.getValue("proxykey52"),io.quarkus.runtime.generated.Config.TlsConfig));
	}

	public Object[] $quarkus$createArray()  {
    	return new Object[] {};
	}

}
