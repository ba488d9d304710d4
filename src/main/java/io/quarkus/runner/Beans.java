/*
 * Gives the dependency injection container a fixed list of beans. Each Bean holds a supplier that
 * the container calls when it first needs the instance, and suppliers fetch their own dependencies
 * at that time through instance and all, so the order of the list does not decide the order of
 * creation. Values from startup tasks come in through synthetic, which reads
 * ArcRecorder.supplierMap at creation, so the SyntheticBeansProcessor tasks must have run before
 * such a bean is made. The reflective helpers set fields, call methods and use constructors, and
 * qualified, named and destroyed fill Bean's package-private fields.
 */
package io.quarkus.runner;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.RequestScoped;
import javax.enterprise.inject.Any;
import javax.inject.Singleton;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.sql.DataSource;
import javax.transaction.TransactionManager;
import javax.transaction.TransactionSynchronizationRegistry;
import javax.transaction.UserTransaction;
import javax.validation.Validator;
import javax.validation.ValidatorFactory;

import org.eclipse.microprofile.config.ConfigProvider;
import org.eclipse.microprofile.context.ManagedExecutor;
import org.eclipse.microprofile.health.HealthCheck;
import org.eclipse.microprofile.health.Liveness;
import org.eclipse.microprofile.health.Readiness;
import org.eclipse.microprofile.health.Startup;
import org.eclipse.microprofile.openapi.OASFilter;
import org.hibernate.Session;
import org.hibernate.SessionFactory;

import com.arjuna.ats.internal.jta.transaction.arjunacore.TransactionSynchronizationRegistryImple;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.agroal.api.AgroalDataSource;
import io.agroal.api.AgroalPoolInterceptor;
import io.quarkus.agroal.runtime.AgroalConnectionConfigurer;
import io.quarkus.agroal.runtime.DataSourceSupport;
import io.quarkus.agroal.runtime.DataSources;
import io.quarkus.agroal.runtime.JdbcDriver;
import io.quarkus.agroal.runtime.health.DataSourceHealthCheck;
import io.quarkus.arc.Arc;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.datasource.runtime.DataSourcesHealthSupport;
import io.quarkus.hibernate.orm.runtime.JPAConfig;
import io.quarkus.hibernate.orm.runtime.RequestScopedSessionHolder;
import io.quarkus.hibernate.orm.runtime.TransactionSessions;
import io.quarkus.hibernate.orm.runtime.cdi.QuarkusArcBeanContainer;
import io.quarkus.hibernate.validator.runtime.ValidatorProvider;
import io.quarkus.jackson.runtime.ObjectMapperProducer;
import io.quarkus.jdbc.postgresql.runtime.PostgreSQLAgroalConnectionConfigurer;
import io.quarkus.oidc.TokenIntrospectionCache;
import io.quarkus.oidc.UserInfoCache;
import io.quarkus.oidc.runtime.DefaultTenantConfigResolver;
import io.quarkus.oidc.runtime.OidcAuthenticationMechanism;
import io.quarkus.oidc.runtime.OidcIdentityProvider;
import io.quarkus.oidc.runtime.TenantConfigBean;
import io.quarkus.resteasy.common.runtime.jackson.QuarkusObjectMapperContextResolver;
import io.quarkus.runtime.generated.Config;
import io.quarkus.security.identity.CurrentIdentityAssociation;
import io.quarkus.security.identity.IdentityProvider;
import io.quarkus.security.identity.IdentityProviderManager;
import io.quarkus.security.identity.SecurityIdentityAugmentor;
import io.quarkus.security.runtime.IdentityProviderManagerCreator;
import io.quarkus.security.runtime.SecurityIdentityAssociation;
import io.quarkus.security.spi.runtime.AuthorizationController;
import io.quarkus.oidc.SecurityEvent;
import io.quarkus.smallrye.openapi.runtime.OpenApiDocumentService;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest;
import io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism;
import io.quarkus.vertx.http.runtime.security.HttpAuthenticator;
import io.quarkus.vertx.http.runtime.security.HttpAuthorizer;
import io.quarkus.vertx.http.runtime.security.HttpSecurityPolicy;
import io.quarkus.vertx.http.runtime.security.PathMatchingHttpSecurityPolicy;
import io.smallrye.health.AsyncHealthCheckFactory;
import io.smallrye.health.SmallRyeHealthReporter;
import io.smallrye.health.api.AsyncHealthCheck;
import io.smallrye.health.api.Wellness;
import io.smallrye.health.registry.LivenessHealthRegistry;
import io.smallrye.health.registry.ReadinessHealthRegistry;
import io.smallrye.health.registry.StartupHealthRegistry;
import io.smallrye.health.registry.WellnessHealthRegistry;
import io.vertx.ext.web.RoutingContext;

