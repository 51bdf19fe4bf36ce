package melvenix.app.melvenix.localdata;

import android.app.Activity;
import android.app.Application;

import io.realm.Realm;
import io.realm.RealmResults;

import melvenix.app.melvenix.clinicalTools.ClinicalToolModel;
import melvenix.app.melvenix.clinicalTools.clinicalcat.ClinicalCategoryModelRealm;
import melvenix.app.melvenix.model.CommonEmergencyRealmModel;
import melvenix.app.melvenix.model.EdlizConditionRealmModel;
import melvenix.app.melvenix.model.EdlizRealmConditionModel;
import melvenix.app.melvenix.model.EdlizRealmModel;

/**
 * Single shared Realm handle for the app's cached lists. Each list type has the same three
 * methods: clear all, read all, and test whether any exist.
 */
public class RealmController {

    /**
     * Created on the first with() call and kept for the life of the process.
     */
    private static RealmController instance;
    private final Realm realm;

    public RealmController(Application application) {
        // A Realm from getDefaultInstance is bound to the thread that opened it, so every method
        // here must run on the thread that first called with().
        realm = Realm.getDefaultInstance();
    }

    /**
     * Both overloads return the same instance. The argument is read only on the first call.
     */
    public static RealmController with(Application application) {

        if (instance == null) {
            instance = new RealmController(application);
        }
        return instance;
    }

    public static RealmController with(Activity activity) {

        if (instance == null) {
            instance = new RealmController(activity.getApplication());
        }
        return instance;
    }

    public Realm getRealm() {

        return realm;
    }

    //-----------ediliziing starts----//

    public void clearEdlizList() {
        // Realm allows deletes only inside a write transaction. clear removes every stored
        // EdlizRealmModel, not a subset.
        realm.beginTransaction();
        realm.clear(EdlizRealmModel.class);
        realm.commitTransaction();
    }

    //find all stored objects
    public RealmResults<EdlizRealmModel> getEdlizData() {
        // These results are live and follow later writes, so clearEdlizList also empties a list
        // already handed out.
        return realm.where(EdlizRealmModel.class).findAll();
    }

    //check if any object is stored in Realm or not
    public boolean hasEdlizList() {
        // True once at least one object is stored. An empty table gives false.
        return !realm.allObjects(EdlizRealmModel.class).isEmpty();
    }

    //-----------ediliz condition model starts----//

    public void clearEdlizConditionList() {
        // Same write rule as clearEdlizList; only EdlizRealmConditionModel rows are removed.
        realm.beginTransaction();
        realm.clear(EdlizRealmConditionModel.class);
        realm.commitTransaction();
    }

    //find all stored objects
    public RealmResults<EdlizRealmConditionModel> getEdlizConditionData() {
        return realm.where(EdlizRealmConditionModel.class).findAll();
    }

    //check if any object is stored in Realm or not
    public boolean hasEdlizConditionList() {
        return !realm.allObjects(EdlizRealmConditionModel.class).isEmpty();
    }

    //---------- ediliz subheading convert condition model starts----//

    public void clearEdlizSubHeading() {
        realm.beginTransaction();
        realm.clear(EdlizConditionRealmModel.class);
        realm.commitTransaction();
    }

    //find all stored objects
    public RealmResults<EdlizConditionRealmModel> getEdlizSubHeading() {
        return realm.where(EdlizConditionRealmModel.class).findAll();
    }

    //check if any object is stored in Realm or not
    public boolean hasEdlizSubHeading() {
        return !realm.allObjects(EdlizConditionRealmModel.class).isEmpty();
    }


    //-----------Common Emergency Starts------------------

    public void clearEmergenyData() {
        realm.beginTransaction();
        realm.clear(CommonEmergencyRealmModel.class);
        realm.commitTransaction();
    }

    //find all stored objects
    public RealmResults<CommonEmergencyRealmModel> getEmergencyList() {
        return realm.where(CommonEmergencyRealmModel.class).findAll();
    }

    //check if any object is stored in Realm or not
    public boolean hasEmergencyData() {
        return !realm.allObjects(CommonEmergencyRealmModel.class).isEmpty();
    }

    //-----------Common Emergency ends------------------


    //-----------Clinical Cat Starts------------------

    public void clearCategoryList() {
        realm.beginTransaction();
        realm.clear(ClinicalCategoryModelRealm.class);
        realm.commitTransaction();
    }

    //find all stored objects
    public RealmResults<ClinicalCategoryModelRealm> getCategoryData() {
        return realm.where(ClinicalCategoryModelRealm.class).findAll();
    }

    //check if any object is stored in Realm or not
    public boolean hasCategoryList() {
        return !realm.allObjects(ClinicalCategoryModelRealm.class).isEmpty();
    }


    //-----------Clinical Cat ends------------------

    //-----------Clinical List Starts------------------

    public void clearClinicalList() {
        realm.beginTransaction();
        realm.clear(ClinicalToolModel.class);
        realm.commitTransaction();
    }

    //find all stored objects
    public RealmResults<ClinicalToolModel> getClinicalListData() {
        return realm.where(ClinicalToolModel.class).findAll();
    }

    //check if any object is stored in Realm or not
    public boolean hasClinicalList() {
        return !realm.allObjects(ClinicalToolModel.class).isEmpty();
    }
    //-----------Clinical List ends------------------



}
