/*
 * Sets up HTTP authentication and permission checking from the build-time HTTP configuration. The
 * authentication mechanism handler goes under proxykey20 and the permission check handler under
 * proxykey25. initPermissions receives the config and three named policies, and its result goes
 * under proxykey27, which the ArC resources task reads as a listener.
 */
package io.quarkus.deployment.steps;

public class HttpSecurityProcessor$setupAuthenticationMechanisms1840628556 implements io.quarkus.runtime.StartupTask {

	public HttpSecurityProcessor$setupAuthenticationMechanisms1840628556() {
	}

	@Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
    	context.setCurrentBuildStepName("HttpSecurityProcessor.setupAuthenticationMechanisms");
    	deploy_0(context, $quarkus$createArray());
	}

	public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
    	var __config=io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
    	// A new RuntimeValue is handed to the recorder together with the config.
    	var rt=new io.quarkus.runtime.RuntimeValue();
    	var r=new io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder(rt,__config);

    	context.putValue("proxykey20",r.authenticationMechanismHandler(true));
    	context.putValue("proxykey25",r.permissionCheckHandler());
    	// Each policy name maps to a supplier holding one fixed policy instance: authenticated,
    	// deny or permit.
    	var policies = new java.util.HashMap();
    	var supplier1 = new io.quarkus.vertx.http.runtime.security.SupplierImpl();
    	supplier1.setValue(new io.quarkus.vertx.http.runtime.security.AuthenticatedHttpSecurityPolicy());
    	policies.put("authenticated",supplier1);
    	var supplier2 = new io.quarkus.vertx.http.runtime.security.SupplierImpl();
    	supplier2.setValue(new io.quarkus.vertx.http.runtime.security.DenySecurityPolicy());
    	policies.put("deny",supplier2);
    	var supplier3 = new io.quarkus.vertx.http.runtime.security.SupplierImpl();
    	supplier3.setValue(new io.quarkus.vertx.http.runtime.security.PermitSecurityPolicy());
    	policies.put("permit",supplier3);
    	context.putValue("proxykey27",r.initPermissions(__config,policies));
	}

	public Object[] $quarkus$createArray()  {
    	return new Object[] {};
	}

}
