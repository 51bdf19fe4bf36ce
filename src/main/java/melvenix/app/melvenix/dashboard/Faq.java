package melvenix.app.melvenix.dashboard;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import melvenix.app.melvenix.R;
import melvenix.app.melvenix.adapter.FaqAdapter;
import melvenix.app.melvenix.common.Alerts;
import melvenix.app.melvenix.model.FAQModel;
import melvenix.app.melvenix.retofitSetup.RetrofitCallback;
import melvenix.app.melvenix.retofitSetup.RetrofitServices;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the FAQs from the faqs service; a tap on a question shows its answer (FaqAdapter).
 */
public class Faq extends AppCompatActivity implements RetrofitCallback {

    @BindView(R.id.faq_list)
    RecyclerView faq_list;

    @BindView(R.id.titlee)
    TextView title;

    private ArrayList<FAQModel> faqModels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        ButterKnife.bind(this);
        setToolbar();
        new RetrofitServices(this, this, "faqs", 77, true).callGetService();
    }

    private void setToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        title.setText("FAQ");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void serviceResult(int requestCode, String result) throws JSONException {
        JSONObject jsonObject = new JSONObject(result);
        if (requestCode == 77) {
            try {
                if (jsonObject.getInt("status") == 1) {
                    faqModels.clear();
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject faq = jsonArray.getJSONObject(i);
                        faqModels.add(new FAQModel(faq.getString("id"), faq.getString("question"), faq.getString("answer"),
                                faq.getString("created_at"), faq.getString("updated_at")));
                    }
                    faq_list.setLayoutManager(new LinearLayoutManager(this));
                    faq_list.setAdapter(new FaqAdapter(this, faqModels));
                } else {
                    Alerts.messageDialogAlert(this, "FAQ", jsonObject.getString("message"), "dismiss");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
