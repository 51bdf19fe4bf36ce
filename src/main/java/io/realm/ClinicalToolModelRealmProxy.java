/*
 * Binds ClinicalToolModel objects to rows of a seven-column table that stores every field,
 * including cat_id, create and update, as a string, with id as the indexed primary key. initTable
 * builds the table when it is missing. validateTable checks an existing table and fills the static
 * column positions that all fourteen accessors use, so it has to run before any of them. Data
 * arrives through a JSONObject (optionally merged into the row with the same id), a JsonReader
 * stream, or copyOrUpdate for a detached instance. In every path a null value is stored as an
 * empty string. A proxy's identity is its Realm path, table name and row index.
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

import melvenix.app.melvenix.clinicalTools.ClinicalToolModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy that backs ClinicalToolModel with a row of its table,
 * "class_ClinicalToolModel", keyed by id.
 */
public class ClinicalToolModelRealmProxy extends ClinicalToolModel
    implements RealmObjectProxy {

    /**
     * There is one column position per field, and validateTable assigns all seven. Before that
     * they all hold the static default 0, so accessors must not run until validation is done.
     */
    private static long INDEX_ID;
    private static long INDEX_CAT_ID;
    private static long INDEX_NAME;
    private static long INDEX_TEMP_NAME;
    private static long INDEX_DESCRIPTION;
    private static long INDEX_CREATE;
    private static long INDEX_UPDATE;
    /**
     * Maps field names to column positions. It stays null until validateTable runs, and each run
     * replaces it with a fresh map.
     */
    private static Map<String, Long> columnIndices;
    /**
     * Its order matches the column order used by initTable, and validateTable requires every name
     * in it to exist in the table. The unmodifiable wrapper keeps callers of getFieldNames from
     * changing the list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("cat_id");
        fieldNames.add("name");
        fieldNames.add("temp_name");
        fieldNames.add("description");
        fieldNames.add("create");
        fieldNames.add("update");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Each of the fourteen accessors follows one pattern. It checks the owning Realm with
     * checkIfValid, then reads or writes the cell of its own column in the backed row. It
     * therefore needs both realm and row to be set.
     */
    @Override
    public String getId() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_ID);
    }

    /**
     * id is the primary key column, so this setter rewrites the key value of the backed row
     * itself.
     */
    @Override
    public void setId(String value) {
        realm.checkIfValid();
        row.setString(INDEX_ID, (String) value);
    }

    /**
     * cat_id is an ordinary string column. Nothing in this class checks its value against any
     * other table.
     */
    @Override
    public String getCat_id() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_CAT_ID);
    }

    @Override
    public void setCat_id(String value) {
        realm.checkIfValid();
        row.setString(INDEX_CAT_ID, (String) value);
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

    @Override
    public String getTemp_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_TEMP_NAME);
    }

    @Override
    public void setTemp_name(String value) {
        realm.checkIfValid();
        row.setString(INDEX_TEMP_NAME, (String) value);
    }

    @Override
    public String getDescription() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_DESCRIPTION);
    }

    @Override
    public void setDescription(String value) {
        realm.checkIfValid();
        row.setString(INDEX_DESCRIPTION, (String) value);
    }

    /**
     * create and update are plain string columns, so their values are stored and returned exactly
     * as given, without parsing.
     */
    @Override
    public String getCreate() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_CREATE);
    }

    @Override
    public void setCreate(String value) {
        realm.checkIfValid();
        row.setString(INDEX_CREATE, (String) value);
    }

    @Override
    public String getUpdate() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_UPDATE);
    }

    @Override
    public void setUpdate(String value) {
        realm.checkIfValid();
        row.setString(INDEX_UPDATE, (String) value);
    }

    /**
     * Builds the table only when it is absent: seven string columns in FIELD_NAMES order, then a
     * search index on id, and id as the primary key. When the table already exists it is returned
     * unchanged, and any shape checks are left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_ClinicalToolModel")) {
            Table table = transaction.getTable("class_ClinicalToolModel");
            table.addColumn(ColumnType.STRING, "id");
            table.addColumn(ColumnType.STRING, "cat_id");
            table.addColumn(ColumnType.STRING, "name");
            table.addColumn(ColumnType.STRING, "temp_name");
            table.addColumn(ColumnType.STRING, "description");
            table.addColumn(ColumnType.STRING, "create");
            table.addColumn(ColumnType.STRING, "update");
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_ClinicalToolModel");
    }

    /**
     * Checks, in order: table present, exactly seven columns, every field name found, every column
     * a string, then primary key and search index both on id. The first check that fails throws
     * RealmMigrationNeededException with the Realm path. For example, a table with an extra eighth
     * column fails at the count check, before any name is looked up.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if(transaction.hasTable("class_ClinicalToolModel")) {
            Table table = transaction.getTable("class_ClinicalToolModel");
            // Checking the count first means the loop over positions 0 to 6 below sees every
            // column the table has.
            if(table.getColumnCount() != 7) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 7 but was " + table.getColumnCount());
            }
            Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
            // The name-to-type map built here lets the type checks below look up each field by
            // name, whatever position it sits at.
            for(long i = 0; i < 7; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            // A field name the table lacks gives getColumnIndex -1, and validation stops there
            // with a message naming that field.
            columnIndices = new HashMap<String, Long>();
            for (String fieldName : getFieldNames()) {
                long index = table.getColumnIndex(fieldName);
                if (index == -1) {
                    throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type ClinicalToolModel");
                }
                columnIndices.put(fieldName, index);
            }
            // All seven positions are stored before the type, primary key and index checks. A
            // table that fails those later checks still leaves these fields updated.
            INDEX_ID = table.getColumnIndex("id");
            INDEX_CAT_ID = table.getColumnIndex("cat_id");
            INDEX_NAME = table.getColumnIndex("name");
            INDEX_TEMP_NAME = table.getColumnIndex("temp_name");
            INDEX_DESCRIPTION = table.getColumnIndex("description");
            INDEX_CREATE = table.getColumnIndex("create");
            INDEX_UPDATE = table.getColumnIndex("update");

            if (!columnTypes.containsKey("id")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id'");
            }
            if (columnTypes.get("id") != ColumnType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'id'");
            }
            if (!columnTypes.containsKey("cat_id")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'cat_id'");
            }
            if (columnTypes.get("cat_id") != ColumnType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'cat_id'");
            }
            if (!columnTypes.containsKey("name")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name'");
            }
            if (columnTypes.get("name") != ColumnType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name'");
            }
            if (!columnTypes.containsKey("temp_name")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'temp_name'");
            }
            if (columnTypes.get("temp_name") != ColumnType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'temp_name'");
            }
            if (!columnTypes.containsKey("description")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'description'");
            }
            if (columnTypes.get("description") != ColumnType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'description'");
            }
            if (!columnTypes.containsKey("create")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'create'");
            }
            if (columnTypes.get("create") != ColumnType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'create'");
            }
            if (!columnTypes.containsKey("update")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'update'");
            }
            if (columnTypes.get("update") != ColumnType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'update'");
            }
            // The primary key and the search index must both be on the id column, matching what
            // initTable creates.
            if (table.getPrimaryKey() != table.getColumnIndex("id")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id'");
            }
            if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id'");
            }
        } else {
            // With no such table, the class as a whole is reported missing from the schema.
            throw new RealmMigrationNeededException(transaction.getPath(), "The ClinicalToolModel class is missing from the schema for this Realm.");
        }
    }

    public static String getTableName() {
        return "class_ClinicalToolModel";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static Map<String,Long> getColumnIndices() {
        return columnIndices;
    }

    /**
     * With update set and a non-null JSON id, the primary key column is searched for that id. A
     * match wraps the existing row in a new proxy; a missing id, a null id or no match creates a
     * new object instead. Each of the seven keys is then written only when present, and a JSON
     * null is written as an empty string. Example: {"id":"t1","cat_id":"c1","description":null}
     * with update true and an existing row t1 changes only cat_id to c1 and description to "".
     */
    public static ClinicalToolModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        ClinicalToolModel obj = null;
        if (update) {
            Table table = realm.getTable(ClinicalToolModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            // In org.json, isNull is true for an absent key as well as for an explicit null, so
            // either case skips the lookup and creates a new object.
            if (!json.isNull("id")) {
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
                if (rowIndex != -1) {
                    obj = new ClinicalToolModelRealmProxy();
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            obj = realm.createObject(ClinicalToolModel.class);
        }
        // Because only keys present in the JSON are written, a partial object changes just those
        // columns of a matched row. The columns it does not name keep their stored values.
        if (json.has("id")) {
            if (json.isNull("id")) {
                obj.setId("");
            } else {
                obj.setId((String) json.getString("id"));
            }
        }
        if (json.has("cat_id")) {
            if (json.isNull("cat_id")) {
                obj.setCat_id("");
            } else {
                obj.setCat_id((String) json.getString("cat_id"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName("");
            } else {
                obj.setName((String) json.getString("name"));
            }
        }
        if (json.has("temp_name")) {
            if (json.isNull("temp_name")) {
                obj.setTemp_name("");
            } else {
                obj.setTemp_name((String) json.getString("temp_name"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                obj.setDescription("");
            } else {
                obj.setDescription((String) json.getString("description"));
            }
        }
        if (json.has("create")) {
            if (json.isNull("create")) {
                obj.setCreate("");
            } else {
                obj.setCreate((String) json.getString("create"));
            }
        }
        if (json.has("update")) {
            if (json.isNull("update")) {
                obj.setUpdate("");
            } else {
                obj.setUpdate((String) json.getString("update"));
            }
        }
        return obj;
    }

    /**
     * Always creates a new object and never searches for an existing id. Names are applied in the
     * order the stream gives them. Unrecognised names have their values skipped, and a null token
     * becomes an empty string in that column.
     */
    public static ClinicalToolModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        ClinicalToolModel obj = realm.createObject(ClinicalToolModel.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setId("");
                    // The null token has to be consumed so that the reader sits on the next name.
                    // Otherwise the next nextName call would meet a value.
                    reader.skipValue();
                } else {
                    obj.setId((String) reader.nextString());
                }
            } else if (name.equals("cat_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setCat_id("");
                    reader.skipValue();
                } else {
                    obj.setCat_id((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setName("");
                    reader.skipValue();
                } else {
                    obj.setName((String) reader.nextString());
                }
            } else if (name.equals("temp_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setTemp_name("");
                    reader.skipValue();
                } else {
                    obj.setTemp_name((String) reader.nextString());
                }
            } else if (name.equals("description")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setDescription("");
                    reader.skipValue();
                } else {
                    obj.setDescription((String) reader.nextString());
                }
            } else if (name.equals("create")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setCreate("");
                    reader.skipValue();
                } else {
                    obj.setCreate((String) reader.nextString());
                }
            } else if (name.equals("update")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setUpdate("");
                    reader.skipValue();
                } else {
                    obj.setUpdate((String) reader.nextString());
                }
            } else {
                // Skipping the value of an unknown name keeps the reader in step, including when
                // that value is a nested object or array.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * An object already attached to a Realm with the same path is returned as it is. Otherwise,
     * when update is set, its id is searched for: a match is cached and given the non-key fields
     * by update, and no match falls through to copy. Without update, copy always inserts a new
     * row.
     */
    public static ClinicalToolModel copyOrUpdate(Realm realm, ClinicalToolModel object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        ClinicalToolModel realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ClinicalToolModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            // A null id is rejected only on the update path. The copy path writes a null id as an
            // empty string instead.
            if (object.getId() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, object.getId());
            if (rowIndex != -1) {
                realmObject = new ClinicalToolModelRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The cache entry pairs the source object with the managed proxy that now
                // represents it.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // When no row matches, an update request becomes an insert through copy.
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
     * Creates the row with the source id as its primary key value and caches it. It then writes
     * all seven fields, turning every null into an empty string. Example: a source with id "t2",
     * name "Dose" and null create becomes row t2 with name Dose and create "".
     */
    public static ClinicalToolModel copy(Realm realm, ClinicalToolModel newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        ClinicalToolModel realmObject = realm.createObject(ClinicalToolModel.class, newObject.getId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId() != null ? newObject.getId() : "");
        realmObject.setCat_id(newObject.getCat_id() != null ? newObject.getCat_id() : "");
        realmObject.setName(newObject.getName() != null ? newObject.getName() : "");
        realmObject.setTemp_name(newObject.getTemp_name() != null ? newObject.getTemp_name() : "");
        realmObject.setDescription(newObject.getDescription() != null ? newObject.getDescription() : "");
        realmObject.setCreate(newObject.getCreate() != null ? newObject.getCreate() : "");
        realmObject.setUpdate(newObject.getUpdate() != null ? newObject.getUpdate() : "");
        return realmObject;
    }

    /**
     * Writes the six non-key fields, each null stored as an empty string. id is left alone because
     * the row was found by that same id.
     */
    static ClinicalToolModel update(Realm realm, ClinicalToolModel realmObject, ClinicalToolModel newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setCat_id(newObject.getCat_id() != null ? newObject.getCat_id() : "");
        realmObject.setName(newObject.getName() != null ? newObject.getName() : "");
        realmObject.setTemp_name(newObject.getTemp_name() != null ? newObject.getTemp_name() : "");
        realmObject.setDescription(newObject.getDescription() != null ? newObject.getDescription() : "");
        realmObject.setCreate(newObject.getCreate() != null ? newObject.getCreate() : "");
        realmObject.setUpdate(newObject.getUpdate() != null ? newObject.getUpdate() : "");
        return realmObject;
    }

    /**
     * Returns "Invalid object" once the row is invalid. Otherwise it lists all seven fields in
     * column order, for example ClinicalToolModel = [{id:t1},{cat_id:c1},{name:Dose},...]. A null
     * field value is printed as the text null.
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ClinicalToolModel = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cat_id:");
        stringBuilder.append(getCat_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{temp_name:");
        stringBuilder.append(getTemp_name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(getDescription());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{create:");
        stringBuilder.append(getCreate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{update:");
        stringBuilder.append(getUpdate());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the same three values equals compares (Realm path, table name, row index) with the
     * 17/31 scheme. Folding the long index as rowIndex ^ (rowIndex >>> 32) keeps its high bits in
     * play: index 7 gives 7, and index 2^32 + 7 gives (2^32 + 7) ^ 1, whose low 32 bits are 6.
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
     * Equal only for two proxies of this exact class that share a Realm path, table name and row
     * index. Field values are not compared, so two rows with the same contents remain unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass test means an unmanaged ClinicalToolModel is never equal to a proxy,
        // whatever its fields hold.
        if (o == null || getClass() != o.getClass()) return false;
        ClinicalToolModelRealmProxy aClinicalToolModel = (ClinicalToolModelRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aClinicalToolModel.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aClinicalToolModel.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aClinicalToolModel.row.getIndex()) return false;

        return true;
    }

}