/**
 * The service's beans, in the place of the beans that a Quarkus build generates: the ones that the
 * startup and the requests look up. Values that the startup tasks stored are reached through the
 * synthetic bean suppliers (ArcRecorder.supplierMap), under the names that SyntheticBeansProcessor
 * gives them. Injected fields are set here by name.
 */
public class Beans implements ComponentsProvider {

    /**
     * Builds every bean anew on each call and passes the list as the first Components argument,
     * with the other three empty.
     */
    @Override
    public Components getComponents() {
        // Each Bean takes an id, a scope, a supplier and its types; the first type is the bean
        // class and all of them go into a Set.of set, so listing a type twice throws
        // IllegalArgumentException. A request scoped bean with a proxy returns that proxy from
        // get, and the proxy asks the active request context for the instance on every call, so a
        // longer-lived bean may hold it across requests. JPAConfig is destroyed by calling its
        // destroy(Object) with null, and DataSourceHealthCheck runs its init method right after
        // construction.
        List<InjectableBean<?>> beans = List.of(
                // Transactions and the data source
                new Bean<>("TransactionManager", Singleton.class,
                        com.arjuna.ats.jta.TransactionManager::transactionManager, TransactionManager.class),
                new Bean<>("UserTransaction", Singleton.class, com.arjuna.ats.jta.UserTransaction::userTransaction,
                        UserTransaction.class),
                new Bean<>("TransactionSynchronizationRegistry", Singleton.class,
                        TransactionSynchronizationRegistryImple::new, TransactionSynchronizationRegistry.class),
                new Bean<>("DataSourceSupport", Singleton.class, synthetic("DataSourceSupport"),
                        DataSourceSupport.class),
                destroyed(new Bean<>("DataSources", Singleton.class, () -> new DataSources(Config.DataSourcesBuildTimeConfig,
                        Config.DataSourcesRuntimeConfig, Config.DataSourcesJdbcBuildTimeConfig,
                        Config.DataSourcesJdbcRuntimeConfig, instance(TransactionManager.class),
                        instance(TransactionSynchronizationRegistry.class), instance(DataSourceSupport.class),
                        Arc.container().select(AgroalPoolInterceptor.class, Any.Literal.INSTANCE)),
                        DataSources.class), DataSources::stop),
                new Bean<>("AgroalDataSource", Singleton.class, synthetic("AgroalDataSource"),
                        AgroalDataSource.class, DataSource.class),
                qualified(new Bean<>("PostgreSQLAgroalConnectionConfigurer", Singleton.class,
                        PostgreSQLAgroalConnectionConfigurer::new, AgroalConnectionConfigurer.class),
                        new JdbcDriver.JdbcDriverLiteral("postgresql")),
                // Health
                new Bean<>("DataSourcesHealthSupport", Singleton.class, synthetic("DataSourcesHealthSupport"),
                        DataSourcesHealthSupport.class),
                qualified(new Bean<HealthCheck>("DataSourceHealthCheck", ApplicationScoped.class,
                        () -> call(new DataSourceHealthCheck(), "init"), DataSourceHealthCheck.class, HealthCheck.class),
                        Readiness.Literal.INSTANCE),
                new Bean<>("SmallRyeHealthReporter", ApplicationScoped.class, Beans::healthReporter,
                        SmallRyeHealthReporter.class),
                // Hibernate ORM: application scoped, so it closes the persistence units before the
                // singleton data sources close
                destroyed(new Bean<>("JPAConfig", ApplicationScoped.class,
                        () -> new JPAConfig(instance(io.quarkus.hibernate.orm.runtime.JPAConfigSupport.class)),
                        JPAConfig.class), c -> call(c, "destroy", Object.class)),
                new Bean<>("JPAConfigSupport", Singleton.class, synthetic("JPAConfigSupport"),
                        io.quarkus.hibernate.orm.runtime.JPAConfigSupport.class),
                new Bean<>("SessionFactory", Singleton.class, synthetic("SessionFactory"), SessionFactory.class,
                        EntityManagerFactory.class),
                new Bean<>("Session", Singleton.class, synthetic("Session"), Session.class, EntityManager.class),
                new Bean<>("TransactionSessions", ApplicationScoped.class, () -> inject(new TransactionSessions(),
                        "jpaConfig", instance(JPAConfig.class),
                        "requestScopedSession", all(RequestScopedSessionHolder.class)),
                        TransactionSessions.class),
                destroyed(new Bean<>("RequestScopedSessionHolder", RequestScoped.class,
                        RequestScopedSessionHolder::new, RequestScopedSessionHolder.class),
                        h -> call(h, "destroy")),
                destroyed(new Bean<>("QuarkusArcBeanContainer", Singleton.class, () -> inject(
                        new QuarkusArcBeanContainer(), "beanManager", Arc.container().beanManager()),
                        QuarkusArcBeanContainer.class), container -> container.destroy()),
                // Validation and JSON
                named(new Bean<>("ValidatorFactory", Singleton.class, () -> new ValidatorProvider().factory(),
                        ValidatorFactory.class), "quarkus-hibernate-validator-factory"),
                new Bean<>("Validator", Singleton.class, () -> new ValidatorProvider().validator(), Validator.class),
                new Bean<>("ObjectMapper", Singleton.class, () -> new ObjectMapperProducer().objectMapper(
                        all(io.quarkus.jackson.ObjectMapperCustomizer.class),
                        Config.JacksonBuildTimeConfig), ObjectMapper.class),
                new Bean<>("QuarkusObjectMapperContextResolver", ApplicationScoped.class, () -> inject(
                        new QuarkusObjectMapperContextResolver(), "objectMapper", instance(ObjectMapper.class)),
                        QuarkusObjectMapperContextResolver.class),
                // Vert.x, executors and the current request
                new Bean<>("Vertx", Singleton.class, synthetic("Vertx"), io.vertx.core.Vertx.class),
                new Bean<>("ManagedExecutor", Singleton.class, synthetic("ManagedExecutor"), ManagedExecutor.class),
                new Bean<CurrentVertxRequest>("CurrentVertxRequest", RequestScoped.class, CurrentVertxRequest::new,
                        CurrentVertxRequest.class).proxy(Beans::currentVertxRequest),
                new Bean<CurrentIdentityAssociation>("CurrentIdentityAssociation", RequestScoped.class,
                        () -> inject(new SecurityIdentityAssociation(), "identityProviderManager",
                                instance(IdentityProviderManager.class)),
                        SecurityIdentityAssociation.class, CurrentIdentityAssociation.class)
                                .proxy(current -> interfaceProxy(CurrentIdentityAssociation.class, current)),
                // HTTP security and OIDC
                new Bean<>("IdentityProviderManager", ApplicationScoped.class, () -> inject(
                        new IdentityProviderManagerCreator(),
                        "identityProviders", all(IdentityProvider.class),
                        "augmentors", all(SecurityIdentityAugmentor.class)).ipm(),
                        IdentityProviderManager.class),
                new Bean<>("AuthorizationController", Singleton.class, AuthorizationController::new,
                        AuthorizationController.class),
                new Bean<>("PathMatchingHttpSecurityPolicy", Singleton.class, PathMatchingHttpSecurityPolicy::new,
                        PathMatchingHttpSecurityPolicy.class, HttpSecurityPolicy.class),
                new Bean<>("HttpAuthenticator", Singleton.class, () -> new HttpAuthenticator(
                        instance(IdentityProviderManager.class),
                        all(PathMatchingHttpSecurityPolicy.class),
                        all(HttpAuthenticationMechanism.class),
                        all(IdentityProvider.class)), HttpAuthenticator.class),
                new Bean<>("HttpAuthorizer", Singleton.class, () -> construct(HttpAuthorizer.class,
                        instance(HttpAuthenticator.class), instance(IdentityProviderManager.class),
                        instance(AuthorizationController.class), all(HttpSecurityPolicy.class)),
                        HttpAuthorizer.class),
                new Bean<>("TenantConfigBean", Singleton.class, synthetic("TenantConfigBean"),
                        TenantConfigBean.class),
                new Bean<>("TokenCache", Singleton.class, synthetic("TokenCache"),
                        TokenIntrospectionCache.class, UserInfoCache.class),
                new Bean<>("DefaultTenantConfigResolver", ApplicationScoped.class, Beans::tenantConfigResolver,
                        DefaultTenantConfigResolver.class),
                new Bean<>("OidcAuthenticationMechanism", ApplicationScoped.class,
                        () -> new OidcAuthenticationMechanism(instance(DefaultTenantConfigResolver.class)),
                        OidcAuthenticationMechanism.class, HttpAuthenticationMechanism.class),
                new Bean<>("OidcIdentityProvider", ApplicationScoped.class, () -> inject(new OidcIdentityProvider(),
                        "tenantResolver", instance(DefaultTenantConfigResolver.class)),
                        OidcIdentityProvider.class, IdentityProvider.class),
                // OpenAPI
                new Bean<>("OpenApiDocumentService", ApplicationScoped.class, () -> new OpenApiDocumentService(
                        Beans.<OASFilter> synthetic("AutoSecurityFilter").get(),
                        ConfigProvider.getConfig()), OpenApiDocumentService.class));
        return new Components(beans, List.of(), List.of(), Map.of());
    }

