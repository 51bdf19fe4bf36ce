// Stand-in for Realm 0.8x: base of the models; a managed one is a proxy bound to a table row.
package io.realm;

import io.realm.internal.UncheckedRow;

public abstract class RealmObject {

    protected UncheckedRow row;
    protected Realm realm;

    /**
     * False for an object made with new, and for one whose row has been removed.
     */
    public boolean isValid() {
        return row != null && row.isAttached();
    }
}
