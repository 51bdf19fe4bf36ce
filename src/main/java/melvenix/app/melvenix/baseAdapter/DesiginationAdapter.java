/*
 * Fills a list or dropdown with DesignationModel entries, one row per entry from the given layout
 * resource, showing each entry's d_name in the row's R.id.value TextView.
 */
package melvenix.app.melvenix.baseAdapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import melvenix.app.melvenix.R;
import melvenix.app.melvenix.model.DesignationModel;

public class DesiginationAdapter extends ArrayAdapter<DesignationModel> {
    Context context;
    int resource;

    /**
     * The same list object is handed to the ArrayAdapter superclass, so getCount and the
     * get(position) below read the same items.
     */
    List<DesignationModel> designationModels;

    public DesiginationAdapter(Context context, int resource, List<DesignationModel> objects) {
        super(context, resource, objects);
        this.context = context;
        this.resource = resource;
        this.designationModels = objects;
    }

    @NonNull
    @Override
    public View getView(int position, View view, @NonNull ViewGroup parent) {
        // A recycled row is reused as is; a new row is inflated only when none is handed back.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // attachToRoot is false because the list adds the row itself; the parent only supplies
            // layout params.
            view = inflater.inflate(resource, parent, false);
        }
        DesignationModel obj = designationModels.get(position);

        // For a null entry the row is returned unchanged, so a recycled row keeps the text it last
        // showed.
        if (obj != null) {
            TextView value = (TextView) view.findViewById(R.id.value);
            value.setText(obj.getD_name());
        }
        return view;
    }


}
