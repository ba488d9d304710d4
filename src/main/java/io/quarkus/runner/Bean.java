package io.quarkus.runner;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Qualifiers;

/**
 * One bean of the service's container: its types, scope, qualifiers and name, how it is made, how
 * it is destroyed (its @PreDestroy) and, for a request scoped bean that is held outside a request,
 * a client proxy that looks the current instance up on each call.
 */
public final class Bean<T> implements InjectableBean<T> {

    private final String id;
    private final Class<?> beanClass;
    private final Set<Type> types;
    private final Class<? extends Annotation> scope;
    private final Supplier<T> create;
    Set<Annotation> qualifiers = Qualifiers.DEFAULT_QUALIFIERS;
    String name;
    Consumer<T> destroy;
    T proxy;

    Bean(String id, Class<? extends Annotation> scope, Supplier<T> create, Class<?>... types) {
        this.id = id;
        this.beanClass = types[0];
        this.types = Set.of((Type[]) types);
        this.scope = scope;
        this.create = create;
    }

    /** Gives the bean a client proxy built from a supplier of the current instance. */
    Bean<T> proxy(Function<Supplier<T>, T> factory) {
        proxy = factory.apply(this::current);
        return this;
    }

    T current() {
        return Arc.container().getActiveContext(scope).get(this, new CreationalContextImpl<>(this));
    }

    @Override
    public String getIdentifier() {
        return id;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return scope;
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Set<Annotation> getQualifiers() {
        return qualifiers;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Class<?> getBeanClass() {
        return beanClass;
    }

    @Override
    public T create(CreationalContext<T> creationalContext) {
        return create.get();
    }

    @Override
    public T get(CreationalContext<T> creationalContext) {
        return proxy != null ? proxy : current();
    }

    @Override
    public void destroy(T instance, CreationalContext<T> creationalContext) {
        if (destroy != null) {
            destroy.accept(instance);
        }
        creationalContext.release();
    }
}
