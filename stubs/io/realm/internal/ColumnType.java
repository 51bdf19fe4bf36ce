// Stand-in for Realm 0.8x: the column types the generated proxies declare.
package io.realm.internal;

public enum ColumnType {
    STRING,
    INTEGER
}
