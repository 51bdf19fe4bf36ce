/*
 * Checks RealmController's getters, clear methods and has-checks directly against the Realm set up
 * by App.onCreate, with no screens involved. Rows are written through store, which copies every
 * model in one transaction with copyToRealmOrUpdate, so a model whose primary key is already
 * stored replaces that row. Each test first clears the lists whose contents it asserts.
 */
package melvenix.app.melvenix.localdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import io.realm.Realm;
import io.realm.RealmObject;
import melvenix.app.melvenix.app.App;
import melvenix.app.melvenix.clinicalTools.ClinicalToolModel;
import melvenix.app.melvenix.model.CommonEmergencyRealmModel;
import melvenix.app.melvenix.model.EdlizConditionRealmModel;
import melvenix.app.melvenix.model.EdlizRealmModel;

/**
 * RealmController on the Realm configured by the app's own App.onCreate.
 */
@RunWith(RobolectricTestRunner.class)
public class RealmControllerTest {

    private RealmController controller;

    @Before
    public void setUp() {
        controller = RealmController.with(App.mInstance);
    }

    /**
     * All models are written in one transaction. copyToRealmOrUpdate needs a primary key on the
     * model class and overwrites the row with the same key.
     */
    private void store(final RealmObject... models) {
        controller.getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (RealmObject model : models) {
                    realm.copyToRealmOrUpdate(model);
                }
            }
        });
    }

    /**
     * Builds an unmanaged drug. The bold-tagged temp name lets the read-back show that temp_name
     * is stored apart from the plain name. subheading_id is left unset.
     */
    private static EdlizRealmModel drug(String id, String name) {
        EdlizRealmModel drug = new EdlizRealmModel();
        drug.setEdliz_id(id);
        drug.setEdliz_drug_name(name);
        drug.setTemp_name("<b>" + name + "</b>");
        drug.setEdliz_description("About " + name);
        return drug;
    }

    private static ClinicalToolModel tool(String id, String catId, String name) {
        ClinicalToolModel tool = new ClinicalToolModel();
        tool.setId(id);
        tool.setCat_id(catId);
        tool.setName(name);
        tool.setDescription("Use of " + name);
        return tool;
    }

    @Test
    public void storedRowsReadBackAndListsAreSeparate() {
        // Both the drug cache and the subheading cache are cleared, so the has-checks and sizes
        // below come only from rows stored in this test.
        controller.clearEdlizList();
        controller.clearEdlizSubHeading();
        assertFalse(controller.hasEdlizList());

        // Drugs and a condition subheading go into one store call, yet each getter returns only
        // its own model class.
        store(drug("1", "Aspirin"), drug("2", "Bisoprolol"), new EdlizConditionRealmModel("9", "Cardiology"));

        assertTrue(controller.hasEdlizList());
        assertTrue(controller.hasEdlizSubHeading());
        List<EdlizRealmModel> drugs = controller.getEdlizData();
        assertEquals(2, drugs.size());
        // Index 1 is Bisoprolol, so here rows read back in the order they were stored. The unset
        // subheading_id reads back as an empty string, not null.
        assertEquals("2", drugs.get(1).getEdliz_id());
        assertEquals("Bisoprolol", drugs.get(1).getEdliz_drug_name());
        assertEquals("<b>Bisoprolol</b>", drugs.get(1).getTemp_name());
        assertEquals("About Bisoprolol", drugs.get(1).getEdliz_description());
        assertEquals("", drugs.get(1).getSubheading_id());
        assertEquals("Cardiology", controller.getEdlizSubHeading().get(0).getName());
    }

    @Test
    public void samePrimaryKeyUpdatesTheStoredRow() {
        controller.clearClinicalList();
        store(tool("7", "1", "Old score"), tool("8", "2", "Dose calculator"));

        // Id 7 is stored again with a new category and name. Its row is replaced, so the size
        // stays 2, id 7 is still first, and every field comes from the new model.
        store(tool("7", "3", "New score"));

        List<ClinicalToolModel> tools = controller.getClinicalListData();
        assertEquals(2, tools.size());
        assertEquals("7", tools.get(0).getId());
        assertEquals("New score", tools.get(0).getName());
        assertEquals("3", tools.get(0).getCat_id());
        assertEquals("Use of New score", tools.get(0).getDescription());
        assertEquals("Dose calculator", tools.get(1).getName());
    }

    @Test
    public void clearEmptiesOnlyThatList() {
        // Both lists are emptied first, so hasEmergencyData and hasClinicalList reflect only what
        // this test stores.
        controller.clearEmergenyData();
        controller.clearClinicalList();
        store(tool("1", "1", "Score"));
        controller.getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Plain copyToRealm inserts a new row. The emergency model gets an id, a name and
                // six empty strings.
                realm.copyToRealm(new CommonEmergencyRealmModel("5", "Burns", "", "", "", "", "", ""));
            }
        });
        assertTrue(controller.hasEmergencyData());

        // Clearing emergencies leaves the clinical tool stored above in place.
        controller.clearEmergenyData();

        assertFalse(controller.hasEmergencyData());
        assertTrue(controller.getEmergencyList().isEmpty());
        assertTrue(controller.hasClinicalList());
    }
}
