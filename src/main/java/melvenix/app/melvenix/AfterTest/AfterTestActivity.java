/*
 * Shows the result screen after a test, chosen by intent extras. A "type" of "success" gives a
 * trophy and congratulations, and any other value gives a warning with a failed trophy. Within
 * each outcome, a "class" of "prof" drops the points line or the retry card. onCreate binds the
 * views with ButterKnife before setToolbar and the branches use them. The button bound as
 * login_btn leads to CpdAtivity, and the retry card, where shown, reopens ExamQuestions for the
 * same id.
 */
package melvenix.app.melvenix.AfterTest;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import melvenix.app.melvenix.R;
import melvenix.app.melvenix.cpdActivity.CpdAtivity;
import melvenix.app.melvenix.examQuestions.ExamQuestions;

public class AfterTestActivity extends AppCompatActivity {

    @BindView(R.id.tvHeading)
    TextView tvHeading;
    @BindView(R.id.ivImageMessage)
    ImageView ivImageMessage;
    @BindView(R.id.tvPoints)
    TextView tvPoints;
    @BindView(R.id.tvActivityName)
    TextView tvActivityName;
    @BindView(R.id.login_btn)
    TextView login_btn;
    @BindView(R.id.titlee)
    TextView title;
    @BindView(R.id.attempt)
    TextView attempt;
    @BindView(R.id.attemptCard)
    CardView attemptCard;
    @BindView(R.id.ivTick)
    ImageView ivTick;

    /**
     * Looked up with findViewById in setToolbar rather than bound, so the binding class never sets
     * it.
     */
    private Toolbar toolbar;
    @BindView(R.id.sign_up)
    CardView sign_up;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_test);
        ButterKnife.bind(this);
        setToolbar();
        // The "type" extra must be present: getStringExtra returns null otherwise, and calling
        // equalsIgnoreCase on it would throw. Matching ignores case, so "SUCCESS" also counts.
        if (getIntent().getStringExtra("type").equalsIgnoreCase("success")) {
            // In the "prof" case tvPoints is never set, so it keeps whatever text the layout gives
            // it.
            if (getIntent().getStringExtra("class").equalsIgnoreCase("prof")) {
                title.setText("Success");
                ivImageMessage.setImageDrawable(getResources().getDrawable(R.drawable.sucess_trophy));
                tvHeading.setText("Congratulations!");
                ivTick.setVisibility(View.VISIBLE);
                tvActivityName.setText(getIntent().getStringExtra("name"));
                attemptCard.setVisibility(View.GONE);
            } else {
                title.setText("Success");
                ivImageMessage.setImageDrawable(getResources().getDrawable(R.drawable.sucess_trophy));
                tvHeading.setText("Congratulations!");
                ivTick.setVisibility(View.VISIBLE);
                tvPoints.setText("You have successfully earned " + getIntent().getStringExtra("points") + " Points");
                tvActivityName.setText(getIntent().getStringExtra("name"));
                attemptCard.setVisibility(View.GONE);
            }
        } else {
            title.setText("Warning");
            ivImageMessage.setImageDrawable(getResources().getDrawable(R.drawable.failed_trophy));
            tvHeading.setText("OOPS!");
            ivTick.setVisibility(View.GONE);
            tvPoints.setText("You failed to complete this Activity.");
            tvActivityName.setText(getIntent().getStringExtra("name"));
            attemptCard.setVisibility(View.VISIBLE);
            // "attempts" must hold an integer string, or parseInt throws NumberFormatException.
            // With "1" the card reads "1 Attempt Left"; with "2" or more the else branch hides the
            // card.
            if (Integer.parseInt(getIntent().getStringExtra("attempts")) < 2) {
                attempt.setText(Integer.parseInt(getIntent().getStringExtra("attempts"))
                        + " Attempt Left");
                attemptCard.setVisibility(View.VISIBLE);
                // Even with attempts left, a "prof" class hides the card and attaches no retry
                // listener.
                if (getIntent().getStringExtra("class").equalsIgnoreCase("prof")) {
                    attemptCard.setVisibility(View.GONE);
                } else {
                    attempt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The retry passes the "id" extra on as "cpd_detail"; finish is not
                            // called, so this screen stays under the new one.
                            startActivity(new Intent(AfterTestActivity.this, ExamQuestions.class)
                                    .putExtra("cpd_detail", getIntent().getStringExtra("id")));
                        }
                    });
                }
            } else {
                attemptCard.setVisibility(View.GONE);
            }
        }
        login_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(AfterTestActivity.this, CpdAtivity.class));
            }
        });
    }

    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The title is set here first, then overwritten by whichever branch onCreate takes
        // afterwards.
        title.setText("Success");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * With an empty body the back key does nothing, so the user leaves this screen through its
     * buttons.
     */
    @Override
    public void onBackPressed() {
    }
}
