/*
 * Routes schema and object operations for the six model classes in MODEL_CLASSES to the static
 * methods of their proxy classes, picking the target by exact class equality. Table creation,
 * validation, table naming, instantiation and copy-or-update each run the same chain of checks. A
 * class outside the list ends in the RealmException built by getMissingProxyClassException.
 * Because the test is equals on Class, a subclass of a model does not match its parent's proxy;
 * copyOrUpdate makes an exception only for proxy instances, which it resolves through their
 * superclass.
 */
package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import melvenix.app.melvenix.clinicalTools.ClinicalToolModel;
import melvenix.app.melvenix.clinicalTools.clinicalcat.ClinicalCategoryModelRealm;
import melvenix.app.melvenix.model.CommonEmergencyRealmModel;
import melvenix.app.melvenix.model.EdlizConditionRealmModel;
import melvenix.app.melvenix.model.EdlizRealmConditionModel;
import melvenix.app.melvenix.model.EdlizRealmModel;

/**
 * Module of all the app's Realm model classes: sends each call to the proxy of the given class.
 */
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * A fixed, unmodifiable list of six classes, returned in this order by getModelClasses.
     */
    private static final List<Class<? extends RealmObject>> MODEL_CLASSES;
    static {
        List<Class<? extends RealmObject>> modelClasses = new ArrayList<Class<? extends RealmObject>>();
        modelClasses.add(ClinicalToolModel.class);
        modelClasses.add(ClinicalCategoryModelRealm.class);
        modelClasses.add(CommonEmergencyRealmModel.class);
        modelClasses.add(EdlizConditionRealmModel.class);
        modelClasses.add(EdlizRealmConditionModel.class);
        modelClasses.add(EdlizRealmModel.class);
        MODEL_CLASSES = Collections.unmodifiableList(modelClasses);
    }

    @Override
    public List<Class<? extends RealmObject>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Forwards to the matching proxy's initTable. For the two clinical classes, that call creates
     * the table only when it is missing and otherwise returns the existing one.
     */
    @Override
    public Table createTable(Class<? extends RealmObject> clazz, ImplicitTransaction transaction) {
        if (clazz.equals(ClinicalToolModel.class)) {
            return ClinicalToolModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(ClinicalCategoryModelRealm.class)) {
            return ClinicalCategoryModelRealmRealmProxy.initTable(transaction);
        } else if (clazz.equals(CommonEmergencyRealmModel.class)) {
            return CommonEmergencyRealmModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(EdlizConditionRealmModel.class)) {
            return EdlizConditionRealmModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(EdlizRealmConditionModel.class)) {
            return EdlizRealmConditionModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(EdlizRealmModel.class)) {
            return EdlizRealmModelRealmProxy.initTable(transaction);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Forwards to the matching proxy's validateTable. For the two clinical classes, a schema
     * mismatch arrives here as RealmMigrationNeededException.
     */
    @Override
    public void validateTable(Class<? extends RealmObject> clazz, ImplicitTransaction transaction) {
        if (clazz.equals(ClinicalToolModel.class)) {
            ClinicalToolModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(ClinicalCategoryModelRealm.class)) {
            ClinicalCategoryModelRealmRealmProxy.validateTable(transaction);
        } else if (clazz.equals(CommonEmergencyRealmModel.class)) {
            CommonEmergencyRealmModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(EdlizConditionRealmModel.class)) {
            EdlizConditionRealmModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(EdlizRealmConditionModel.class)) {
            EdlizRealmConditionModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(EdlizRealmModel.class)) {
            EdlizRealmModelRealmProxy.validateTable(transaction);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the table name the proxy reports, for example class_ClinicalToolModel for
     * ClinicalToolModel.
     */
    @Override
    public String getTableName(Class<? extends RealmObject> clazz) {
        if (clazz.equals(ClinicalToolModel.class)) {
            return ClinicalToolModelRealmProxy.getTableName();
        } else if (clazz.equals(ClinicalCategoryModelRealm.class)) {
            return ClinicalCategoryModelRealmRealmProxy.getTableName();
        } else if (clazz.equals(CommonEmergencyRealmModel.class)) {
            return CommonEmergencyRealmModelRealmProxy.getTableName();
        } else if (clazz.equals(EdlizConditionRealmModel.class)) {
            return EdlizConditionRealmModelRealmProxy.getTableName();
        } else if (clazz.equals(EdlizRealmConditionModel.class)) {
            return EdlizRealmConditionModelRealmProxy.getTableName();
        } else if (clazz.equals(EdlizRealmModel.class)) {
            return EdlizRealmModelRealmProxy.getTableName();
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns a new proxy with no Realm or row attached. Its accessors call realm.checkIfValid, so
     * both fields have to be set before the object is used, as the clinical proxies do for the
     * proxies they create.
     */
    @Override
    public <E extends RealmObject> E newInstance(Class<E> clazz) {
        if (clazz.equals(ClinicalToolModel.class)) {
            return clazz.cast(new ClinicalToolModelRealmProxy());
        } else if (clazz.equals(ClinicalCategoryModelRealm.class)) {
            return clazz.cast(new ClinicalCategoryModelRealmRealmProxy());
        } else if (clazz.equals(CommonEmergencyRealmModel.class)) {
            return clazz.cast(new CommonEmergencyRealmModelRealmProxy());
        } else if (clazz.equals(EdlizConditionRealmModel.class)) {
            return clazz.cast(new EdlizConditionRealmModelRealmProxy());
        } else if (clazz.equals(EdlizRealmConditionModel.class)) {
            return clazz.cast(new EdlizRealmConditionModelRealmProxy());
        } else if (clazz.equals(EdlizRealmModel.class)) {
            return clazz.cast(new EdlizRealmModelRealmProxy());
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Resolves the model class and forwards the call, passing realm, update flag and cache through
     * unchanged. Example: a managed ClinicalToolModelRealmProxy resolves to ClinicalToolModel
     * through its superclass, and a plain new ClinicalToolModel() resolves to itself; both reach
     * ClinicalToolModelRealmProxy.copyOrUpdate.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // A managed object is an instance of the proxy, whose superclass is the model class.
        Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(ClinicalToolModel.class)) {
            return (E) ClinicalToolModelRealmProxy.copyOrUpdate(realm, (ClinicalToolModel) obj, update, cache);
        } else if (clazz.equals(ClinicalCategoryModelRealm.class)) {
            return (E) ClinicalCategoryModelRealmRealmProxy.copyOrUpdate(realm, (ClinicalCategoryModelRealm) obj, update, cache);
        } else if (clazz.equals(CommonEmergencyRealmModel.class)) {
            return (E) CommonEmergencyRealmModelRealmProxy.copyOrUpdate(realm, (CommonEmergencyRealmModel) obj, update, cache);
        } else if (clazz.equals(EdlizConditionRealmModel.class)) {
            return (E) EdlizConditionRealmModelRealmProxy.copyOrUpdate(realm, (EdlizConditionRealmModel) obj, update, cache);
        } else if (clazz.equals(EdlizRealmConditionModel.class)) {
            return (E) EdlizRealmConditionModelRealmProxy.copyOrUpdate(realm, (EdlizRealmConditionModel) obj, update, cache);
        } else if (clazz.equals(EdlizRealmModel.class)) {
            return (E) EdlizRealmModelRealmProxy.copyOrUpdate(realm, (EdlizRealmModel) obj, update, cache);
        } else {
            // An unmanaged instance of a subclass of a model class ends here, because its own
            // class is compared directly and matches none of the six.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the exception instead of throwing it, so each dispatch method can throw it in its
     * final branch and still end without a return value. The message names the class passed in.
     */
    private static RealmException getMissingProxyClassException(Class<? extends RealmObject> clazz) {
        return new RealmException(clazz + " is not part of the schema for this Realm.");
    }
}