    /**
     * Looks the type up in the running container and returns its instance, at the moment a
     * supplier calls it rather than when the list is built.
     */
    private static <T> T instance(Class<T> type) {
        return Arc.container().instance(type).get();
    }

    /**
     * Returns a lazy Instance over every bean of the type; beans are resolved only when it is
     * iterated or asked for one.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static <T> javax.enterprise.inject.Instance<T> all(Class<?> type) {
        // The raw cast lets the caller pick the element type T without a check, so a wrong T shows
        // up only as a ClassCastException on use.
        return (javax.enterprise.inject.Instance) Arc.container().select(type);
    }

    /**
     * Returns a supplier that reads ArcRecorder.supplierMap under the id each time it is called,
     * so the startup task that fills the entry need only have run before the bean is first
     * created.
     */
    @SuppressWarnings("unchecked")
    private static <T> Supplier<T> synthetic(String id) {
        // The cast is unchecked, so a value of the wrong type fails only where the caller uses it.
        return () -> (T) ArcRecorder.supplierMap.get(id).get();
    }

    private static <T> Bean<T> qualified(Bean<T> bean, java.lang.annotation.Annotation qualifier) {
        bean.qualifiers = Set.of(qualifier, Any.Literal.INSTANCE);
        return bean;
    }

    /**
     * Sets the name Bean.getName returns, for lookup by name.
     */
    private static <T> Bean<T> named(Bean<T> bean, String name) {
        bean.name = name;
        return bean;
    }

