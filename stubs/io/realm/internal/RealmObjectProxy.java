// Stand-in for Realm 0.8x: marks the generated proxy classes.
package io.realm.internal;

public interface RealmObjectProxy {
}
