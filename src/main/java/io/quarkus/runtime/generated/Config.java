/*
 * Builds the application's one SmallRyeConfig the first time the class is used. It publishes that
 * config both to Quarkus and to MicroProfile's ConfigProviderResolver, under the thread's context
 * class loader. Most roots are then filled by ConfigInstantiator.handleObject, and a few are built
 * by hand with fixed values. An interceptor lets a key written with a default-data-source,
 * default-tenant or default-persistence-unit segment, or with .<<parent>>, fall back to the
 * shorter key. Every field is set inside the one static block, so touching any field first runs
 * the whole block.
 */
package io.quarkus.runtime.generated;

import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.eclipse.microprofile.config.spi.ConfigProviderResolver;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.configuration.ConfigInstantiator;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.smallrye.config.ConfigSourceInterceptor;
import io.smallrye.config.ConfigValue;
import io.smallrye.config.SmallRyeConfig;

/**
 * The configuration roots that the startup tasks read, filled from application.properties, system
 * properties and environment variables, with Quarkus's defaults.
 */
public final class Config {

    /**
     * Assigned only in the static block below; the JVM runs that block before any field can be
     * read, and makes other threads wait until it finishes.
     */
    public static io.quarkus.datasource.runtime.DataSourcesRuntimeConfig DataSourcesRuntimeConfig;
    public static io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig DataSourcesBuildTimeConfig;
    public static io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig DataSourcesJdbcRuntimeConfig;
    public static io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig DataSourcesJdbcBuildTimeConfig;
    public static io.quarkus.vertx.http.runtime.HttpBuildTimeConfig HttpBuildTimeConfig;
    public static io.quarkus.vertx.http.runtime.HttpConfiguration HttpConfiguration_2;
    public static io.quarkus.oidc.runtime.OidcConfig OidcConfig;
    public static io.quarkus.runtime.TlsConfig TlsConfig;
    public static io.quarkus.runtime.LocalesBuildTimeConfig LocalesBuildTimeConfig;
    public static io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig HibernateValidatorBuildTimeConfig;
    public static io.quarkus.hibernate.orm.runtime.HibernateOrmRuntimeConfig HibernateOrmRuntimeConfig;
    public static io.quarkus.runtime.LiveReloadConfig LiveReloadConfig_2;
    public static io.quarkus.runtime.shutdown.ShutdownConfig ShutdownConfig;
    public static io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig OpenApiRuntimeConfig;
    public static io.quarkus.vertx.core.runtime.config.VertxConfiguration VertxConfiguration;
    public static io.quarkus.runtime.ThreadPoolConfig ThreadPoolConfig;
    public static io.quarkus.runtime.logging.LogConfig LogConfig;
    public static io.quarkus.runtime.logging.LogBuildTimeConfig LogBuildTimeConfig;
    public static io.quarkus.runtime.console.ConsoleRuntimeConfig ConsoleRuntimeConfig;
    public static io.quarkus.jackson.runtime.JacksonBuildTimeConfig JacksonBuildTimeConfig;

