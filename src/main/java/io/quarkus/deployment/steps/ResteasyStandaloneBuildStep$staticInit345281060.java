/*
 * Fills in a RESTEasy deployment description during static init and hands it to the recorder.
 * Every collection setter gets a fresh empty list or map, with two exceptions: the scanned
 * resource classes and the provider classes, which are filled with fully qualified class names as
 * strings. deploy_0 then calls staticInit with the deployment and the path "/". Apart from the
 * step name, nothing is read from or written to the StartupContext, so this task does not depend
 * on values stored by other tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.resteasy.server.common.runtime.QuarkusResteasyDeployment;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

import org.jboss.resteasy.spi.ResteasyDeployment;

public class ResteasyStandaloneBuildStep$staticInit345281060
        implements
        StartupTask {

    public ResteasyStandaloneBuildStep$staticInit345281060() {
    }

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ResteasyStandaloneBuildStep.staticInit");
        Object[] parameters;
        parameters = $quarkus$createArray();
        deploy_0(startupContext, parameters);
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        // The boot task wraps the HTTP configuration, but here the recorder gets a RuntimeValue
        // built with no value.
        RuntimeValue runtimeValue = new RuntimeValue();
        ResteasyStandaloneRecorder resteasyStandaloneRecorder = new ResteasyStandaloneRecorder(runtimeValue);
        QuarkusResteasyDeployment quarkusResteasyDeployment = new QuarkusResteasyDeployment();
        quarkusResteasyDeployment.setLanguageExtensions(new HashMap());
        quarkusResteasyDeployment.setConstructedDefaultContextObjects(new HashMap());
        quarkusResteasyDeployment.setResourceClasses(new ArrayList());
        quarkusResteasyDeployment.setWiderRequestMatching(false);
        quarkusResteasyDeployment.setDefaultContextObjects(new HashMap());
        quarkusResteasyDeployment.setDeploymentSensitiveFactoryEnabled(false);
        // Built-in provider registration is turned off, so the providers used are the explicit
        // name list set further down.
        quarkusResteasyDeployment.setRegisterBuiltin(false);
        quarkusResteasyDeployment.setResourceFactories(new ArrayList());
        quarkusResteasyDeployment.setUseContainerFormParams(false);
        quarkusResteasyDeployment.setActualResourceClasses(new ArrayList());
        quarkusResteasyDeployment.setJndiResources(new ArrayList());
        // The initial capacity of 3 matches the three resource class names added below. They are
        // stored as names, not Class objects.
        ArrayList arrayList_scannedResourceClasses = new ArrayList(3);
arrayList_scannedResourceClasses.add("org.kie.kogito.trusty.service.common.api.ExecutionsApiV1");
        arrayList_scannedResourceClasses.add("org.kie.kogito.trusty.service.common.api.ExplainabilityApiV1");
        arrayList_scannedResourceClasses.add("org.kie.kogito.trusty.service.common.api.DecisionsApiV1");
quarkusResteasyDeployment.setScannedResourceClasses(arrayList_scannedResourceClasses);
        // The async job service settings (100 results, 100 threads, base path and the max wait
        // further down) are all filled in, although setAsyncJobServiceEnabled(false) below
        // switches the service off.
        quarkusResteasyDeployment.setAsyncJobServiceMaxJobResults(100);
        quarkusResteasyDeployment.setAsyncJobServiceThreadPoolSize(100);
        quarkusResteasyDeployment.setScannedResourceClassesWithBuilder(new HashMap());
        quarkusResteasyDeployment.setAsyncJobServiceBasePath("/asynch/jobs");
        quarkusResteasyDeployment.setAsyncJobServiceEnabled(false);
        // Asks RESTEasy to add a charset to text content types that lack one.
        quarkusResteasyDeployment.setAddCharset(true);
        // The capacity of 34 equals the number of provider names added next, so the list never
        // needs to grow.
        ArrayList arrayList = new ArrayList(34);
arrayList.add("io.quarkus.hibernate.validator.runtime.jaxrs.ResteasyViolationExceptionMapper");
        arrayList.add("io.quarkus.resteasy.common.runtime.jackson.QuarkusObjectMapperContextResolver");
        arrayList.add("io.quarkus.resteasy.runtime.vertx.JsonObjectWriter");
        arrayList.add("org.jboss.resteasy.plugins.providers.ReactiveStreamProvider");
        arrayList.add("org.jboss.resteasy.plugins.interceptors.CacheControlFeature");
arrayList.add("org.jboss.resteasy.plugins.interceptors.ServerContentEncodingAnnotationFeature");
        arrayList.add("org.jboss.resteasy.plugins.providers.CompletionStageProvider");
arrayList.add("org.jboss.resteasy.plugins.interceptors.ClientContentEncodingAnnotationFeature");
        arrayList.add("io.quarkus.resteasy.runtime.AuthenticationCompletionExceptionMapper");
        arrayList.add("org.jboss.resteasy.plugins.providers.jackson.ResteasyJackson2Provider");
arrayList.add("org.jboss.resteasy.plugins.providers.jackson.UnrecognizedPropertyExceptionHandler");
        arrayList.add("io.quarkus.resteasy.common.runtime.jackson.QuarkusJacksonSerializer");
        arrayList.add("io.quarkus.resteasy.runtime.vertx.JsonArrayReader");
        arrayList.add("io.quarkus.resteasy.runtime.vertx.JsonObjectReader");
        arrayList.add("org.jboss.resteasy.plugins.providers.FileProvider");
arrayList.add("io.quarkus.resteasy.runtime.ForbiddenExceptionMapper");
        arrayList.add("io.quarkus.resteasy.runtime.CompositeExceptionMapper");
arrayList.add("org.jboss.resteasy.plugins.interceptors.MessageSanitizerContainerResponseFilter");
arrayList.add("org.jboss.resteasy.plugins.providers.jackson.PatchMethodFilter");
        arrayList.add("io.quarkus.resteasy.runtime.AuthenticationRedirectExceptionMapper");
arrayList.add("org.jboss.resteasy.plugins.providers.MultiValuedParamConverterProvider");
        arrayList.add("org.jboss.resteasy.plugins.providers.ByteArrayProvider");
        arrayList.add("io.quarkus.resteasy.runtime.SecurityContextFilter");
        arrayList.add("org.jboss.resteasy.plugins.providers.StringTextStar");
arrayList.add("io.quarkus.resteasy.runtime.UnauthorizedExceptionMapper");
        arrayList.add("io.quarkus.resteasy.runtime.vertx.JsonArrayWriter");
arrayList.add("io.quarkus.resteasy.runtime.AuthenticationFailedExceptionMapper");
        arrayList.add("org.jboss.resteasy.plugins.providers.StreamingOutputProvider");
        arrayList.add("org.jboss.resteasy.plugins.providers.ReaderProvider");
        arrayList.add("org.jboss.resteasy.plugins.providers.sse.SseEventSinkInterceptor");
        arrayList.add("org.jboss.resteasy.plugins.providers.DataSourceProvider");
        arrayList.add("org.jboss.resteasy.plugins.providers.AsyncStreamingOutputProvider");
        arrayList.add("org.jboss.resteasy.plugins.providers.FileRangeWriter");
        arrayList.add("org.jboss.resteasy.plugins.providers.InputStreamProvider");
quarkusResteasyDeployment.setProviderClasses(arrayList);
        // The injector factory is also given as a class name string.
        quarkusResteasyDeployment.setInjectorFactoryClass("io.quarkus.resteasy.common.runtime.QuarkusInjectorFactory");
        quarkusResteasyDeployment.setResources(new ArrayList());
        quarkusResteasyDeployment.setAsyncJobServiceMaxWait(300000L);
        quarkusResteasyDeployment.setMediaTypeMappings(new HashMap());
        quarkusResteasyDeployment.setJndiComponentResources(new ArrayList());
        quarkusResteasyDeployment.setUnwrappedExceptions(new ArrayList());
        quarkusResteasyDeployment.setActualProviderClasses(new ArrayList());
        quarkusResteasyDeployment.setScannedProviderClasses(new ArrayList());
        quarkusResteasyDeployment.setScannedJndiComponentResources(new ArrayList());
        quarkusResteasyDeployment.setSecurityEnabled(false);
        quarkusResteasyDeployment.setProperties(new TreeMap());
quarkusResteasyDeployment.setProviders(new ArrayList());
        // The Quarkus deployment is cast to the RESTEasy SPI type that staticInit takes, with "/"
        // as the root path.
        resteasyStandaloneRecorder.staticInit(((ResteasyDeployment) quarkusResteasyDeployment), "/");

    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
