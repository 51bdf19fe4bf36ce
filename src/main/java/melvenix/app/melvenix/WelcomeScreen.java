/*
 * Decides at startup whether to show onboarding or go straight to Home, then drives a three-page
 * ViewPager whose buttons change with the page. A non-empty "loginStatus" preference skips to Home
 * unless the intent carries "wlcmHome", which instead reopens the pager on its last page.
 * onPageSelected keeps the Next text and the two back buttons in step with the page. click moves
 * between pages or, past the last one, stores the preference that later starts check.
 */
package melvenix.app.melvenix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import melvenix.app.melvenix.common.SharedPreference;
import melvenix.app.melvenix.dashboard.Home;
import melvenix.app.melvenix.pager.MyViewPagerAdapter;

/**
 * Three-page onboarding pager, shown on the first start only. Next walks forward and, on the last
 * page, stores the login status and opens Home.
 */
public class WelcomeScreen extends AppCompatActivity {


    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.previous)
    TextView previous;
    @BindView(R.id.previousLast)
    TextView previousLast;
    @BindView(R.id.next)
    TextView next;

    private MyViewPagerAdapter myViewPagerAdapter;
    /**
     * The array order sets the page order, and its length decides which page counts as last in
     * both onPageSelected and click.
     */
    private int[] layouts;
    /**
     * Holds the activity itself; it is the Context for preferences, intents and the adapter.
     */
    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A stored login status means the onboarding was seen: later starts go straight to Home.
        if (!SharedPreference.retriveData(context, "loginStatus").isEmpty() && !getIntent().hasExtra("wlcmHome")) {
            startActivity(new Intent(context, Home.class));
            // finish followed by return stops before setContentView, so no views are bound on this
            // path.
            finish();
            return;
        }
        setContentView(R.layout.activity_welcome_screen);
        ButterKnife.bind(this);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        layouts = new int[]{
                R.layout.welcome_screen_one,
                R.layout.welcome_screen_two,
                R.layout.welcome_screen_three};

        // Page 0 shows first, and neither back button applies there; onPageSelected reveals them
        // on later pages.
        previous.setVisibility(View.GONE);
        previousLast.setVisibility(View.GONE);

        myViewPagerAdapter = new MyViewPagerAdapter(layouts, context);
        view_pager.setAdapter(myViewPagerAdapter);
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageSelected(int position) {
                // With three layouts, position 2 shows the finish text and previousLast, position
                // 0 hides both back buttons, and position 1 shows previous. Each back button is
                // therefore visible on exactly one page.
                if (position == layouts.length - 1) {
                    next.setText(R.string.finish);
                    previousLast.setVisibility(View.VISIBLE);
                    previous.setVisibility(View.GONE);

                } else if (position == 0) {
                    next.setText(R.string.next);
                    previous.setVisibility(View.GONE);
                    previousLast.setVisibility(View.GONE);

                } else {
                    next.setText(getString(R.string.next));
                    previous.setVisibility(View.VISIBLE);
                    previousLast.setVisibility(View.GONE);
                }
            }

            public void onPageScrolled(int position,
                                       float positionOffset, int positionOffsetPixels) {

            }

            public void onPageScrollStateChanged(int arg0) {

            }
        });
        tab_layout.setupWithViewPager(view_pager);

        if(getIntent().hasExtra("wlcmHome")){
            // Index 2 is the last of the three layouts. The Next text and back buttons are also
            // set directly here.
            view_pager.setCurrentItem(2);
            next.setText(R.string.finish);
            previous.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.previous,
            R.id.next, R.id.previousLast})
    void click(View view) {
        switch (view.getId()) {
            case R.id.previous:
                // previous is visible only on page 1, so jumping to 0 is one step back;
                // previousLast is visible only on page 2 and steps back to 1.
                view_pager.setCurrentItem(0);
                break;
            case R.id.previousLast:
                view_pager.setCurrentItem(1);
                break;
            case R.id.next:
                // From page 0 or 1, current becomes 1 or 2 and the pager advances. On page 2,
                // current is 3, equal to layouts.length, so the else branch ends onboarding.
                int current = getItem(+1);
                if (current < layouts.length) {
                    view_pager.setCurrentItem(current);
                } else {
                    // Any non-empty value makes the onCreate check skip onboarding on later
                    // starts. The "wlcm" extra is passed on to Home.
                    SharedPreference.storeData(context, "loginStatus", "0");
                    startActivity(new Intent(context, Home.class).putExtra("wlcm",
                            "wlcm"));
                    finish();
                }
                break;
        }
    }

    private int getItem(int i) {
        // Returns the current page plus the offset with no clamp, so callers must compare the
        // result with layouts.length themselves.
        return view_pager.getCurrentItem() + i;
    }
}