    static {
        // Config groups and items marked PARENT are read under their field name or under <<parent>>,
        // for example quarkus.oidc.default-tenant.public-key; they answer to quarkus.oidc.public-key.
        ConfigSourceInterceptor parentNames = (context, name) -> {
            // The name as asked is looked up first, so a value set under the longer name wins over
            // one set under the shorter name.
            ConfigValue value = context.proceed(name);
            // Example: quarkus.hibernate-orm.default-persistence-unit.database.generation becomes
            // quarkus.hibernate-orm.database.generation, and quarkus.log.<<parent>>.level becomes
            // quarkus.log.level; replaceFirst removes only the first default- segment it finds.
            String parent = name.replaceFirst("\\.default-(data-source|tenant|persistence-unit)\\.", ".")
                    .replace(".<<parent>>", "");
            // A name that the rewrite leaves unchanged returns its own result, possibly null, with
            // no second lookup, so plain keys cost one call and never recurse.
            return value != null || parent.equals(name) ? value : context.proceed(parent);
        };
        // withInterceptors puts parentNames in the lookup chain of this config, so it applies to
        // every read made through it, including those by ConfigInstantiator below.
        SmallRyeConfig config = ConfigUtils.configBuilder(true, LaunchMode.NORMAL).withInterceptors(parentNames)
                .build();
        // Both registrations come before any handleObject call; those calls take no config
        // argument and so rely on the config published here.
        QuarkusConfigFactory.setConfig(config);
        ConfigProviderResolver.instance().registerConfig(config, Thread.currentThread().getContextClassLoader());

        DataSourcesRuntimeConfig = ConfigInstantiator.handleObject(io.quarkus.datasource.runtime.DataSourcesRuntimeConfig::new);
        DataSourcesJdbcRuntimeConfig = ConfigInstantiator.handleObject(io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig::new);
        DataSourcesJdbcBuildTimeConfig = ConfigInstantiator.handleObject(io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig::new);
        HttpBuildTimeConfig = ConfigInstantiator.handleObject(io.quarkus.vertx.http.runtime.HttpBuildTimeConfig::new);
        HttpConfiguration_2 = ConfigInstantiator.handleObject(io.quarkus.vertx.http.runtime.HttpConfiguration::new);
        OidcConfig = ConfigInstantiator.handleObject(io.quarkus.oidc.runtime.OidcConfig::new);
        TlsConfig = ConfigInstantiator.handleObject(io.quarkus.runtime.TlsConfig::new);
        HibernateValidatorBuildTimeConfig = ConfigInstantiator.handleObject(io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig::new);
        // The assignment right after this line writes into the object created here, so it must
        // stay below it; if the key is unset, the generation value becomes "none".
        HibernateOrmRuntimeConfig = ConfigInstantiator.handleObject(io.quarkus.hibernate.orm.runtime.HibernateOrmRuntimeConfig::new);
        // ConfigInstantiator stops at the persistence unit's group, whose class name it does not take.
        HibernateOrmRuntimeConfig.defaultPersistenceUnit.database.generation.generation = config
                .getOptionalValue("quarkus.hibernate-orm.database.generation", String.class).orElse("none");
        LiveReloadConfig_2 = ConfigInstantiator.handleObject(io.quarkus.runtime.LiveReloadConfig::new);
        ShutdownConfig = ConfigInstantiator.handleObject(io.quarkus.runtime.shutdown.ShutdownConfig::new);
        OpenApiRuntimeConfig = ConfigInstantiator.handleObject(io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig::new);
        VertxConfiguration = ConfigInstantiator.handleObject(io.quarkus.vertx.core.runtime.config.VertxConfiguration::new);
        ThreadPoolConfig = ConfigInstantiator.handleObject(io.quarkus.runtime.ThreadPoolConfig::new);
        LogConfig = ConfigInstantiator.handleObject(io.quarkus.runtime.logging.LogConfig::new);
        LogBuildTimeConfig = ConfigInstantiator.handleObject(io.quarkus.runtime.logging.LogBuildTimeConfig::new);
        ConsoleRuntimeConfig = ConfigInstantiator.handleObject(io.quarkus.runtime.console.ConsoleRuntimeConfig::new);

        // These roots are beyond ConfigInstantiator: the one data source is PostgreSQL, the locale is
        // the machine's and JSON dates are in UTC.
        DataSourcesBuildTimeConfig = new io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig();
        // defaultDataSource must exist before dbKind is written on the next line, or that write
        // fails with a NullPointerException.
        DataSourcesBuildTimeConfig.defaultDataSource = new io.quarkus.datasource.runtime.DataSourceBuildTimeConfig();
        DataSourcesBuildTimeConfig.defaultDataSource.dbKind = Optional.of("postgresql");
        // Map.of() is empty and unmodifiable, so no named data source is configured.
        DataSourcesBuildTimeConfig.namedDataSources = Map.of();
        DataSourcesBuildTimeConfig.healthEnabled = true;
        DataSourcesBuildTimeConfig.url = Optional.empty();
        DataSourcesBuildTimeConfig.driver = Optional.empty();
        LocalesBuildTimeConfig = new io.quarkus.runtime.LocalesBuildTimeConfig();
        // Locale.getDefault() is read once, at class initialization; a later change to the JVM
        // default does not reach these fields.
        LocalesBuildTimeConfig.defaultLocale = Locale.getDefault();
        LocalesBuildTimeConfig.locales = Set.of(Locale.getDefault());
        JacksonBuildTimeConfig = new io.quarkus.jackson.runtime.JacksonBuildTimeConfig();
        JacksonBuildTimeConfig.failOnEmptyBeans = true;
        JacksonBuildTimeConfig.timezone = Optional.of(java.time.ZoneOffset.UTC);
        JacksonBuildTimeConfig.serializationInclusion = Optional.empty();
    }

    /**
     * Never instantiated; the class only carries static fields.
     */
    private Config() {
    }
}
