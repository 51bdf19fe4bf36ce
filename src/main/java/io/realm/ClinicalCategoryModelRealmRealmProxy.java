/*
 * Maps ClinicalCategoryModelRealm objects onto rows of a two-column string table, id and name,
 * where id carries a search index and is the primary key. initTable builds the table when it is
 * absent. validateTable checks an existing table and stores the column positions in static fields,
 * and every getter and setter reads those fields, so validation must run before any accessor is
 * used. Data enters the table from a JSONObject, from a JsonReader stream, or from a detached
 * instance through copyOrUpdate, which reuses the row with the same id when updating. Equality and
 * hashing go by Realm path, table name and row index, not by field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import melvenix.app.melvenix.clinicalTools.clinicalcat.ClinicalCategoryModelRealm;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy that backs ClinicalCategoryModelRealm with a row of its table,
 * "class_ClinicalCategoryModelRealm", keyed by id.
 */
public class ClinicalCategoryModelRealmRealmProxy extends ClinicalCategoryModelRealm
    implements RealmObjectProxy {

    /**
     * Column position of id, written only by validateTable. Until then it keeps the static default
     * 0, so accessors depend on validation having run first.
     */
    private static long INDEX_ID;
    private static long INDEX_NAME;
    /**
     * Maps each field name to its column position. It stays null until validateTable runs, and
     * each run replaces it with a new map.
     */
    private static Map<String, Long> columnIndices;
    /**
     * Its order matches the column order initTable uses, and validateTable looks up every name in
     * it. The list is unmodifiable, so callers of getFieldNames cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("name");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Every accessor first calls checkIfValid on the owning Realm, then reads or writes the row
     * cell at the position validateTable recorded. A proxy with no realm or row attached cannot
     * use them.
     */
    @Override
    public String getId() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_ID);
    }

    @Override
    public void setId(String value) {
        realm.checkIfValid();
        row.setString(INDEX_ID, (String) value);
    }

    @Override
    public String getName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_NAME);
    }

    @Override
    public void setName(String value) {
        realm.checkIfValid();
        row.setString(INDEX_NAME, (String) value);
    }

    /**
     * Creates the table only when it is missing: two string columns, a search index on id, and id
     * as the primary key. An existing table is returned as it is, with no shape check;
     * validateTable does that work.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_ClinicalCategoryModelRealm")) {
            Table table = transaction.getTable("class_ClinicalCategoryModelRealm");
            table.addColumn(ColumnType.STRING, "id");
            table.addColumn(ColumnType.STRING, "name");
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_ClinicalCategoryModelRealm");
    }

    /**
     * Runs its checks in a fixed order: table present, exact column count, every field name found,
     * each column a string, then primary key and search index both on id. The first failure throws
     * RealmMigrationNeededException with the Realm path and a message naming the problem.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if(transaction.hasTable("class_ClinicalCategoryModelRealm")) {
            Table table = transaction.getTable("class_ClinicalCategoryModelRealm");
            // The count check comes first, so the loop below, which reads only columns 0 and 1, is
            // sure to see every column the table has.
            if(table.getColumnCount() != 2) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 2 but was " + table.getColumnCount());
            }
            Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
            for(long i = 0; i < 2; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            // A name that is not in the table makes getColumnIndex return -1, and validation stops
            // with a message naming that field.
            columnIndices = new HashMap<String, Long>();
            for (String fieldName : getFieldNames()) {
                long index = table.getColumnIndex(fieldName);
                if (index == -1) {
                    throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type ClinicalCategoryModelRealm");
                }
                columnIndices.put(fieldName, index);
            }
            // These assignments happen before the type, primary key and index checks. A table that
            // fails those later checks has still updated both INDEX fields.
            INDEX_ID = table.getColumnIndex("id");
            INDEX_NAME = table.getColumnIndex("name");

            if (!columnTypes.containsKey("id")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id'");
            }
            if (columnTypes.get("id") != ColumnType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'id'");
            }
            if (!columnTypes.containsKey("name")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name'");
            }
            if (columnTypes.get("name") != ColumnType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name'");
            }
            // Both the primary key and the search index must sit on the id column, matching what
            // initTable sets up.
            if (table.getPrimaryKey() != table.getColumnIndex("id")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id'");
            }
            if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id'");
            }
        } else {
            // A Realm without this table cannot be used with this class at all, so the whole class
            // is reported as missing from the schema.
            throw new RealmMigrationNeededException(transaction.getPath(), "The ClinicalCategoryModelRealm class is missing from the schema for this Realm.");
        }
    }

    public static String getTableName() {
        return "class_ClinicalCategoryModelRealm";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static Map<String,Long> getColumnIndices() {
        return columnIndices;
    }

    /**
     * When update is set and the JSON id is not null, the id is looked up in the primary key
     * column. A hit wraps that existing row in a new proxy; otherwise a new object is created.
     * After that, only the keys present in the JSON are written, and a JSON null is stored as an
     * empty string. Example: {"id":"c1","name":null} with update true and an existing row c1 sets
     * that row's name to "" and keeps its id.
     */
    public static ClinicalCategoryModelRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        ClinicalCategoryModelRealm obj = null;
        if (update) {
            Table table = realm.getTable(ClinicalCategoryModelRealm.class);
            long pkColumnIndex = table.getPrimaryKey();
            // In org.json, isNull is also true when the key is absent, so a JSON object with no id
            // skips the lookup and ends up creating a new object.
            if (!json.isNull("id")) {
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
                if (rowIndex != -1) {
                    obj = new ClinicalCategoryModelRealmRealmProxy();
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            obj = realm.createObject(ClinicalCategoryModelRealm.class);
        }
        if (json.has("id")) {
            if (json.isNull("id")) {
                obj.setId("");
            } else {
                obj.setId((String) json.getString("id"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName("");
            } else {
                obj.setName((String) json.getString("name"));
            }
        }
        return obj;
    }

    /**
     * Always creates a new object; unlike the JSONObject path, it never looks up an existing row
     * by id. Names are handled in stream order, unknown names are skipped along with their values,
     * and a null token is stored as an empty string.
     */
    public static ClinicalCategoryModelRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        ClinicalCategoryModelRealm obj = realm.createObject(ClinicalCategoryModelRealm.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setId("");
                    // The null token must still be consumed. Without this, the next nextName call
                    // would find a value where it expects a name.
                    reader.skipValue();
                } else {
                    obj.setId((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setName("");
                    reader.skipValue();
                } else {
                    obj.setName((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * An object already attached to a Realm with the same path is returned unchanged. Otherwise,
     * when update is set, the source id is looked up. On a match, the row is wrapped, cached
     * against the source object and given the non-key fields by update. With no match, or with
     * update unset, copy inserts a new row.
     */
    public static ClinicalCategoryModelRealm copyOrUpdate(Realm realm, ClinicalCategoryModelRealm object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        ClinicalCategoryModelRealm realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ClinicalCategoryModelRealm.class);
            long pkColumnIndex = table.getPrimaryKey();
            // A null id is rejected only on this update path. The copy path maps a null id to an
            // empty string when it writes the fields.
            if (object.getId() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, object.getId());
            if (rowIndex != -1) {
                realmObject = new ClinicalCategoryModelRealmRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The cache records which managed proxy now stands for this source object.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates the row with the source id as its primary key value and caches it against the
     * source. It then writes every field, replacing null with an empty string. Example: a source
     * with id "c2" and a null name becomes a row c2 with name "".
     */
    public static ClinicalCategoryModelRealm copy(Realm realm, ClinicalCategoryModelRealm newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        ClinicalCategoryModelRealm realmObject = realm.createObject(ClinicalCategoryModelRealm.class, newObject.getId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId() != null ? newObject.getId() : "");
        realmObject.setName(newObject.getName() != null ? newObject.getName() : "");
        return realmObject;
    }

    /**
     * Writes every field except id, because the row was found by that same id. A null name is
     * stored as an empty string.
     */
    static ClinicalCategoryModelRealm update(Realm realm, ClinicalCategoryModelRealm realmObject, ClinicalCategoryModelRealm newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setName(newObject.getName() != null ? newObject.getName() : "");
        return realmObject;
    }

    /**
     * Returns "Invalid object" once the row is no longer valid. Otherwise, id c1 and name Cardio
     * give ClinicalCategoryModelRealm = [{id:c1},{name:Cardio}].
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ClinicalCategoryModelRealm = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines Realm path, table name and row index with the 17/31 scheme, using the same three
     * values that equals compares. The XOR with the upper 32 bits folds the long index into an
     * int. For example, index 5 gives 5, and index 4294967298 (2^32 + 2) gives (2^32 + 2) ^ 1,
     * whose low 32 bits are 3.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are the same class and point at the same row index of
     * the same-named table in Realms with the same path. Field values are never compared, so two
     * rows with identical contents are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because this compares getClass, a plain unmanaged ClinicalCategoryModelRealm never
        // equals a proxy, even if its id and name match.
        if (o == null || getClass() != o.getClass()) return false;
        ClinicalCategoryModelRealmRealmProxy aClinicalCategoryModelRealm = (ClinicalCategoryModelRealmRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aClinicalCategoryModelRealm.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aClinicalCategoryModelRealm.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aClinicalCategoryModelRealm.row.getIndex()) return false;

        return true;
    }

}
