package melvenix.app.melvenix.filterActivity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import melvenix.app.melvenix.R;

/**
 * Only its binding is known: a title and a list, which nothing fills.
 */
public class FilterActivity extends AppCompatActivity {

    @BindView(R.id.rvFilterActivity)
    RecyclerView rvFilterActivity;

    @BindView(R.id.titlee)
    TextView titlee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        ButterKnife.bind(this);
    }
}
