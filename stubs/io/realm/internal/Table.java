// Stand-in for Realm 0.8x: one in-memory table, with named typed columns and rows of cells.
package io.realm.internal;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Table {

    private final ImplicitTransaction transaction;
    private final String name;
    private final List<String> columnNames = new ArrayList<String>();
    private final List<ColumnType> columnTypes = new ArrayList<ColumnType>();
    private final Set<Long> searchIndexes = new HashSet<Long>();
    // -2 means no primary key, so it never equals getColumnIndex's -1 for a missing column.
    private long primaryKey = -2;
    private List<Object[]> rows = new ArrayList<Object[]>();
    // Rows and their cell values as they were when the write transaction began, for a rollback.
    private List<Object[]> savedRows;
    private List<Object[]> savedCells;

    Table(ImplicitTransaction transaction, String name) {
        this.transaction = transaction;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public long addColumn(ColumnType type, String name) {
        columnNames.add(name);
        columnTypes.add(type);
        return columnNames.size() - 1;
    }

    public long getColumnCount() {
        return columnNames.size();
    }

    public String getColumnName(long columnIndex) {
        return columnNames.get((int) columnIndex);
    }

    public ColumnType getColumnType(long columnIndex) {
        return columnTypes.get((int) columnIndex);
    }

    /**
     * Returns -1 when no column has this name.
     */
    public long getColumnIndex(String columnName) {
        return columnNames.indexOf(columnName);
    }

    public void addSearchIndex(long columnIndex) {
        searchIndexes.add(columnIndex);
    }

    public boolean hasSearchIndex(long columnIndex) {
        return searchIndexes.contains(columnIndex);
    }

    public void setPrimaryKey(String columnName) {
        primaryKey = getColumnIndex(columnName);
    }

    public long getPrimaryKey() {
        return primaryKey;
    }

    public long size() {
        return rows.size();
    }

    /**
     * Index of the first row whose cell in this column equals value, or -1.
     */
    public long findFirstString(long columnIndex, String value) {
        for (int i = 0; i < rows.size(); i++) {
            if (value.equals(rows.get(i)[(int) columnIndex])) {
                return i;
            }
        }
        return -1;
    }

    public UncheckedRow getUncheckedRow(long index) {
        return new UncheckedRow(this, rows.get((int) index));
    }

    /**
     * Appends a row holding "" in every string column and 0 in every integer column.
     */
    public long addEmptyRow() {
        transaction.checkWritable();
        Object[] cells = new Object[columnTypes.size()];
        for (int i = 0; i < cells.length; i++) {
            cells[i] = columnTypes.get(i) == ColumnType.STRING ? "" : (Object) 0L;
        }
        rows.add(cells);
        return rows.size() - 1;
    }

    /**
     * Removes every row; rows handed out before are no longer attached.
     */
    public void clear() {
        transaction.checkWritable();
        rows.clear();
    }

    long indexOf(Object[] cells) {
        return rows.indexOf(cells);
    }

    void set(Object[] cells, long columnIndex, Object value) {
        transaction.checkWritable();
        cells[(int) columnIndex] = value;
    }

    void beginWrite() {
        savedRows = new ArrayList<Object[]>(rows);
        savedCells = new ArrayList<Object[]>();
        for (Object[] cells : rows) {
            savedCells.add(cells.clone());
        }
    }

    /**
     * Keeps the writes, or puts back the rows and values saved by beginWrite. Restored rows keep
     * their identity, so objects that pointed at them stay attached.
     */
    void endWrite(boolean keep) {
        if (!keep && savedRows != null) {
            for (int i = 0; i < savedRows.size(); i++) {
                Object[] cells = savedRows.get(i);
                System.arraycopy(savedCells.get(i), 0, cells, 0, cells.length);
            }
            rows = savedRows;
        }
        savedRows = null;
        savedCells = null;
    }
}
