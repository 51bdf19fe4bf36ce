// Stand-in for Realm 0.8x: a live list of all stored objects of one class, read row by row.
package io.realm;

import java.util.AbstractList;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final Realm realm;
    private final Class<E> clazz;

    RealmResults(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    @Override
    public E get(int location) {
        return realm.get(clazz, location);
    }

    @Override
    public int size() {
        return (int) realm.getTable(clazz).size();
    }
}
