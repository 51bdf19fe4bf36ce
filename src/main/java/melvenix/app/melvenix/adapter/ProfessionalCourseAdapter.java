package melvenix.app.melvenix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import melvenix.app.melvenix.R;
import melvenix.app.melvenix.common.Constants;
import melvenix.app.melvenix.model.ProfessionalCourseModel;

/**
 * A paged grid of professional courses; a tap and the next page are handed to Click.
 */
public class ProfessionalCourseAdapter extends PagedListAdapter<ProfessionalCourseModel> {
    Click click;

    public ProfessionalCourseAdapter(Context context, ArrayList<ProfessionalCourseModel> professionalCourseModels, RecyclerView recyclerView) {
        super(context, professionalCourseModels, recyclerView);
    }

    @Override
    void bind(ViewHolder viewHolder, ProfessionalCourseModel model) {
        viewHolder.tv_title.setText(model.getP_name());
        viewHolder.tvCpdDetail.setText(model.getP_detail());
        Picasso.with(context).load(Constants.PROFESSIONAL_COURSES_IMAGE_URL + model.getP_image()).placeholder(R.drawable.imgplachire).into(viewHolder.ivImage);
    }

    @Override
    void open(View view, int position, ProfessionalCourseModel model) {
        click.open(view, position, model);
    }

    @Override
    void loadMore() {
        if (click != null) {
            click.onLoadMore();
        }
    }

    public interface Click {
        void open(View view, int position, ProfessionalCourseModel professionalCourseModel);

        void onLoadMore();
    }

    public void cpd_method(Click click) {
        this.click = click;
    }
}
