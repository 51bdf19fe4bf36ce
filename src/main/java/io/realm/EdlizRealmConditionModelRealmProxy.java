/*
 * Backs the EdlizRealmConditionModel entity with one row of a Realm table that has seven string
 * columns, so every getter and setter reads or writes that row after checking that the owning
 * Realm is valid. initTable creates the table with edliz_id as an indexed primary key.
 * validateTable checks an existing table against the same layout and stores the column positions
 * in static fields that all accessors share, so validateTable must run before any accessor is
 * used. Objects enter the Realm from a JSONObject, from a streaming JsonReader, or by copying an
 * unmanaged instance through copyOrUpdate, which looks up edliz_id to decide between updating a
 * row and creating one. Null input values are stored as empty strings on all of these paths, and
 * equality depends on Realm path, table name and row index.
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

import melvenix.app.melvenix.model.EdlizRealmConditionModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance is bound to one table row through the inherited realm and row fields.
 * createOrUpdateUsingJsonObject and copyOrUpdate set those fields directly on new proxies.
 */
public class EdlizRealmConditionModelRealmProxy extends EdlizRealmConditionModel
    implements RealmObjectProxy {

    /**
     * Column positions for each field, static and so shared by all proxies. They hold 0 until
     * validateTable assigns them from the table, and every getter and setter depends on them.
     */
    private static long INDEX_EDLIZ_DRUG_NAME;
    private static long INDEX_TEMP_NAME;
    private static long INDEX_SUBHEADING_ID;
    private static long INDEX_EDLIZ_DESCRIPTION;
    private static long INDEX_EDLIZ_CREATE;
    private static long INDEX_EDLIZ_UPDATE;
    private static long INDEX_EDLIZ_ID;
    private static final List<String> FIELD_NAMES;
    static {
        // The names are added in the same order as the columns initTable adds. The list is wrapped
        // unmodifiable so callers of getFieldNames cannot change it, and validateTable iterates it
        // to resolve column indices.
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

    /**
     * Each accessor first calls checkIfValid on the owning Realm, then reads or writes the column
     * at the position cached by validateTable; the same pattern repeats for all seven fields.
     */
    @Override
    @SuppressWarnings("cast")
    public String getEdliz_drug_name() {
        realm.checkIfValid();
        // The cast does nothing to a String result, which is why the annotation suppresses the
        // cast warning.
        return (java.lang.String) row.getString(INDEX_EDLIZ_DRUG_NAME);
    }

    @Override
    public void setEdliz_drug_name(String value) {
        realm.checkIfValid();
        // No null substitution happens in setters; the copy, update and JSON paths replace null
        // with an empty string before they call them.
        row.setString(INDEX_EDLIZ_DRUG_NAME, value);
    }

    @Override
    @SuppressWarnings("cast")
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
    @SuppressWarnings("cast")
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
    @SuppressWarnings("cast")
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
    @SuppressWarnings("cast")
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
    @SuppressWarnings("cast")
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
    @SuppressWarnings("cast")
    public String getEdliz_id() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_EDLIZ_ID);
    }

    @Override
    public void setEdliz_id(String value) {
        realm.checkIfValid();
        row.setString(INDEX_EDLIZ_ID, value);
    }

    /**
     * Maps each field name to its column position. It stays null until validateTable fills it, and
     * getColumnIndices hands it out as is.
     */
    private static Map<String, Long> columnIndices;
    /**
     * The same table name that initTable and validateTable use for lookup.
     */
    public static String getTableName() {
        return "class_EdlizRealmConditionModel";
    }

    /**
     * Creates the table on first use with seven STRING columns in FIELD_NAMES order and edliz_id
     * as an indexed primary key. If the table already exists it is returned unchanged and its
     * columns are not checked; validateTable does that.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_EdlizRealmConditionModel")) {
            Table table = transaction.getTable("class_EdlizRealmConditionModel");
            table.addColumn(ColumnType.STRING, "edliz_drug_name");
            table.addColumn(ColumnType.STRING, "temp_name");
            table.addColumn(ColumnType.STRING, "subheading_id");
            table.addColumn(ColumnType.STRING, "edliz_description");
            table.addColumn(ColumnType.STRING, "edliz_create");
            table.addColumn(ColumnType.STRING, "edliz_update");
            table.addColumn(ColumnType.STRING, "edliz_id");
            // validateTable later requires both this search index and the primary key on edliz_id.
            table.addSearchIndex(table.getColumnIndex("edliz_id"));
            table.setPrimaryKey("edliz_id");
            return table;
        }
        return transaction.getTable("class_EdlizRealmConditionModel");
    }

    /**
     * At the first mismatch between the stored table and this class, throws
     * RealmMigrationNeededException carrying the Realm file path. A mismatch is a missing table, a
     * column count other than 7, a missing field, a non-STRING column, or an edliz_id without
     * primary key or search index.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_EdlizRealmConditionModel")){
            throw new RealmMigrationNeededException(transaction.getPath(), "The EdlizRealmConditionModel class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_EdlizRealmConditionModel");
        if (table.getColumnCount() != 7) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 7 but was " + table.getColumnCount());
        }
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        // The loop bound of 7 matches the count check above, so every position read here exists.
        for (long i = 0; i < 7; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }
        // Each call builds a new shared map. getColumnIndex returns -1 for an absent name, and
        // that becomes a migration error.
        columnIndices= new HashMap<String, Long>();
        for (String fieldName : getFieldNames()) {
            long columnIndex = table.getColumnIndex(fieldName);
            if (columnIndex == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type EdlizRealmConditionModel");
            }
            columnIndices.put(fieldName, columnIndex);
        }

        // These static positions are assigned before the type checks below, so a call that then
        // throws on a type mismatch still leaves them pointing at this table.
        INDEX_EDLIZ_DRUG_NAME = table.getColumnIndex("edliz_drug_name");
        INDEX_TEMP_NAME = table.getColumnIndex("temp_name");
        INDEX_SUBHEADING_ID = table.getColumnIndex("subheading_id");
        INDEX_EDLIZ_DESCRIPTION = table.getColumnIndex("edliz_description");
        INDEX_EDLIZ_CREATE = table.getColumnIndex("edliz_create");
        INDEX_EDLIZ_UPDATE = table.getColumnIndex("edliz_update");
        INDEX_EDLIZ_ID = table.getColumnIndex("edliz_id");

        // Each field needs a present column and the STRING type. containsKey is tested first
        // because get returns null for a missing name, and the inequality alone would then report
        // it as a wrong type.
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
        // getPrimaryKey returns a column position, so positions are compared; a table keyed on
        // another column fails here.
        if (table.getPrimaryKey() != table.getColumnIndex("edliz_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'edliz_id'");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("edliz_id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'edliz_id'");
        }
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Returns the shared map, which is null before validateTable has run.
     */
    public static Map<String, Long> getColumnIndices() {
        return columnIndices;
    }

    /**
     * With update true, finds the row whose edliz_id equals the JSON value and binds a new proxy
     * to it; otherwise, or when nothing matches, creates a new object. Each key present in the
     * JSON is then copied, with null becoming an empty string. Keys absent from the JSON leave the
     * field untouched, so an existing row keeps its stored value.
     */
    public static EdlizRealmConditionModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        EdlizRealmConditionModel obj = null;
        if (update) {
            Table table = realm.getTable(EdlizRealmConditionModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1L;
            // org.json isNull is true both for a JSON null and for a missing key, so a document
            // without edliz_id skips the lookup, rowIndex stays -1, and a new object is created.
            if (!json.isNull("edliz_id")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("edliz_id"));
            }
            if (rowIndex != -1L) {
                obj = new EdlizRealmConditionModelRealmProxy();
                obj.realm = realm;
                obj.row = table.getUncheckedRow(rowIndex);
            }
        }
        // Reached when update is false, the key is null or missing, or findFirstString returned
        // -1.
        if (obj == null) {
            obj = realm.createObject(EdlizRealmConditionModel.class);
        }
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
        // edliz_id is written after the lookup, so on a found row it rewrites the same key value
        // the row was found by.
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
     * Always creates a new object with no primary-key lookup, then consumes exactly one JSON
     * object. Known names are set, a JSON null becomes an empty string, and the values of unknown
     * names are skipped so the reader stays on the next name.
     */
    public static EdlizRealmConditionModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        EdlizRealmConditionModel obj = realm.createObject(EdlizRealmConditionModel.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("edliz_drug_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setEdliz_drug_name("");
                    // skipValue consumes the null token; without it, the next nextName call would
                    // meet a value instead of a name.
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
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader after this object for a caller that reads
        // an array of them.
        reader.endObject();
        return obj;
    }

    /**
     * Returns the argument itself when it is already bound to a Realm with the same path.
     * Otherwise, with update true, a non-null edliz_id is looked up. A match is bound to a proxy,
     * cached against the source and overwritten by update. No match clears canUpdate, so copy
     * creates a new row; for example, update true with edliz_id "A" and no row "A" ends in copy.
     */
    public static EdlizRealmConditionModel copyOrUpdate(Realm realm, EdlizRealmConditionModel object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        EdlizRealmConditionModel realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(EdlizRealmConditionModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            // A null key with update true throws IllegalArgumentException before any lookup; with
            // update false, the null goes on to copy and createObject.
            if (object.getEdliz_id() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, object.getEdliz_id());
            if (rowIndex != -1L) {
                realmObject = new EdlizRealmConditionModelRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The cache maps each source object to its managed counterpart.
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
     * Creates the row with the source's edliz_id as primary key in one step and records it in the
     * cache. It then copies every field, replacing null with an empty string. The update flag is
     * not read here.
     */
    public static EdlizRealmConditionModel copy(Realm realm, EdlizRealmConditionModel newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        EdlizRealmConditionModel realmObject = realm.createObject(EdlizRealmConditionModel.class, newObject.getEdliz_id());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setEdliz_drug_name(newObject.getEdliz_drug_name() != null ? newObject.getEdliz_drug_name() : "");
        realmObject.setTemp_name(newObject.getTemp_name() != null ? newObject.getTemp_name() : "");
        realmObject.setSubheading_id(newObject.getSubheading_id() != null ? newObject.getSubheading_id() : "");
        realmObject.setEdliz_description(newObject.getEdliz_description() != null ? newObject.getEdliz_description() : "");
        realmObject.setEdliz_create(newObject.getEdliz_create() != null ? newObject.getEdliz_create() : "");
        realmObject.setEdliz_update(newObject.getEdliz_update() != null ? newObject.getEdliz_update() : "");
        // Writes again the same key passed to createObject, except that a null key is stored as an
        // empty string.
        realmObject.setEdliz_id(newObject.getEdliz_id() != null ? newObject.getEdliz_id() : "");
        return realmObject;
    }

    /**
     * Overwrites the six non-key fields of a row found by its key. edliz_id is not written because
     * it already equals the source's value. Null source fields are stored as empty strings rather
     * than kept.
     */
    static EdlizRealmConditionModel update(Realm realm, EdlizRealmConditionModel realmObject, EdlizRealmConditionModel newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setEdliz_drug_name(newObject.getEdliz_drug_name() != null ? newObject.getEdliz_drug_name() : "");
        realmObject.setTemp_name(newObject.getTemp_name() != null ? newObject.getTemp_name() : "");
        realmObject.setSubheading_id(newObject.getSubheading_id() != null ? newObject.getSubheading_id() : "");
        realmObject.setEdliz_description(newObject.getEdliz_description() != null ? newObject.getEdliz_description() : "");
        realmObject.setEdliz_create(newObject.getEdliz_create() != null ? newObject.getEdliz_create() : "");
        realmObject.setEdliz_update(newObject.getEdliz_update() != null ? newObject.getEdliz_update() : "");
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object gets fixed text without reaching the getters. Otherwise the output
        // looks like EdlizRealmConditionModel =
        // [{edliz_drug_name:X},{temp_name:Y},...,{edliz_id:Z}].
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("EdlizRealmConditionModel = [");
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
     * Combines Realm path, table name and row index with the usual 17 and 31 multipliers. These
     * are the values equals compares, so two proxies on the same row hash alike whatever their
     * field values.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by xoring its halves. Index 5 gives 5; index
        // 4294967299 (2^32 + 3) xored with its high half 1 gives 4294967298, which truncates to 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another instance of this exact proxy class can be equal; an unmanaged
        // EdlizRealmConditionModel with the same values cannot.
        if (o == null || getClass() != o.getClass()) return false;

        EdlizRealmConditionModelRealmProxy other = (EdlizRealmConditionModelRealmProxy)o;

        String path = realm.getPath();
        String otherPath = other.realm.getPath();
        // Null-aware comparison: two null paths count as equal, but a null and a non-null path do
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = other.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Matching path, table name and row index mean both proxies are bound to the same stored
        // row.
        if (row.getIndex() != other.row.getIndex()) return false;

        return true;
    }

}
