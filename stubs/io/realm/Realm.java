// Stand-in for Realm 0.8x: an in-memory object database, one per path, alive for the process.
package io.realm;

import java.util.HashMap;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;

public final class Realm {

    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    private final RealmProxyMediator mediator;
    private final ImplicitTransaction transaction;
    private final Thread thread = Thread.currentThread();

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        mediator = configuration.getSchemaMediator();
        transaction = ImplicitTransaction.open(configuration.getPath());
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new NullPointerException("No default RealmConfiguration was found. "
                    + "Call setDefaultConfiguration() first");
        }
        Realm realm = new Realm(defaultConfiguration);
        try {
            realm.initializeRealm();
        } catch (RealmMigrationNeededException e) {
            if (!defaultConfiguration.shouldDeleteRealmIfMigrationNeeded()) {
                throw e;
            }
            realm.transaction.removeAllTables();
            realm.initializeRealm();
        }
        return realm;
    }

    /**
     * Creates the missing tables and checks every table against its proxy, which also gives the
     * proxies their column indexes. A Realm stored under another schema version needs migration.
     */
    private void initializeRealm() {
        long version = transaction.getSchemaVersion();
        long wanted = configuration.getSchemaVersion();
        if (version != ImplicitTransaction.UNVERSIONED && version != wanted) {
            throw new RealmMigrationNeededException(getPath(),
                    "Stored Realm needs to migrate from v" + version + " to v" + wanted);
        }
        beginTransaction();
        try {
            for (Class<? extends RealmObject> modelClass : mediator.getModelClasses()) {
                mediator.createTable(modelClass, transaction);
                mediator.validateTable(modelClass, transaction);
            }
            transaction.setSchemaVersion(wanted);
            commitTransaction();
        } catch (RuntimeException e) {
            cancelTransaction();
            throw e;
        }
    }

    /**
     * A Realm may be used only on the thread that opened it.
     */
    protected void checkIfValid() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Realm access from incorrect thread. "
                    + "Realm objects can only be accessed on the thread they were created.");
        }
    }

    public String getPath() {
        return configuration.getPath();
    }

    public void beginTransaction() {
        checkIfValid();
        transaction.promoteToWrite();
    }

    public void commitTransaction() {
        checkIfValid();
        transaction.commitAndContinueAsRead();
    }

    private void cancelTransaction() {
        transaction.rollbackAndContinueAsRead();
    }

    /**
     * Runs the block in a write transaction: commits when it returns, rolls back when it throws.
     */
    public void executeTransaction(Transaction block) {
        beginTransaction();
        try {
            block.execute(this);
            commitTransaction();
        } catch (RuntimeException e) {
            cancelTransaction();
            throw new RealmException("Error during transaction.", e);
        }
    }

    Table getTable(Class<? extends RealmObject> clazz) {
        return transaction.getTable(mediator.getTableName(clazz));
    }

    <E extends RealmObject> E get(Class<E> clazz, long rowIndex) {
        E result = mediator.newInstance(clazz);
        result.realm = this;
        result.row = getTable(clazz).getUncheckedRow(rowIndex);
        return result;
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        checkIfValid();
        return get(clazz, getTable(clazz).addEmptyRow());
    }

    /**
     * Adds a row holding the primary key; a key that is already stored is refused.
     */
    <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkIfValid();
        Table table = getTable(clazz);
        if (table.findFirstString(table.getPrimaryKey(), (String) primaryKeyValue) != -1) {
            throw new RealmException("Primary key value already exists: " + primaryKeyValue);
        }
        long rowIndex = table.addEmptyRow();
        table.getUncheckedRow(rowIndex).setString(table.getPrimaryKey(), (String) primaryKeyValue);
        return get(clazz, rowIndex);
    }

    /**
     * Stores a copy of a new object; a managed copy with the same primary key must not exist yet.
     */
    public <E extends RealmObject> E copyToRealm(E object) {
        checkIfValid();
        return mediator.copyOrUpdate(this, object, false,
                new HashMap<RealmObject, RealmObjectProxy>());
    }

    /**
     * Stores a copy of the object, or overwrites the stored object with the same primary key.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkIfValid();
        return mediator.copyOrUpdate(this, object, true,
                new HashMap<RealmObject, RealmObjectProxy>());
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<E>(this, clazz);
    }

    public <E extends RealmObject> RealmResults<E> allObjects(Class<E> clazz) {
        return where(clazz).findAll();
    }

    /**
     * Removes every stored object of the class; must run inside a write transaction.
     */
    public void clear(Class<? extends RealmObject> clazz) {
        checkIfValid();
        getTable(clazz).clear();
    }
}
