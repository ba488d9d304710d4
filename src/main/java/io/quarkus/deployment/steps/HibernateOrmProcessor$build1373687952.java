/*
 * Assembles the boot metadata for the single default JPA persistence unit and hands it to the
 * Hibernate ORM recorder. It enlists the entity class and describes the unit in serialized form
 * with its properties and managed classes, then converts that into the runtime definition. It also
 * builds a scanner result and a map of prepared entity proxy classes. initMetadata combines these,
 * and its result goes under proxykey133, which the ArC resources task reads as a bean container
 * listener, so this task must run before it.
 */
package io.quarkus.deployment.steps;

public class HibernateOrmProcessor$build1373687952 implements io.quarkus.runtime.StartupTask {

	public HibernateOrmProcessor$build1373687952() {
	}

	@Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
    	context.setCurrentBuildStepName("HibernateOrmProcessor.build");
    	deploy_0(context, $quarkus$createArray());
	}

	public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
    	var r=new io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder();
    	r.callHibernateFeatureInit(true);
    	// The TreeSet keeps enlisted class names sorted and free of duplicates.
    	var enlist=new java.util.TreeSet();
    	enlist.add("org.kie.kogito.persistence.postgresql.model.CacheEntity");
    	r.enlistPersistenceUnit(enlist);
    	var descriptors3 = new java.util.ArrayList(1);
    	var descriptor2 = new io.quarkus.hibernate.orm.runtime.boot.QuarkusPersistenceUnitDefinition.Serialized();
    	descriptor2.setPuName("<default>");
    	// Enum valueOf throws IllegalArgumentException for a name that is not a constant, so every
    	// valueOf name in this method must match its enum exactly.
    	descriptor2.setPuTransactionType(javax.persistence.spi.PersistenceUnitTransactionType.valueOf("JTA"));
    	// The values are mixed: most are strings, but the shared cache mode and mismatch strategy
    	// are enums and the cache flags are Booleans. Properties.getProperty returns null for any
    	// non-String value, so those keys must be read with get.
    	var properties1=new java.util.Properties();
    	properties1.put("hibernate.order_by.default_null_ordering","none");
    	properties1.put("javax.persistence.sharedCache.mode",javax.persistence.SharedCacheMode.valueOf("ENABLE_SELECTIVE"));
    	properties1.put("hibernate.dialect","io.quarkus.hibernate.orm.runtime.dialect.QuarkusPostgreSQL10Dialect");
    	properties1.put("hibernate.cache.use_query_cache",true);
    	properties1.put("hibernate.hbm2ddl.charset_name","UTF-8");
    	properties1.put("hibernate.query.plan_cache_max_size","2048");
    	properties1.put("hibernate.id.sequence.increment_size_mismatch_strategy",org.hibernate.id.SequenceMismatchStrategy.valueOf("NONE"));
    	properties1.put("hibernate.cache.use_reference_entries",true);
    	properties1.put("hibernate.cache.use_second_level_cache",true);
    	properties1.put("hibernate.discriminator.ignore_explicit_for_joined","false");
    	properties1.put("hibernate.hbm2ddl.import_files","");
    	properties1.put("hibernate.default_batch_fetch_size","16");
    	properties1.put("javax.persistence.validation.mode","CALLBACK");
    	properties1.put("hibernate.batch_fetch_style","PADDED");
    	descriptor2.setPuProperties(properties1);
    	descriptor2.setMultitenancyStrategy(org.hibernate.MultiTenancyStrategy.valueOf("NONE"));
    	descriptor2.setReactive(false);
    	descriptor2.setPuUseQuotedIdentifiers(false);
    	descriptor2.setFromPersistenceXml(false);
    	descriptor2.setIntegrationStaticDescriptors(java.util.Collections.emptyList());
    	// ofNullable on a non-null literal yields a present Optional, which binds the unit to the
    	// default data source.
    	descriptor2.setDataSource(java.util.Optional.ofNullable("<default>"));
    	// Three managed classes are listed, but only the first one is enlisted and given a scanner
    	// class descriptor below.
    	var manageds = new java.util.ArrayList(3);
    	manageds.add("org.kie.kogito.persistence.postgresql.model.CacheEntity");
    	manageds.add("io.quarkus.hibernate.orm.panache.PanacheEntityBase");
    	manageds.add("io.quarkus.hibernate.orm.panache.PanacheEntity");
    	descriptor2.setPuManagedClassNames(manageds);
    	descriptor2.setXmlMappingBindings(java.util.Collections.emptyList());
    	// descriptor2 is the serialized form, and the list receives the definition that the
    	// substitution converts it into.
    	var substitution = new io.quarkus.hibernate.orm.runtime.boot.QuarkusPersistenceUnitDefinition.Substitution();
    	var deserialized=substitution.deserialize(descriptor2);
    	descriptors3.add(deserialized);
    	var scanner = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner();
    	var cdesc = new java.util.HashSet();
    	var cd = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();
    	cd.setCategorization(org.hibernate.boot.archive.scan.spi.ClassDescriptor.Categorization.valueOf("MODEL"));
    	cd.setName("org.kie.kogito.persistence.postgresql.model.CacheEntity");
    	cdesc.add(cd);
    	scanner.setClassDescriptors(cdesc);
    	// No package descriptors are supplied, so the scanner knows only the one MODEL class.
    	var descs = new java.util.HashSet();
    	scanner.setPackageDescriptors(descs);
    	var integrators = new java.util.LinkedHashSet();
    	var preGeneratedProxies = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies();
    	// Maps each managed class name to its proxy class name and interfaces. Each of the three
    	// entries has HibernateProxy as its only interface, held in its own TreeSet.
    	var proxies = new java.util.HashMap();
    	var cacheEntityProxy = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
    	var hsi = new java.util.TreeSet();
    	hsi.add("org.hibernate.proxy.HibernateProxy");
    	cacheEntityProxy.setProxyInterfaces(hsi);
    	cacheEntityProxy.setClassName("org.kie.kogito.persistence.postgresql.model.CacheEntity$HibernateProxy$GipSMT7J");
    	proxies.put("org.kie.kogito.persistence.postgresql.model.CacheEntity",cacheEntityProxy);
    	var panacheEntityBaseProxy = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
    	var hs = new java.util.TreeSet();
    	hs.add("org.hibernate.proxy.HibernateProxy");
    	panacheEntityBaseProxy.setProxyInterfaces(hs);
    	panacheEntityBaseProxy.setClassName("io.quarkus.hibernate.orm.panache.PanacheEntityBase$HibernateProxy$E2wJhSmm");
    	proxies.put("io.quarkus.hibernate.orm.panache.PanacheEntityBase",panacheEntityBaseProxy);
    	var panacheEntityProxy = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
    	var ht = new java.util.TreeSet();
    	ht.add("org.hibernate.proxy.HibernateProxy");
    	panacheEntityProxy.setProxyInterfaces(ht);
    	panacheEntityProxy.setClassName("io.quarkus.hibernate.orm.panache.PanacheEntity$HibernateProxy$JJHEgKFi");
    	proxies.put("io.quarkus.hibernate.orm.panache.PanacheEntity",panacheEntityProxy);
    	preGeneratedProxies.setProxies(proxies);
    	context.putValue("proxykey133",r.initMetadata(descriptors3,scanner,integrators,preGeneratedProxies));
	}

	public Object[] $quarkus$createArray()  {
    	return new Object[] {};
	}

}
