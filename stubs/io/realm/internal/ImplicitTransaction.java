// Stand-in for Realm 0.8x: the tables stored under one Realm path, kept in memory for the process.
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

public class ImplicitTransaction {

    public static final long UNVERSIONED = -1;
    private static final Map<String, ImplicitTransaction> OPENED =
            new HashMap<String, ImplicitTransaction>();

    private final String path;
    private final Map<String, Table> tables = new HashMap<String, Table>();
    private long schemaVersion = UNVERSIONED;
    private boolean inWrite;

    private ImplicitTransaction(String path) {
        this.path = path;
    }

    /**
     * Every Realm opened on the same path in this process shares the same tables.
     */
    public static synchronized ImplicitTransaction open(String path) {
        ImplicitTransaction transaction = OPENED.get(path);
        if (transaction == null) {
            transaction = new ImplicitTransaction(path);
            OPENED.put(path, transaction);
        }
        return transaction;
    }

    public String getPath() {
        return path;
    }

    public boolean hasTable(String name) {
        return tables.containsKey(name);
    }

    /**
     * Creates an empty table with no columns when none has this name yet.
     */
    public Table getTable(String name) {
        Table table = tables.get(name);
        if (table == null) {
            table = new Table(this, name);
            tables.put(name, table);
        }
        return table;
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    public void setSchemaVersion(long schemaVersion) {
        checkWritable();
        this.schemaVersion = schemaVersion;
    }

    /**
     * Drops every table, as deleting the Realm file would.
     */
    public void removeAllTables() {
        tables.clear();
        schemaVersion = UNVERSIONED;
    }

    public void promoteToWrite() {
        for (Table table : tables.values()) {
            table.beginWrite();
        }
        inWrite = true;
    }

    public void commitAndContinueAsRead() {
        endWrite(true);
    }

    public void rollbackAndContinueAsRead() {
        endWrite(false);
    }

    private void endWrite(boolean keep) {
        checkWritable();
        for (Table table : tables.values()) {
            table.endWrite(keep);
        }
        inWrite = false;
    }

    void checkWritable() {
        if (!inWrite) {
            throw new IllegalStateException(
                    "Changing Realm data can only be done from inside a transaction.");
        }
    }
}
