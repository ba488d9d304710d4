/*
 * Subclasses PanacheEntityBase and overrides equals, hashCode, clone, toString, persist,
 * persistAndFlush, delete, isPersistent, writeReplace and getHibernateLazyInitializer, each
 * forwarding to InterceptorDispatcher.intercept. A static block fetches the ten matching Method
 * objects once per class load. Each override passes its Method, an argument array and the
 * interceptor field, which $$_hibernate_set_interceptor fills and which is null before then.
 * Failures from either the lookups or the dispatch surface through rethrow without being wrapped.
 */
package io.quarkus.hibernate.orm.panache;

import java.lang.reflect.Method;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;

/**
 * Same routing scheme as the PanacheEntity variant, but rooted one level higher, so it covers only
 * what PanacheEntityBase declares or inherits.
 */
public class PanacheEntityBase$HibernateProxy$E2wJhSmm extends PanacheEntityBase implements HibernateProxy,
        ProxyConfiguration {
    /**
     * Read afresh on every call, so swapping it through the setter affects all later dispatches on
     * this instance.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
    private static final Method hashCodeMethod;
    private static final Method cloneMethod;
    private static final Method isPersistentMethod;
    private static final Method persistAndFlushMethod;
    private static final Method persistMethod;
    private static final Method toStringMethod;
    private static final Method deleteMethod;
    private static final Method getHibernateLazyInitializerMethod;
    private static final Method writeReplaceMethod;
    private static final Method equalsMethod;

    static {
        // A missing method ends class initialization with ExceptionInInitializerError, because
        // rethrow lets the checked NoSuchMethodException out of the static block.
        try {
            // Unlike the persistence calls, which resolve through PanacheEntityBase, toString is
            // taken from Object.
            toStringMethod = Object.class.getMethod("toString");
            persistMethod = PanacheEntityBase.class.getMethod("persist");
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
            persistAndFlushMethod = PanacheEntityBase.class.getMethod("persistAndFlush");
            equalsMethod = Object.class.getMethod("equals", Object.class);
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
            // getDeclaredMethod is needed because Object.clone is protected and getMethod returns
            // only public methods.
            cloneMethod = Object.class.getDeclaredMethod("clone");
            hashCodeMethod = Object.class.getMethod("hashCode");
            deleteMethod = PanacheEntityBase.class.getMethod("delete");
            isPersistentMethod = PanacheEntityBase.class.getMethod("isPersistent");
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public boolean equals(Object other) {
        try {
            // A one-element array holds the argument. false matches the boolean return type, and a
            // null result would fail on unboxing with NullPointerException.
            return (Boolean) InterceptorDispatcher.intercept(this, equalsMethod, new Object[] { other }, false,
                    this.$$_hibernate_interceptor);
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

    public int hashCode() {
        try {
            // The 0 matches the int return type, and the dispatcher's result must be an Integer
            // for the cast and unboxing to succeed.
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
            throw rethrow(throwable);
        }
    }

    public void delete() {
        try {
            // Void persistence calls pass null as the fourth argument and drop whatever the
            // dispatcher returns.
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
            // Same boolean pattern as equals, with an empty argument array.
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

    public Object writeReplace() {
        try {
            // The object returned here is what serialization writes in place of this proxy.
            return InterceptorDispatcher.intercept(this, writeReplaceMethod, new Object[0], null,
                    this.$$_hibernate_interceptor);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public LazyInitializer getHibernateLazyInitializer() {
        try {
            // Cast to LazyInitializer, so a dispatcher result of another type throws
            // ClassCastException.
            return (LazyInitializer) InterceptorDispatcher.intercept(this, getHibernateLazyInitializerMethod,
                    new Object[0], null, this.$$_hibernate_interceptor);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void $$_hibernate_set_interceptor(Interceptor interceptor) {
        // Overwrites any earlier interceptor and performs no check on null.
        this.$$_hibernate_interceptor = interceptor;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T resolves to RuntimeException at every call site, and the cast vanishes after erasure,
        // so checked exceptions propagate as thrown while the return type lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
