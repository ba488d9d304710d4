/*
 * Keeps string documents in one table, grouped by cache name and keyed within each cache, and the
 * unique (name, key) constraint allows one row per pair. put, get and values each wrap their work
 * in inTransaction, which fetches a UserTransaction bean, and they run their queries through the
 * EntityManager bean. find is only called inside those transactions. values orders by the
 * generated id, which is assigned when a row is first persisted.
 */
package org.kie.kogito.persistence.postgresql.model;

import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;
import javax.transaction.UserTransaction;

import io.quarkus.arc.Arc;
import io.quarkus.hibernate.orm.panache.PanacheEntity;

/**
 * One JSON document of a named cache, found by its key. The static methods run in a transaction of
 * their own, through the EntityManager bean.
 */
@Entity
@Table(uniqueConstraints = @UniqueConstraint(columnNames = { "name", "key" }))
public class CacheEntity extends PanacheEntity {

    @Column(nullable = false)
    public String name;

    @Column(nullable = false)
    public String key;

    @Column(nullable = false, columnDefinition = "text")
    public String value;

    /** Stores the document under the key, replacing the one stored there before. */
    public static void put(String name, String key, String value) {
        inTransaction(() -> {
            // An existing row is updated in place, keeping its id and so its position in values();
            // only a new key gets a new entity.
            CacheEntity entity = find(name, key).orElseGet(CacheEntity::new);
            entity.name = name;
            entity.key = key;
            entity.value = value;
            entityManager().persist(entity);
            return entity;
        });
    }

    public static Optional<String> get(String name, String key) {
        return inTransaction(() -> find(name, key).map(entity -> entity.value));
    }

    /** The documents of a cache, in the order they were first stored. */
    public static List<String> values(String name) {
        return inTransaction(() -> entityManager()
                .createQuery("select e.value from CacheEntity e where e.name = :name order by e.id", String.class)
                .setParameter("name", name).getResultList());
    }

    // findFirst yields empty when no row matches, and the unique constraint keeps the number of
    // matches to at most one.
    private static Optional<CacheEntity> find(String name, String key) {
        return entityManager()
                .createQuery("from CacheEntity e where e.name = :name and e.key = :key", CacheEntity.class)
                .setParameter("name", name).setParameter("key", key).getResultStream().findFirst();
    }

    private static EntityManager entityManager() {
        return Arc.container().instance(EntityManager.class).get();
    }

    // Commits and returns the supplier's result. A RuntimeException from the work rolls back and
    // is rethrown as is, while checked exceptions from begin, commit or rollback come out wrapped
    // in IllegalStateException.
    private static <T> T inTransaction(Supplier<T> work) {
        UserTransaction transaction = Arc.container().instance(UserTransaction.class).get();
        try {
            transaction.begin();
            try {
                T result = work.get();
                transaction.commit();
                return result;
            } catch (RuntimeException e) {
                transaction.rollback();
                throw e;
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
