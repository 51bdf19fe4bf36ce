// Stand-in for Realm 0.8x: one row of a Table, read and written by column index.
package io.realm.internal;

public class UncheckedRow {

    private final Table table;
    private final Object[] cells;

    UncheckedRow(Table table, Object[] cells) {
        this.table = table;
        this.cells = cells;
    }

    public Table getTable() {
        return table;
    }

    /**
     * Current position of the row in its table, or -1 once the row was removed.
     */
    public long getIndex() {
        return table.indexOf(cells);
    }

    public boolean isAttached() {
        return getIndex() != -1;
    }

    public String getString(long columnIndex) {
        return (String) cells[(int) columnIndex];
    }

    public void setString(long columnIndex, String value) {
        table.set(cells, columnIndex, value);
    }

    public long getLong(long columnIndex) {
        return (Long) cells[(int) columnIndex];
    }

    public void setLong(long columnIndex, long value) {
        table.set(cells, columnIndex, value);
    }
}
