/*
 * Adapts a list of condition models for a list or dropdown, and shows each model's name in the
 * row's text view with id value. A row is inflated from the layout given at construction only when
 * no recycled view is offered. Otherwise the recycled view is reused.
 */
package melvenix.app.melvenix.edlizList;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import melvenix.app.melvenix.R;
import melvenix.app.melvenix.model.EdlizConditionModel;

public class EdlizConditionAdapter extends ArrayAdapter<EdlizConditionModel> {

    int resource;
    Context context;
    List<EdlizConditionModel> conditionModels;

    /**
     * The caller's list is kept by reference in conditionModels, and getView reads rows from that
     * field.
     */
    public EdlizConditionAdapter(Context context, int resource, List<EdlizConditionModel> objects) {
        super(context, resource, objects);
        this.context = context;
        this.resource = resource;
        this.conditionModels = objects;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row is inflated with attachToRoot false because the parent list attaches the row
        // itself. A recycled convertView skips inflation and only has its text replaced.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(resource, parent, false);
        }
        // When the entry at position is null, the row is returned without setting its text.
        EdlizConditionModel model = conditionModels.get(position);
        if (model!=null) {
            TextView tvContent = (TextView) convertView.findViewById(R.id.value);
            tvContent.setText(model.getName());

        }
        return convertView;
    }
}
