/*
 * A Hibernate proxy subclass of CacheEntity. Each overridden method, whether from Object,
 * PanacheEntityBase or HibernateProxy, hands the call to InterceptorDispatcher.intercept together
 * with its reflected Method, its arguments, a fixed third value and the interceptor field, then
 * casts the result back. The static block resolves all ten Method objects once, when the class
 * loads. The interceptor is shared state, installed through $$_hibernate_set_interceptor and read
 * on every dispatched call.
 */
package org.kie.kogito.persistence.postgresql.model;

import java.lang.reflect.Method;

import io.quarkus.hibernate.orm.panache.PanacheEntityBase;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;

public class CacheEntity$HibernateProxy$GipSMT7J extends CacheEntity implements HibernateProxy,
        ProxyConfiguration {
    /**
     * Calls made before $$_hibernate_set_interceptor runs pass null here to the dispatcher.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
    private static final Method isPersistentMethod;
    private static final Method hashCodeMethod;
    private static final Method deleteMethod;
    private static final Method getHibernateLazyInitializerMethod;
    private static final Method writeReplaceMethod;
    private static final Method persistMethod;
    private static final Method toStringMethod;
    private static final Method cloneMethod;
    private static final Method equalsMethod;
    private static final Method persistAndFlushMethod;

    static {
        try {
            persistMethod = PanacheEntityBase.class.getMethod("persist");
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
            // Looked up on CacheEntity, so the public toString it inherits from PanacheEntity is chosen.
            toStringMethod = CacheEntity.class.getMethod("toString");
            persistAndFlushMethod = PanacheEntityBase.class.getMethod("persistAndFlush");
            equalsMethod = Object.class.getMethod("equals", Object.class);
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
            // clone is protected on Object, so getDeclaredMethod is needed; getMethod only finds
            // public methods.
            cloneMethod = Object.class.getDeclaredMethod("clone");
            hashCodeMethod = Object.class.getMethod("hashCode");
            deleteMethod = PanacheEntityBase.class.getMethod("delete");
            isPersistentMethod = PanacheEntityBase.class.getMethod("isPersistent");
        } catch (Throwable throwable) {
            // A failed lookup leaves this class unusable, because the JVM turns an exception
            // escaping a static initializer into ExceptionInInitializerError.
            throw rethrow(throwable);
        }
    }

    public boolean equals(Object other) {
        try {
            // The result is cast to Boolean and unboxed, so a null result would throw
            // NullPointerException here.
            return (Boolean) InterceptorDispatcher.intercept(this, equalsMethod, new Object[] { other }, false,
                    this.$$_hibernate_interceptor);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public int hashCode() {
        try {
            // As with equals, a null result would fail when it is unboxed from Integer.
            return (Integer) InterceptorDispatcher.intercept(this, hashCodeMethod, new Object[0], 0,
                    this.$$_hibernate_interceptor);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    protected Object clone() throws CloneNotSupportedException {
        try {
            return InterceptorDispatcher.intercept(this, cloneMethod, new Object[0], null,
                    this.$$_hibernate_interceptor);
        } catch (Throwable throwable) {
            // Whatever the dispatcher throws is rethrown as itself and never wrapped, even checked
            // exceptions that clone does not declare.
            throw rethrow(throwable);
        }
    }

    public void delete() {
        try {
            InterceptorDispatcher.intercept(this, deleteMethod, new Object[0], null, this.$$_hibernate_interceptor);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void persistAndFlush() {
        try {
            InterceptorDispatcher.intercept(this, persistAndFlushMethod, new Object[0], null,
                    this.$$_hibernate_interceptor);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public boolean isPersistent() {
        try {
            return (Boolean) InterceptorDispatcher.intercept(this, isPersistentMethod, new Object[0], false,
                    this.$$_hibernate_interceptor);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void persist() {
        try {
            InterceptorDispatcher.intercept(this, persistMethod, new Object[0], null, this.$$_hibernate_interceptor);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public String toString() {
        try {
            return (String) InterceptorDispatcher.intercept(this, toStringMethod, new Object[0], null,
                    this.$$_hibernate_interceptor);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * writeReplace is the serialization hook of HibernateProxy, so serializing this object runs it
     * through the dispatcher too.
     */
    public Object writeReplace() {
        try {
            return InterceptorDispatcher.intercept(this, writeReplaceMethod, new Object[0], null,
                    this.$$_hibernate_interceptor);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public LazyInitializer getHibernateLazyInitializer() {
        try {
            return (LazyInitializer) InterceptorDispatcher.intercept(this, getHibernateLazyInitializerMethod,
                    new Object[0], null, this.$$_hibernate_interceptor);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Replacing the interceptor affects only later calls, since each method reads the field at the
     * moment it dispatches.
     */
    public void $$_hibernate_set_interceptor(Interceptor interceptor) {
        this.$$_hibernate_interceptor = interceptor;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so a checked IOException leaves as an IOException;
        // the RuntimeException return type only lets callers write throw rethrow(...), which tells
        // the compiler that the path ends there.
        throw (T) thrown;
    }
}
