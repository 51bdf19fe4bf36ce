/*
 * Maps the EdlizRealmModel class onto a Realm table named class_EdlizRealmModel, whose seven
 * columns are all strings and whose indexed primary key is edliz_id. initTable creates that table,
 * and validateTable checks an existing one and fills the static column positions that every getter
 * and setter reads, so validation has to run before any accessor is used. Objects reach the table
 * from a JSONObject, from a streaming JsonReader, or by copying a plain instance through
 * copyOrUpdate, which picks copy or update by looking up edliz_id. Across these paths a null
 * source value is stored as an empty string, and equality and hashing depend on row identity
 * rather than field contents.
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

import melvenix.app.melvenix.model.EdlizRealmModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass whose properties hold no Java state of their own: each one reads and writes a column of
 * the backing row through the inherited realm and row fields.
 */
public class EdlizRealmModelRealmProxy extends EdlizRealmModel
    implements RealmObjectProxy {

    /**
     * Column positions in the table, zero until validateTable reads them from the table; the
     * accessors pass them straight to row, so they must match the stored schema.
     */
    private static long INDEX_EDLIZ_DRUG_NAME;
    private static long INDEX_TEMP_NAME;
    private static long INDEX_SUBHEADING_ID;
    private static long INDEX_EDLIZ_DESCRIPTION;
    private static long INDEX_EDLIZ_CREATE;
    private static long INDEX_EDLIZ_UPDATE;
    private static long INDEX_EDLIZ_ID;

    /**
     * Checks that the realm is still usable before touching the row, then reads the string column
     * at its resolved position; every getter below follows the same pattern.
     */
    @Override
    public String getEdliz_drug_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_EDLIZ_DRUG_NAME);
    }

    /**
     * Writes straight to the stored row; a null value is passed on as is, unlike the JSON and copy
     * paths, which turn null into an empty string.
     */
    @Override
    public void setEdliz_drug_name(String value) {
        realm.checkIfValid();
        row.setString(INDEX_EDLIZ_DRUG_NAME, value);
    }

    @Override
    public String getTemp_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_TEMP_NAME);
    }

    @Override
    public void setTemp_name(String value) {
        realm.checkIfValid();
        row.setString(INDEX_TEMP_NAME, value);
    }

    @Override
    public String getSubheading_id() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_SUBHEADING_ID);
    }

    @Override
    public void setSubheading_id(String value) {
        realm.checkIfValid();
        row.setString(INDEX_SUBHEADING_ID, value);
    }

    @Override
    public String getEdliz_description() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_EDLIZ_DESCRIPTION);
    }

    @Override
    public void setEdliz_description(String value) {
        realm.checkIfValid();
        row.setString(INDEX_EDLIZ_DESCRIPTION, value);
    }

    @Override
    public String getEdliz_create() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_EDLIZ_CREATE);
    }

    @Override
    public void setEdliz_create(String value) {
        realm.checkIfValid();
        row.setString(INDEX_EDLIZ_CREATE, value);
    }

    @Override
    public String getEdliz_update() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_EDLIZ_UPDATE);
    }

    @Override
    public void setEdliz_update(String value) {
        realm.checkIfValid();
        row.setString(INDEX_EDLIZ_UPDATE, value);
    }

    @Override
    public String getEdliz_id() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_EDLIZ_ID);
    }

    /**
     * Changing this value changes the primary key of the stored row.
     */
    @Override
    public void setEdliz_id(String value) {
        realm.checkIfValid();
        row.setString(INDEX_EDLIZ_ID, value);
    }

    /**
     * Creates the table only when it is absent: seven string columns in a fixed order, then a
     * search index and primary key on edliz_id. An existing table is returned as found without
     * checking its shape, which is left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_EdlizRealmModel")) {
            Table table = transaction.getTable("class_EdlizRealmModel");
            table.addColumn(ColumnType.STRING, "edliz_drug_name");
            table.addColumn(ColumnType.STRING, "temp_name");
            table.addColumn(ColumnType.STRING, "subheading_id");
            table.addColumn(ColumnType.STRING, "edliz_description");
            table.addColumn(ColumnType.STRING, "edliz_create");
            table.addColumn(ColumnType.STRING, "edliz_update");
            table.addColumn(ColumnType.STRING, "edliz_id");
            table.addSearchIndex(table.getColumnIndex("edliz_id"));
            table.setPrimaryKey("edliz_id");
            return table;
        }
        return transaction.getTable("class_EdlizRealmModel");
    }

    /**
     * Checks that the stored table matches this class and records where each column lives. The
     * checks run in order: the table exists, it has exactly seven columns, every expected field is
     * present, each field is a STRING column, and edliz_id is both the primary key and indexed.
     * The first failure throws RealmMigrationNeededException carrying the realm path.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_EdlizRealmModel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The EdlizRealmModel class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_EdlizRealmModel");
        if (table.getColumnCount() != 7) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 7 but was " + table.getColumnCount());
        }
        // Maps each column name to its type for columns 0 to 6; the count check above guarantees
        // that exactly seven exist.
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        for (long i = 0; i < 7; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Rebuilt on every call, so getColumnIndices reflects the most recently validated table; a
        // field that is absent from the table gives index -1 and stops validation here.
        columnIndices = new HashMap<String, Long>();
        for (String fieldName : getFieldNames()) {
            long index = table.getColumnIndex(fieldName);
            if (index == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type EdlizRealmModel");
            }
            columnIndices.put(fieldName, index);
        }

        // These statics are set before the type checks below, so if a type check throws they
        // already hold the positions read from this table.
        INDEX_EDLIZ_DRUG_NAME = table.getColumnIndex("edliz_drug_name");
        INDEX_TEMP_NAME = table.getColumnIndex("temp_name");
        INDEX_SUBHEADING_ID = table.getColumnIndex("subheading_id");
        INDEX_EDLIZ_DESCRIPTION = table.getColumnIndex("edliz_description");
        INDEX_EDLIZ_CREATE = table.getColumnIndex("edliz_create");
        INDEX_EDLIZ_UPDATE = table.getColumnIndex("edliz_update");
        INDEX_EDLIZ_ID = table.getColumnIndex("edliz_id");

        // Each field must exist and be a STRING column; the exception message names the field that
        // fails.
        if (!columnTypes.containsKey("edliz_drug_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'edliz_drug_name'");
        }
        if (columnTypes.get("edliz_drug_name") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'edliz_drug_name'");
        }
        if (!columnTypes.containsKey("temp_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'temp_name'");
        }
        if (columnTypes.get("temp_name") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'temp_name'");
        }
        if (!columnTypes.containsKey("subheading_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'subheading_id'");
        }
        if (columnTypes.get("subheading_id") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'subheading_id'");
        }
        if (!columnTypes.containsKey("edliz_description")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'edliz_description'");
        }
        if (columnTypes.get("edliz_description") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'edliz_description'");
        }
        if (!columnTypes.containsKey("edliz_create")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'edliz_create'");
        }
        if (columnTypes.get("edliz_create") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'edliz_create'");
        }
        if (!columnTypes.containsKey("edliz_update")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'edliz_update'");
        }
        if (columnTypes.get("edliz_update") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'edliz_update'");
        }
        if (!columnTypes.containsKey("edliz_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'edliz_id'");
        }
        if (columnTypes.get("edliz_id") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'edliz_id'");
        }
        // edliz_id must be both the primary key and carry a search index, which is the setup
        // initTable creates.
        if (table.getPrimaryKey() != table.getColumnIndex("edliz_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'edliz_id'");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("edliz_id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'edliz_id'");
        }
    }

    /**
     * Fixed order of the seven field names, wrapped as unmodifiable so callers of getFieldNames
     * cannot change it; validateTable walks this list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("edliz_drug_name");
        fieldNames.add("temp_name");
        fieldNames.add("subheading_id");
        fieldNames.add("edliz_description");
        fieldNames.add("edliz_create");
        fieldNames.add("edliz_update");
        fieldNames.add("edliz_id");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Field name to column position; it stays null until validateTable has run.
     */
    private static Map<String,Long> columnIndices;

    public static Map<String,Long> getColumnIndices() {
        return columnIndices;
    }
    
    /**
     * With update true, looks for an existing row whose edliz_id equals the JSON value and wraps
     * it in a new proxy. Otherwise, or when no row matches, or when edliz_id is null or absent
     * (org.json isNull is also true for a missing key), a new object is created. Each key present
     * in the JSON then overwrites its field, and absent keys leave the field unchanged. Example:
     * {"edliz_id":"7","temp_name":null} with a stored row 7 sets that row's temp_name to "".
     */
    public static EdlizRealmModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        EdlizRealmModel obj = null;
        if (update) {
            Table table = realm.getTable(EdlizRealmModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("edliz_id")) {
                // findFirstString returns -1 when no row holds that key value, which leaves obj
                // null and leads to creation below.
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("edliz_id"));
                if (rowIndex != -1) {
                    obj = new EdlizRealmModelRealmProxy();
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            obj = realm.createObject(EdlizRealmModel.class);
        }
        // The has() guard means a partial JSON touches only the fields it names; an explicit JSON
        // null becomes an empty string.
        if (json.has("edliz_drug_name")) {
            if (json.isNull("edliz_drug_name")) {
                obj.setEdliz_drug_name("");
            } else {
                obj.setEdliz_drug_name((String) json.getString("edliz_drug_name"));
            }
        }
        if (json.has("temp_name")) {
            if (json.isNull("temp_name")) {
                obj.setTemp_name("");
            } else {
                obj.setTemp_name((String) json.getString("temp_name"));
            }
        }
        if (json.has("subheading_id")) {
            if (json.isNull("subheading_id")) {
                obj.setSubheading_id("");
            } else {
                obj.setSubheading_id((String) json.getString("subheading_id"));
            }
        }
        if (json.has("edliz_description")) {
            if (json.isNull("edliz_description")) {
                obj.setEdliz_description("");
            } else {
                obj.setEdliz_description((String) json.getString("edliz_description"));
            }
        }
        if (json.has("edliz_create")) {
            if (json.isNull("edliz_create")) {
                obj.setEdliz_create("");
            } else {
                obj.setEdliz_create((String) json.getString("edliz_create"));
            }
        }
        if (json.has("edliz_update")) {
            if (json.isNull("edliz_update")) {
                obj.setEdliz_update("");
            } else {
                obj.setEdliz_update((String) json.getString("edliz_update"));
            }
        }
        // Written last; in update mode this rewrites the key that the row was found by, using the
        // same value.
        if (json.has("edliz_id")) {
            if (json.isNull("edliz_id")) {
                obj.setEdliz_id("");
            } else {
                obj.setEdliz_id((String) json.getString("edliz_id"));
            }
        }
        return obj;
    }

    /**
     * Always creates a new object, with no primary-key lookup, and fills it while reading one JSON
     * object. The reader must be positioned at the start of that object and is left just past its
     * end. Fields are set in the order they appear in the stream.
     */
    public static EdlizRealmModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        EdlizRealmModel obj = realm.createObject(EdlizRealmModel.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("edliz_drug_name")) {
                // A null token still has to be consumed with skipValue; otherwise the next
                // nextName call would meet the null value instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    obj.setEdliz_drug_name("");
                    reader.skipValue();
                } else {
                    obj.setEdliz_drug_name((String) reader.nextString());
                }
            } else if (name.equals("temp_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setTemp_name("");
                    reader.skipValue();
                } else {
                    obj.setTemp_name((String) reader.nextString());
                }
            } else if (name.equals("subheading_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setSubheading_id("");
                    reader.skipValue();
                } else {
                    obj.setSubheading_id((String) reader.nextString());
                }
            } else if (name.equals("edliz_description")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setEdliz_description("");
                    reader.skipValue();
                } else {
                    obj.setEdliz_description((String) reader.nextString());
                }
            } else if (name.equals("edliz_create")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setEdliz_create("");
                    reader.skipValue();
                } else {
                    obj.setEdliz_create((String) reader.nextString());
                }
            } else if (name.equals("edliz_update")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setEdliz_update("");
                    reader.skipValue();
                } else {
                    obj.setEdliz_update((String) reader.nextString());
                }
            } else if (name.equals("edliz_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setEdliz_id("");
                    reader.skipValue();
                } else {
                    obj.setEdliz_id((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped together with their whole value, including any nested
                // objects or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Returns a stored object for the given source. If the source already belongs to a realm at
     * the same path, it is returned unchanged. In update mode a row with the same edliz_id is
     * reused and overwritten, and if no row matches, a new row is copied in. The cache maps each
     * source object to its stored proxy.
     */
    public static EdlizRealmModel copyOrUpdate(Realm realm, EdlizRealmModel object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Paths are compared rather than instances, so an object from another Realm instance
        // opened on the same file also counts as already stored.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        } else {
            boolean canUpdate = update;
            EdlizRealmModel realmObject = null;
            if (canUpdate) {
                Table table = realm.getTable(EdlizRealmModel.class);
                long pkColumnIndex = table.getPrimaryKey();
                // The null-key check runs only in update mode, before the lookup.
                if (object.getEdliz_id() == null) {
                    throw new IllegalArgumentException("Primary key value must not be null.");
                }
                long rowIndex = table.findFirstString(pkColumnIndex, object.getEdliz_id());
                if (rowIndex == -1) {
                    canUpdate = false;
                } else {
                    realmObject = new EdlizRealmModelRealmProxy();
                    realmObject.realm = realm;
                    realmObject.row = table.getUncheckedRow(rowIndex);
                    // The source is cached against the existing row before its fields are written
                    // in update.
                    cache.put(object, (io.realm.internal.RealmObjectProxy) realmObject);
                }
            }
            // canUpdate was cleared above when no row matched, and in that case copy creates a new
            // row instead.
            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row with its primary key given up front, records it in the cache, then copies
     * every property. Null properties become empty strings: a source whose temp_name is null gets
     * "" stored.
     */
    public static EdlizRealmModel copy(Realm realm, EdlizRealmModel newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        EdlizRealmModel realmObject = realm.createObject(EdlizRealmModel.class, newObject.getEdliz_id());
        // The cache entry is made before the fields are set, mapping the source to its new stored
        // counterpart.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setEdliz_drug_name(newObject.getEdliz_drug_name() != null ? newObject.getEdliz_drug_name() : "");
        realmObject.setTemp_name(newObject.getTemp_name() != null ? newObject.getTemp_name() : "");
        realmObject.setSubheading_id(newObject.getSubheading_id() != null ? newObject.getSubheading_id() : "");
        realmObject.setEdliz_description(newObject.getEdliz_description() != null ? newObject.getEdliz_description() : "");
        realmObject.setEdliz_create(newObject.getEdliz_create() != null ? newObject.getEdliz_create() : "");
        realmObject.setEdliz_update(newObject.getEdliz_update() != null ? newObject.getEdliz_update() : "");
        // edliz_id is set again after creation, with "" in place of a null key.
        realmObject.setEdliz_id(newObject.getEdliz_id() != null ? newObject.getEdliz_id() : "");
        return realmObject;
    }

    /**
     * Overwrites every property except edliz_id on the matched row, turning null into "". The key
     * is not written because the row was found by that same value.
     */
    static EdlizRealmModel update(Realm realm, EdlizRealmModel realmObject, EdlizRealmModel newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setEdliz_drug_name(newObject.getEdliz_drug_name() != null ? newObject.getEdliz_drug_name() : "");
        realmObject.setTemp_name(newObject.getTemp_name() != null ? newObject.getTemp_name() : "");
        realmObject.setSubheading_id(newObject.getSubheading_id() != null ? newObject.getSubheading_id() : "");
        realmObject.setEdliz_description(newObject.getEdliz_description() != null ? newObject.getEdliz_description() : "");
        realmObject.setEdliz_create(newObject.getEdliz_create() != null ? newObject.getEdliz_create() : "");
        realmObject.setEdliz_update(newObject.getEdliz_update() != null ? newObject.getEdliz_update() : "");
        return realmObject;
    }

    /**
     * Returns a fixed marker for an invalid object instead of reading a row that can no longer be
     * accessed. Otherwise it lists each field as a {name:value} pair, with null values printed as
     * null.
     */
    @Override
    public String toString() {
        if (!isValid()) { return "Invalid object"; }
        StringBuilder stringBuilder = new StringBuilder("EdlizRealmModel = [");
        stringBuilder.append("{edliz_drug_name:");
        stringBuilder.append(getEdliz_drug_name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{temp_name:");
        stringBuilder.append(getTemp_name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subheading_id:");
        stringBuilder.append(getSubheading_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{edliz_description:");
        stringBuilder.append(getEdliz_description());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{edliz_create:");
        stringBuilder.append(getEdliz_create());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{edliz_update:");
        stringBuilder.append(getEdliz_update());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{edliz_id:");
        stringBuilder.append(getEdliz_id());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines realm path, table name and row index using a start value of 17 and a factor of 31,
     * so two proxies on the same row hash alike whatever their field values. The 64-bit index is
     * folded into an int by xoring its halves: index 5 gives 5, and 2^32+1 gives 2^32, which casts
     * to 0.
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
     * Two proxies are equal when they have the same class and point to the same row index of the
     * same table in a realm at the same path. Field contents are not compared, which keeps the
     * result consistent with hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because classes are compared with getClass, a plain EdlizRealmModel never equals a
        // proxy, even when it holds the same data.
        if (o == null || getClass() != o.getClass()) return false;

        EdlizRealmModelRealmProxy otherProxy = (EdlizRealmModelRealmProxy)o;

        String realmName = realm.getPath();
        String otherRealmName = otherProxy.realm.getPath();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = otherProxy.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != otherProxy.row.getIndex()) return false;

        return true;
    }

    /**
     * This is the same name that initTable and validateTable use for the backing table.
     */
    public static String getTableName() {
        return "class_EdlizRealmModel";
    }
}