    /**
     * Sets the consumer Bean.destroy runs on the instance before it releases the creational
     * context.
     */
    private static <T> Bean<T> destroyed(Bean<T> bean, java.util.function.Consumer<T> destroy) {
        bean.destroy = destroy;
        return bean;
    }

    private static SmallRyeHealthReporter healthReporter() {
        var all = Arc.container().select(HealthCheck.class, Any.Literal.INSTANCE);
        var allAsync = Arc.container().select(AsyncHealthCheck.class, Any.Literal.INSTANCE);
        // Values go in as given: the 60 for timeoutSeconds is an Integer that Field.set unwraps if
        // the field is an int, and the two strings are set as strings.
        SmallRyeHealthReporter reporter = inject(new SmallRyeHealthReporter(),
                "livenessChecks", all.select(Liveness.Literal.INSTANCE),
                "readinessChecks", all.select(Readiness.Literal.INSTANCE),
                "wellnessChecks", all.select(Wellness.Literal.INSTANCE),
                "startupChecks", all.select(Startup.Literal.INSTANCE),
                "allHealthChecks", all,
                "asyncLivenessChecks", allAsync.select(Liveness.Literal.INSTANCE),
                "asyncReadinessChecks", allAsync.select(Readiness.Literal.INSTANCE),
                "asyncWellnessChecks", allAsync.select(Wellness.Literal.INSTANCE),
                "asyncStartupChecks", allAsync.select(Startup.Literal.INSTANCE),
                "allAsyncHealthChecks", allAsync,
                "beanManager", Arc.container().beanManager(),
                "livenessHealthRegistry", new LivenessHealthRegistry(),
                "readinessHealthRegistry", new ReadinessHealthRegistry(),
                "wellnessHealthRegistry", new WellnessHealthRegistry(),
                "startupHealthRegistry", new StartupHealthRegistry(),
                "emptyChecksOutcome", "UP",
                "timeoutSeconds", 60,
                "asyncHealthCheckFactory", inject(new AsyncHealthCheckFactory(),
                        "uncheckedExceptionDataStyle", "rootCause"));
        // initChecks runs after inject has returned, so every field named above is set when it
        // runs.
        reporter.initChecks();
        return reporter;
    }

