/*
 * Adapter that lists ClinicalCategoryModel entries, one row per entry from the given layout, with
 * each entry's name in the row's R.id.value TextView. ClinicalToolActivity uses it as the category
 * dropdown of its AutoCompleteTextView.
 */
package melvenix.app.melvenix.clinicalTools;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import melvenix.app.melvenix.R;
import melvenix.app.melvenix.clinicalTools.clinicalcat.ClinicalCategoryModel;

public class ClinicalCategoryArrayAdapter extends ArrayAdapter<ClinicalCategoryModel> {
    Context context;
    int resource;

    /**
     * Kept by reference and also passed to the superclass, so the activity's later changes to this
     * list show up without a new adapter.
     */
    ArrayList<ClinicalCategoryModel> categoryModels;

    public ClinicalCategoryArrayAdapter(Context context, int resource, ArrayList<ClinicalCategoryModel> objects) {
        super(context, resource, objects);
        this.context = context;
        this.resource = resource;
        this.categoryModels = objects;
    }

    @NonNull
    @Override
    public View getView(int position, View view, @NonNull ViewGroup parent) {
        // Rows are inflated only when no recycled row is passed in; otherwise the old row is
        // refilled.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(resource, parent, false);
        }
        ClinicalCategoryModel obj = categoryModels.get(position);

        // A null entry leaves a recycled row showing its previous name.
        if (obj != null) {
            TextView value = (TextView) view.findViewById(R.id.value);
            value.setText(obj.getName());
        }
        return view;
    }


}
