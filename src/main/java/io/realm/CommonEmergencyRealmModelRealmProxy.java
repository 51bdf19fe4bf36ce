/*
 * Binds the CommonEmergencyRealmModel fields to the columns of a Realm table named
 * class_CommonEmergencyRealmModel, with emergency_id as a string primary key. Static setup runs
 * first. initTable creates the nine columns when the table is absent, and validateTable checks an
 * existing table and fills the static column positions that every getter and setter reads, so
 * accessors must not run before validateTable. Each instance wraps one row through the inherited
 * realm and row fields. The static factories fill rows from a JSONObject, a JsonReader stream or a
 * plain model object, and equals and hashCode follow realm path, table name and row index rather
 * than field values.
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

import melvenix.app.melvenix.model.CommonEmergencyRealmModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass whose accessors read and write the backing table row instead of Java fields; instances
 * come either from realm.createObject or from the lookup paths below, which assign realm and row
 * directly.
 */
public class CommonEmergencyRealmModelRealmProxy extends CommonEmergencyRealmModel
    implements RealmObjectProxy {

    /**
     * Column positions are static and shared by every instance; each stays at its default 0 until
     * validateTable assigns it from the actual table.
     */
    private static long INDEX_EMERGENCY_NAME;
    private static long INDEX_EMERGENCY_DESCRIPTION;
    private static long INDEX_IMAGE;
    private static long INDEX_EMERGENCY_DIAGNOSIS;
    private static long INDEX_EMERGENCY_MANAGEMENT;
    private static long INDEX_EMERGENCY_CREATE_DATE;
    private static long INDEX_EMERGENCY_UPDATE_DATE;
    private static long INDEX_PAGE_COUNT;
    private static long INDEX_EMERGENCY_ID;
    /**
     * Kept in the same order as the columns initTable adds; validateTable walks this list to fill
     * columnIndices, and the unmodifiable wrapper stops callers from adding or removing names.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("emergency_name");
        fieldNames.add("emergency_description");
        fieldNames.add("image");
        fieldNames.add("emergency_diagnosis");
        fieldNames.add("emergency_management");
        fieldNames.add("emergency_create_date");
        fieldNames.add("emergency_update_date");
        fieldNames.add("page_count");
        fieldNames.add("emergency_id");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Name-to-position map that is null until validateTable runs, and is replaced by a new map on
     * each validation.
     */
    private static Map<String, Long> columnIndices;

    @Override
    public String getEmergency_name() {
        // Every accessor calls realm.checkIfValid() before touching row, so the realm's validity
        // rule is applied on each single read and write, not once per object.
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_EMERGENCY_NAME);
    }

    @Override
    public void setEmergency_name(String value) {
        realm.checkIfValid();
        // The value goes straight to the row; the static factories below turn null strings into ""
        // before calling setters, but direct callers get no such substitution here.
        row.setString(INDEX_EMERGENCY_NAME, (String) value);
    }

    @Override
    public String getEmergency_description() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_EMERGENCY_DESCRIPTION);
    }

    @Override
    public void setEmergency_description(String value) {
        realm.checkIfValid();
        row.setString(INDEX_EMERGENCY_DESCRIPTION, (String) value);
    }

    @Override
    public String getImage() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_IMAGE);
    }

    @Override
    public void setImage(String value) {
        realm.checkIfValid();
        row.setString(INDEX_IMAGE, (String) value);
    }

    @Override
    public String getEmergency_diagnosis() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_EMERGENCY_DIAGNOSIS);
    }

    @Override
    public void setEmergency_diagnosis(String value) {
        realm.checkIfValid();
        row.setString(INDEX_EMERGENCY_DIAGNOSIS, (String) value);
    }

    @Override
    public String getEmergency_management() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_EMERGENCY_MANAGEMENT);
    }

    @Override
    public void setEmergency_management(String value) {
        realm.checkIfValid();
        row.setString(INDEX_EMERGENCY_MANAGEMENT, (String) value);
    }

    @Override
    public String getEmergency_create_date() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_EMERGENCY_CREATE_DATE);
    }

    @Override
    public void setEmergency_create_date(String value) {
        realm.checkIfValid();
        row.setString(INDEX_EMERGENCY_CREATE_DATE, (String) value);
    }

    @Override
    public String getEmergency_update_date() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_EMERGENCY_UPDATE_DATE);
    }

    @Override
    public void setEmergency_update_date(String value) {
        realm.checkIfValid();
        row.setString(INDEX_EMERGENCY_UPDATE_DATE, (String) value);
    }

    @Override
    public int getPage_count() {
        realm.checkIfValid();
        // The column is a 64-bit integer and the cast keeps only the low 32 bits, so a stored
        // 4294967297 (2^32 + 1) reads back as 1.
        return (int) row.getLong(INDEX_PAGE_COUNT);
    }

    @Override
    public void setPage_count(int value) {
        realm.checkIfValid();
        // Widening int to long is exact, so every int written here reads back unchanged through
        // getPage_count.
        row.setLong(INDEX_PAGE_COUNT, (long) value);
    }

    @Override
    public String getEmergency_id() {
        realm.checkIfValid();
        // Primary-key column; copyOrUpdate and createOrUpdateUsingJsonObject look rows up by this
        // value.
        return (java.lang.String) row.getString(INDEX_EMERGENCY_ID);
    }

    @Override
    public void setEmergency_id(String value) {
        realm.checkIfValid();
        // Changing the key in place changes which row later key lookups will match.
        row.setString(INDEX_EMERGENCY_ID, (String) value);
    }

    /**
     * Adds the nine columns only when the table is absent, in FIELD_NAMES order, so a fresh table
     * has emergency_name at position 0 through emergency_id at 8. An existing table is returned as
     * it is, without any checks; those are done by validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_CommonEmergencyRealmModel")) {
            Table table = transaction.getTable("class_CommonEmergencyRealmModel");
            table.addColumn(ColumnType.STRING, "emergency_name");
            table.addColumn(ColumnType.STRING, "emergency_description");
            table.addColumn(ColumnType.STRING, "image");
            table.addColumn(ColumnType.STRING, "emergency_diagnosis");
            table.addColumn(ColumnType.STRING, "emergency_management");
            table.addColumn(ColumnType.STRING, "emergency_create_date");
            table.addColumn(ColumnType.STRING, "emergency_update_date");
            table.addColumn(ColumnType.INTEGER, "page_count");
            table.addColumn(ColumnType.STRING, "emergency_id");
            // Sets up both the search index and the primary key on emergency_id, the two
            // conditions validateTable checks last.
            table.addSearchIndex(table.getColumnIndex("emergency_id"));
            table.setPrimaryKey("emergency_id");
            return table;
        }
        return transaction.getTable("class_CommonEmergencyRealmModel");
    }

    /**
     * Checks run in order: table presence, exact column count, presence of each field, then types,
     * primary key and search index. Any mismatch throws RealmMigrationNeededException with the
     * realm path. This is the only place columnIndices and the INDEX_ fields are set.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_CommonEmergencyRealmModel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The CommonEmergencyRealmModel class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_CommonEmergencyRealmModel");
        // Exactly 9 columns are required, so an extra column is rejected as well; a table with 10
        // columns fails with "expected 9 but was 10".
        if(table.getColumnCount() != 9) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 9 but was " + table.getColumnCount());
        }
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        // Scanning positions 0 to 8 covers every column only because the count check above
        // guaranteed exactly 9.
        for(long i = 0; i < 9; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        columnIndices = new HashMap<String, Long>();
        for(String fieldName : getFieldNames()) {
            long index = table.getColumnIndex(fieldName);
            // getColumnIndex returns -1 for a name the table lacks, and that is the test used here
            // for a missing field.
            if(index == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type CommonEmergencyRealmModel");
            }
            columnIndices.put(fieldName, index);
        }
        // Positions are read from the table rather than taken from FIELD_NAMES order, so a table
        // whose columns sit in another order still maps each accessor to the right column.
        INDEX_EMERGENCY_NAME = table.getColumnIndex("emergency_name");
        INDEX_EMERGENCY_DESCRIPTION = table.getColumnIndex("emergency_description");
        INDEX_IMAGE = table.getColumnIndex("image");
        INDEX_EMERGENCY_DIAGNOSIS = table.getColumnIndex("emergency_diagnosis");
        INDEX_EMERGENCY_MANAGEMENT = table.getColumnIndex("emergency_management");
        INDEX_EMERGENCY_CREATE_DATE = table.getColumnIndex("emergency_create_date");
        INDEX_EMERGENCY_UPDATE_DATE = table.getColumnIndex("emergency_update_date");
        INDEX_PAGE_COUNT = table.getColumnIndex("page_count");
        INDEX_EMERGENCY_ID = table.getColumnIndex("emergency_id");

        if (!columnTypes.containsKey("emergency_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'emergency_name'");
        }
        if (columnTypes.get("emergency_name") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'emergency_name'");
        }
        if (!columnTypes.containsKey("emergency_description")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'emergency_description'");
        }
        if (columnTypes.get("emergency_description") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'emergency_description'");
        }
        if (!columnTypes.containsKey("image")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'image'");
        }
        if (columnTypes.get("image") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'image'");
        }
        if (!columnTypes.containsKey("emergency_diagnosis")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'emergency_diagnosis'");
        }
        if (columnTypes.get("emergency_diagnosis") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'emergency_diagnosis'");
        }
        if (!columnTypes.containsKey("emergency_management")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'emergency_management'");
        }
        if (columnTypes.get("emergency_management") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'emergency_management'");
        }
        if (!columnTypes.containsKey("emergency_create_date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'emergency_create_date'");
        }
        if (columnTypes.get("emergency_create_date") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'emergency_create_date'");
        }
        if (!columnTypes.containsKey("emergency_update_date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'emergency_update_date'");
        }
        if (columnTypes.get("emergency_update_date") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'emergency_update_date'");
        }
        if (!columnTypes.containsKey("page_count")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'page_count'");
        }
        // page_count is the only INTEGER column; each of the other eight fields must be STRING.
        if (columnTypes.get("page_count") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'page_count'");
        }
        if (!columnTypes.containsKey("emergency_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'emergency_id'");
        }
        if (columnTypes.get("emergency_id") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'emergency_id'");
        }
        // emergency_id must be both the primary key and search-indexed, matching what initTable
        // sets up on a new table.
        if (table.getPrimaryKey() != table.getColumnIndex("emergency_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'emergency_id'");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("emergency_id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'emergency_id'");
        }
    }

    /**
     * Returns the shared unmodifiable list itself, in column order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Returns the map object held at the time of the call; it is null before validateTable has
     * run, and a later validation installs a new map without changing one a caller already holds.
     */
    public static Map<String,Long> getColumnIndices() {
        return columnIndices;
    }

    /**
     * With update true and a non-null emergency_id that matches an existing row, that row is
     * wrapped and overwritten; otherwise a new row is created. A key absent from the JSON leaves
     * its field untouched, and a JSON null for a string field stores "".
     */
    public static CommonEmergencyRealmModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        CommonEmergencyRealmModel obj = null;
        if (update) {
            Table table = realm.getTable(CommonEmergencyRealmModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("emergency_id")) {
                // findFirstString returns -1 when no row holds this key, so an unmatched id falls
                // through to creating a new object.
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("emergency_id"));
                if (rowIndex != -1L) {
                    // Wrapping the row that was found keeps a single row for this key instead of
                    // adding a second one.
                    obj = new CommonEmergencyRealmModelRealmProxy();
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            // The new object is created without a key value; emergency_id is only filled by the
            // last block of this method.
            obj = realm.createObject(CommonEmergencyRealmModel.class);
        }
        if (json.has("emergency_name")) {
            if (json.isNull("emergency_name")) {
                obj.setEmergency_name("");
            } else {
                obj.setEmergency_name((String) json.getString("emergency_name"));
            }
        }
        if (json.has("emergency_description")) {
            if (json.isNull("emergency_description")) {
                obj.setEmergency_description("");
            } else {
                obj.setEmergency_description((String) json.getString("emergency_description"));
            }
        }
        if (json.has("image")) {
            if (json.isNull("image")) {
                obj.setImage("");
            } else {
                obj.setImage((String) json.getString("image"));
            }
        }
        if (json.has("emergency_diagnosis")) {
            if (json.isNull("emergency_diagnosis")) {
                obj.setEmergency_diagnosis("");
            } else {
                obj.setEmergency_diagnosis((String) json.getString("emergency_diagnosis"));
            }
        }
        if (json.has("emergency_management")) {
            if (json.isNull("emergency_management")) {
                obj.setEmergency_management("");
            } else {
                obj.setEmergency_management((String) json.getString("emergency_management"));
            }
        }
        if (json.has("emergency_create_date")) {
            if (json.isNull("emergency_create_date")) {
                obj.setEmergency_create_date("");
            } else {
                obj.setEmergency_create_date((String) json.getString("emergency_create_date"));
            }
        }
        if (json.has("emergency_update_date")) {
            if (json.isNull("emergency_update_date")) {
                obj.setEmergency_update_date("");
            } else {
                obj.setEmergency_update_date((String) json.getString("emergency_update_date"));
            }
        }
        // No has() check here: JSONObject.isNull is true both for a missing key and for JSON null,
        // so {} and {"page_count":null} both leave page_count unchanged. getInt throws
        // JSONException for a value it cannot read as a number.
        if (!json.isNull("page_count")) {
            obj.setPage_count((int) json.getInt("page_count"));
        }
        // Written last; in the update path it rewrites the same value the row was found by.
        if (json.has("emergency_id")) {
            if (json.isNull("emergency_id")) {
                obj.setEmergency_id("");
            } else {
                obj.setEmergency_id((String) json.getString("emergency_id"));
            }
        }
        return obj;
    }

    /**
     * Always creates a new row with no primary-key lookup, then reads one JSON object name by
     * name. Names outside the model are skipped with skipValue so the reader stays in step. A
     * repeated name is applied each time it appears, so its last value is the one stored.
     */
    public static CommonEmergencyRealmModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        CommonEmergencyRealmModel obj = realm.createObject(CommonEmergencyRealmModel.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("emergency_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setEmergency_name("");
                    // skipValue consumes the null token after "" is stored; without it the next
                    // nextName call would meet a value where a name is expected.
                    reader.skipValue();
                } else {
                    obj.setEmergency_name((String) reader.nextString());
                }
            } else if (name.equals("emergency_description")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setEmergency_description("");
                    reader.skipValue();
                } else {
                    obj.setEmergency_description((String) reader.nextString());
                }
            } else if (name.equals("image")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setImage("");
                    reader.skipValue();
                } else {
                    obj.setImage((String) reader.nextString());
                }
            } else if (name.equals("emergency_diagnosis")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setEmergency_diagnosis("");
                    reader.skipValue();
                } else {
                    obj.setEmergency_diagnosis((String) reader.nextString());
                }
            } else if (name.equals("emergency_management")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setEmergency_management("");
                    reader.skipValue();
                } else {
                    obj.setEmergency_management((String) reader.nextString());
                }
            } else if (name.equals("emergency_create_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setEmergency_create_date("");
                    reader.skipValue();
                } else {
                    obj.setEmergency_create_date((String) reader.nextString());
                }
            } else if (name.equals("emergency_update_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setEmergency_update_date("");
                    reader.skipValue();
                } else {
                    obj.setEmergency_update_date((String) reader.nextString());
                }
            } else if (name.equals("page_count")) {
                // A null page_count is skipped and leaves the field unchanged
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    obj.setPage_count((int) reader.nextInt());
                }
            } else if (name.equals("emergency_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setEmergency_id("");
                    reader.skipValue();
                } else {
                    obj.setEmergency_id((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        // endObject needs every member consumed, which the loop ensures by reading or skipping
        // each value.
        reader.endObject();
        return obj;
    }

    /**
     * An object already bound to a realm with the same path is returned as it is, with no copy and
     * no cache entry. With update true the source's emergency_id must be non-null: a matching row
     * is overwritten through update, and a miss clears the flag so a fresh copy is made instead.
     * The cache maps each source object to its realm-backed counterpart.
     */
    public static CommonEmergencyRealmModel copyOrUpdate(Realm realm, CommonEmergencyRealmModel object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        CommonEmergencyRealmModel realmObject = null;
        if (update) {
            Table table = realm.getTable(CommonEmergencyRealmModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (object.getEmergency_id() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, object.getEmergency_id());
            if (rowIndex == -1L) {
                // Clearing the local flag sends the return expression below to copy, which is also
                // passed false.
                update = false;
            } else {
                realmObject = new CommonEmergencyRealmModelRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The pair is recorded before the fields are written, the same order copy uses.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        return update ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a row keyed by the source's emergency_id, then copies every field from the source.
     * Null strings become "" and page_count is copied unchanged.
     */
    public static CommonEmergencyRealmModel copy(Realm realm, CommonEmergencyRealmModel newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The key is passed when the row is created, not only set afterwards.
        CommonEmergencyRealmModel realmObject = realm.createObject(CommonEmergencyRealmModel.class, newObject.getEmergency_id());
        // Recorded right after creation and before any field is copied.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        CommonEmergencyRealmModel realmObjectSource = newObject;
        CommonEmergencyRealmModel realmObjectCopy = realmObject;
        realmObjectCopy.setEmergency_name(realmObjectSource.getEmergency_name() != null ? realmObjectSource.getEmergency_name() : "");
        realmObjectCopy.setEmergency_description(realmObjectSource.getEmergency_description() != null ? realmObjectSource.getEmergency_description() : "");
        realmObjectCopy.setImage(realmObjectSource.getImage() != null ? realmObjectSource.getImage() : "");
        realmObjectCopy.setEmergency_diagnosis(realmObjectSource.getEmergency_diagnosis() != null ? realmObjectSource.getEmergency_diagnosis() : "");
        realmObjectCopy.setEmergency_management(realmObjectSource.getEmergency_management() != null ? realmObjectSource.getEmergency_management() : "");
        realmObjectCopy.setEmergency_create_date(realmObjectSource.getEmergency_create_date() != null ? realmObjectSource.getEmergency_create_date() : "");
        realmObjectCopy.setEmergency_update_date(realmObjectSource.getEmergency_update_date() != null ? realmObjectSource.getEmergency_update_date() : "");
        realmObjectCopy.setPage_count(realmObjectSource.getPage_count());
        // The key is set again through its setter, with null mapped to "" as for the other
        // strings.
        realmObjectCopy.setEmergency_id(realmObjectSource.getEmergency_id() != null ? realmObjectSource.getEmergency_id() : "");
        return realmObject;
    }

    /**
     * Overwrites the found row's fields from newObject with the same null-to-"" rule as copy.
     * emergency_id is left alone because the row was found by that value. Returns the same
     * realmObject it was given.
     */
    static CommonEmergencyRealmModel update(Realm realm, CommonEmergencyRealmModel realmObject, CommonEmergencyRealmModel newObject, Map<RealmObject, RealmObjectProxy> cache) {
        CommonEmergencyRealmModel realmObjectTarget = realmObject;
        CommonEmergencyRealmModel realmObjectSource = newObject;
        realmObjectTarget.setEmergency_name(realmObjectSource.getEmergency_name() != null ? realmObjectSource.getEmergency_name() : "");
        realmObjectTarget.setEmergency_description(realmObjectSource.getEmergency_description() != null ? realmObjectSource.getEmergency_description() : "");
        realmObjectTarget.setImage(realmObjectSource.getImage() != null ? realmObjectSource.getImage() : "");
        realmObjectTarget.setEmergency_diagnosis(realmObjectSource.getEmergency_diagnosis() != null ? realmObjectSource.getEmergency_diagnosis() : "");
        realmObjectTarget.setEmergency_management(realmObjectSource.getEmergency_management() != null ? realmObjectSource.getEmergency_management() : "");
        realmObjectTarget.setEmergency_create_date(realmObjectSource.getEmergency_create_date() != null ? realmObjectSource.getEmergency_create_date() : "");
        realmObjectTarget.setEmergency_update_date(realmObjectSource.getEmergency_update_date() != null ? realmObjectSource.getEmergency_update_date() : "");
        realmObjectTarget.setPage_count(realmObjectSource.getPage_count());
        return realmObject;
    }

    @Override
    public String toString() {
        // Checked first so that no getter runs on an object that is no longer valid.
        if (!isValid()) {
            return "Invalid object";
        }
        // For emergency_name Burn, page_count 3 and emergency_id e1, the text starts
        // "CommonEmergencyRealmModel = [{emergency_name:Burn}," and ends
        // "{page_count:3},{emergency_id:e1}]"; a null string prints as null.
        StringBuilder stringBuilder = new StringBuilder("CommonEmergencyRealmModel = [");
        stringBuilder.append("{emergency_name:");
        stringBuilder.append(getEmergency_name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{emergency_description:");
        stringBuilder.append(getEmergency_description());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{image:");
        stringBuilder.append(getImage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{emergency_diagnosis:");
        stringBuilder.append(getEmergency_diagnosis());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{emergency_management:");
        stringBuilder.append(getEmergency_management());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{emergency_create_date:");
        stringBuilder.append(getEmergency_create_date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{emergency_update_date:");
        stringBuilder.append(getEmergency_update_date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{page_count:");
        stringBuilder.append(getPage_count());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{emergency_id:");
        stringBuilder.append(getEmergency_id());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash follows row identity, not field values, so editing a field does not change it
        // and two proxies on the same row hash alike.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // 17/31 accumulation over the same three values equals compares: path, table name and row
        // index, with a null name contributing 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR of its halves: rowIndex 5 gives 5, and
        // 4294967296 (2^32) gives 4294967297, cast to 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requiring the exact same class means a proxy never equals a plain
        // CommonEmergencyRealmModel, even one with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        CommonEmergencyRealmModelRealmProxy aCommonEmergencyRealmModel = (CommonEmergencyRealmModelRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aCommonEmergencyRealmModel.realm.getPath();
        // Null-tolerant comparison: two null paths count as equal, one null and one non-null do
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aCommonEmergencyRealmModel.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same path, table and row position mean both proxies point at the same stored row.
        if (row.getIndex() != aCommonEmergencyRealmModel.row.getIndex()) return false;

        return true;
    }

    /**
     * Must stay identical to the literal that initTable and validateTable repeat, since they do
     * not call this method.
     */
    public static String getTableName() {
        return "class_CommonEmergencyRealmModel";
    }

}