    /**
     * Builds the OIDC tenant resolver by setting its fields, then has it check its resolvers
     * before returning it.
     */
    private static DefaultTenantConfigResolver tenantConfigResolver() {
        // The security event is an Event narrowed to SecurityEvent, taken from the container's
        // bean manager.
        var resolver = inject(new DefaultTenantConfigResolver(),
                "tenantResolver", all(io.quarkus.oidc.TenantResolver.class),
                "tenantConfigResolver", all(io.quarkus.oidc.TenantConfigResolver.class),
                "tenantConfigBean", instance(TenantConfigBean.class),
                "tokenStateManager", all(io.quarkus.oidc.TokenStateManager.class),
                "tokenIntrospectionCache", all(TokenIntrospectionCache.class),
                "userInfoCache", all(UserInfoCache.class),
                "securityEvent", Arc.container().beanManager().getEvent().select(SecurityEvent.class));
        resolver.verifyResolvers();
        return resolver;
    }

    /**
     * Makes the client proxy for the request scoped CurrentVertxRequest: a subclass whose every
     * method forwards to the instance current supplies at that moment, so one proxy serves each
     * request.
     */
    private static CurrentVertxRequest currentVertxRequest(Supplier<CurrentVertxRequest> current) {
        return new CurrentVertxRequest() {
            @Override
            public RoutingContext getCurrent() {
                return current.get().getCurrent();
            }

            @Override
            public CurrentVertxRequest setCurrent(RoutingContext routingContext) {
                // The setters return the request's own instance, not this proxy.
                return current.get().setCurrent(routingContext);
            }

            @Override
            public CurrentVertxRequest setCurrent(RoutingContext routingContext, Object otherHttpContextObject) {
                return current.get().setCurrent(routingContext, otherHttpContextObject);
            }

            @Override
            public Object getOtherHttpContextObject() {
                return current.get().getOtherHttpContextObject();
            }

            @Override
            public void setOtherHttpContextObject(Object otherHttpContextObject) {
                current.get().setOtherHttpContextObject(otherHttpContextObject);
            }
        };
    }

