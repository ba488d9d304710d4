/*
 * Creates security checks for four interceptor classes, registers one check for each interceptor
 * method on a builder, and then finishes the builder. deploy_0 first makes two separate checks of
 * each kind (rolesAllowed, permitAll, authenticated and denyAll) and stores all eight under their
 * own context keys. It then stores the builder from newBuilder under another key. Each later block
 * reads the builder and one check back from the context and calls addMethod with the interceptor
 * class name, the method name and its parameter type names. create is called last, once all eight
 * methods are on the builder.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.security.runtime.SecurityCheckRecorder;
import io.quarkus.security.spi.runtime.SecurityCheck;

public class SecurityProcessor$gatherSecurityChecks364299317
        implements
        StartupTask {

    public SecurityProcessor$gatherSecurityChecks364299317() {
    }

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SecurityProcessor.gatherSecurityChecks");
        Object[] parameters;
        parameters = $quarkus$createArray();
        deploy_0(startupContext, parameters);
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        // One recorder instance makes all the checks and also drives the builder.
        SecurityCheckRecorder securityCheckRecorder = new SecurityCheckRecorder();
        Object runtimeValue_builder1;
        SecurityCheck metaAnnotationSecurityCheck2;
        // Each rolesAllowed call gets its own newly built one-element array, so the two checks do
        // not share an array.
        String[] roles = new String[1];
roles[0] = "";
        metaAnnotationSecurityCheck2 = securityCheckRecorder.rolesAllowed(roles);
        startupContext.putValue("proxykey100", metaAnnotationSecurityCheck2);
        SecurityCheck metaAnnotationSecurityCheck3;
        String[] roles1 = new String[1];
roles1[0] = "";
        metaAnnotationSecurityCheck3 = securityCheckRecorder.rolesAllowed(roles1);
        startupContext.putValue("proxykey101", metaAnnotationSecurityCheck3);
        // The two locals are reused for every kind of check. This works only because each check
        // goes into the context right after it is made, and the addMethod calls read checks back
        // from the context, not from these locals.
        metaAnnotationSecurityCheck2 = securityCheckRecorder.permitAll();
        startupContext.putValue("proxykey102", metaAnnotationSecurityCheck2);
        metaAnnotationSecurityCheck3 = securityCheckRecorder.permitAll();
        startupContext.putValue("proxykey103", metaAnnotationSecurityCheck3);
        metaAnnotationSecurityCheck2 = securityCheckRecorder.authenticated();
        startupContext.putValue("proxykey104", metaAnnotationSecurityCheck2);
        metaAnnotationSecurityCheck3 = securityCheckRecorder.authenticated();
        startupContext.putValue("proxykey105", metaAnnotationSecurityCheck3);
        metaAnnotationSecurityCheck2 = securityCheckRecorder.denyAll();
        startupContext.putValue("proxykey106", metaAnnotationSecurityCheck2);
        metaAnnotationSecurityCheck3 = securityCheckRecorder.denyAll();
        startupContext.putValue("proxykey107", metaAnnotationSecurityCheck3);
        // The builder is declared as Object and cast to RuntimeValue where it is used. It is
        // stored under proxykey109 and read again before every addMethod and before create, so all
        // of them act on the same builder.
        runtimeValue_builder1 = securityCheckRecorder.newBuilder();
        startupContext.putValue("proxykey109", runtimeValue_builder1);
        // Build action: ADD_METHOD_ACTION
        String[] postTargetMethodInitParamTypes;
// A zero-length parameter type list together with the name "<init>" (the JVM name for
// constructors) identifies the no-argument constructor.
postTargetMethodInitParamTypes = new String[0];
        Object o_runtimeValue_builder1 = startupContext.getValue("proxykey109");
        Object o_permitAll2 = startupContext.getValue("proxykey102");
        // In each pair of checks, the first (here proxykey102) goes to the constructor and the
        // second (proxykey103) goes to intercept. The same pattern holds for 100/101, 104/105 and
        // 106/107.
        securityCheckRecorder.addMethod(((RuntimeValue) o_runtimeValue_builder1), "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "<init>", postTargetMethodInitParamTypes, ((SecurityCheck) o_permitAll2));
        // Build action: ADD_METHOD_ACTION
String[] postTargetMethodInitParamTypes1;
postTargetMethodInitParamTypes1 = new String[1];
// intercept is matched by its single parameter type, given as a fully qualified name.
postTargetMethodInitParamTypes1[0] = "javax.interceptor.InvocationContext";
        o_runtimeValue_builder1 = startupContext.getValue("proxykey109");
        o_permitAll2 = startupContext.getValue("proxykey103");
        securityCheckRecorder.addMethod(((RuntimeValue) o_runtimeValue_builder1), "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "intercept", postTargetMethodInitParamTypes1, ((SecurityCheck) o_permitAll2));
        // Build action: ADD_METHOD_ACTION
String[] postTargetMethodInitParamTypes2;
postTargetMethodInitParamTypes2 = new String[0];
        o_runtimeValue_builder1 = startupContext.getValue("proxykey109");
        Object o_rolesAllowed3 = startupContext.getValue("proxykey100");
        securityCheckRecorder.addMethod(((RuntimeValue) o_runtimeValue_builder1), "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "<init>", postTargetMethodInitParamTypes2, ((SecurityCheck) o_rolesAllowed3));
        // Build action: ADD_METHOD_ACTION
String[] postTargetMethodInitParamTypes3;
postTargetMethodInitParamTypes3 = new String[1];
postTargetMethodInitParamTypes3[0] = "javax.interceptor.InvocationContext";
        o_runtimeValue_builder1 = startupContext.getValue("proxykey109");
        o_rolesAllowed3 = startupContext.getValue("proxykey101");
        securityCheckRecorder.addMethod(((RuntimeValue) o_runtimeValue_builder1), "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "intercept", postTargetMethodInitParamTypes3, ((SecurityCheck) o_rolesAllowed3));
        // Build action: ADD_METHOD_ACTION
String[] postTargetMethodInitParamTypes4;
postTargetMethodInitParamTypes4 = new String[0];
        o_runtimeValue_builder1 = startupContext.getValue("proxykey109");
        Object o_authenticated4 = startupContext.getValue("proxykey104");
        securityCheckRecorder.addMethod(((RuntimeValue) o_runtimeValue_builder1), "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "<init>", postTargetMethodInitParamTypes4, ((SecurityCheck) o_authenticated4));
        // Build action: ADD_METHOD_ACTION
String[] postTargetMethodInitParamTypes5;
postTargetMethodInitParamTypes5 = new String[1];
postTargetMethodInitParamTypes5[0] = "javax.interceptor.InvocationContext";
        o_runtimeValue_builder1 = startupContext.getValue("proxykey109");
        o_authenticated4 = startupContext.getValue("proxykey105");
        securityCheckRecorder.addMethod(((RuntimeValue) o_runtimeValue_builder1), "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "intercept", postTargetMethodInitParamTypes5, ((SecurityCheck) o_authenticated4));
        // Build action: ADD_METHOD_ACTION
String[] postTargetMethodInitParamTypes6;
postTargetMethodInitParamTypes6 = new String[0];
        o_runtimeValue_builder1 = startupContext.getValue("proxykey109");
        Object o_denyAll5 = startupContext.getValue("proxykey106");
        securityCheckRecorder.addMethod(((RuntimeValue) o_runtimeValue_builder1), "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "<init>", postTargetMethodInitParamTypes6, ((SecurityCheck) o_denyAll5));
        // Build action: ADD_METHOD_ACTION
String[] postTargetMethodInitParamTypes7;
postTargetMethodInitParamTypes7 = new String[1];
postTargetMethodInitParamTypes7[0] = "javax.interceptor.InvocationContext";
        o_runtimeValue_builder1 = startupContext.getValue("proxykey109");
        o_denyAll5 = startupContext.getValue("proxykey107");
        securityCheckRecorder.addMethod(((RuntimeValue) o_runtimeValue_builder1), "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "intercept", postTargetMethodInitParamTypes7, ((SecurityCheck) o_denyAll5));
        // Build action: CREATE
        securityCheckRecorder.create(((RuntimeValue) startupContext.getValue("proxykey109")));

    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
