// Stand-in for Realm 0.8x: what the generated module offers the database for each model class.
package io.realm.internal;

import java.util.List;
import java.util.Map;

import io.realm.Realm;
import io.realm.RealmObject;

public abstract class RealmProxyMediator {

    public abstract List<Class<? extends RealmObject>> getModelClasses();

    public abstract Table createTable(Class<? extends RealmObject> clazz,
            ImplicitTransaction transaction);

    public abstract void validateTable(Class<? extends RealmObject> clazz,
            ImplicitTransaction transaction);

    public abstract String getTableName(Class<? extends RealmObject> clazz);

    public abstract <E extends RealmObject> E newInstance(Class<E> clazz);

    public abstract <E extends RealmObject> E copyOrUpdate(Realm realm, E object, boolean update,
            Map<RealmObject, RealmObjectProxy> cache);
}