    /**
     * Makes a JDK dynamic proxy for an interface, and every call on it, including equals, hashCode
     * and toString, goes to the instance current supplies at that moment.
     */
    private static <T> T interfaceProxy(Class<T> type, Supplier<T> current) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
            try {
                return method.invoke(current.get(), args);
            } catch (InvocationTargetException e) {
                // Unwraps the invoked method's own exception so callers see it instead of
                // InvocationTargetException; the lambda may throw any Throwable because
                // InvocationHandler.invoke declares it.
                throw e.getCause();
            }
        }));
    }

    /** Sets the named fields, declared on the class or a superclass, to the values that follow them. */
    static <T> T inject(T target, Object... namesAndValues) {
        try {
            // Reads the array as name and value pairs: for ("jpaConfig", a,
            // "requestScopedSession", b) i takes 0 and 2, and an odd length fails with
            // ArrayIndexOutOfBoundsException on the last name.
            for (int i = 0; i < namesAndValues.length; i += 2) {
                // A value of the wrong type throws IllegalArgumentException from Field.set, which
                // is not a ReflectiveOperationException and so passes the catch unwrapped.
                field(target.getClass(), (String) namesAndValues[i]).set(target, namesAndValues[i + 1]);
            }
            // Returns the same target so suppliers can build, fill and hand over an object in one
            // expression.
            return target;
        } catch (ReflectiveOperationException e) {
            // A missing field or a refused access becomes an IllegalStateException, which ends
            // creation of the bean.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Finds a field by name from the class up through its superclasses, checking each class's own
     * declared fields.
     */
    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        // The loop ends when getSuperclass returns null above Object; the nearest class wins, so a
        // subclass field hides a superclass field of the same name.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals(name)) {
                    return accessible(f);
                }
            }
        }
        // The message joins the starting class name and the field name with a dot.
        throw new NoSuchFieldException(type.getName() + "." + name);
    }

    /** Calls a method that is not public, such as a @PostConstruct or @PreDestroy one, with null arguments. */
    private static <T> T call(T target, String name, Class<?>... parameterTypes) {
        try {
            // getDeclaredMethod looks only at the target's own class, not its superclasses, and
            // needs the exact parameter types, such as Object.class for JPAConfig's destroy.
            Method method = target.getClass().getDeclaredMethod(name, parameterTypes);
            // Every argument is null: for destroy(Object) the array holds one null, and for init()
            // it is empty.
            accessible(method).invoke(target, new Object[parameterTypes.length]);
            return target;
        } catch (ReflectiveOperationException e) {
            // An exception thrown by the called method arrives as InvocationTargetException and is
            // wrapped again in IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Creates an object through the first constructor getDeclaredConstructors returns, even one
     * that is not public; args must fit that constructor's parameters in order, as they do for
     * HttpAuthorizer.
     */
    private static <T> T construct(Class<T> type, Object... args) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructors()[0];
            // The wrong number or types of arguments throw IllegalArgumentException, which is not
            // caught here.
            return type.cast(accessible(constructor).newInstance(args));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Turns off the access checks for a member so private fields, methods and constructors can be
     * used; setAccessible throws InaccessibleObjectException when a module does not open the
     * member's package.
     */
    private static <A extends AccessibleObject> A accessible(A member) {
        member.setAccessible(true);
        return member;
    }
}
