/*
 * Shows the main dashboard. It inflates the layout, binds the tab strip and pager, installs the
 * toolbar and logs whether the network is fast. It then gives the pager an adapter built from the
 * two titles and links the tabs to it. Views must exist before binding, and the adapter must be
 * set before setupWithViewPager.
 */
package app.studio.grouplinkforwhatsapp.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import app.studio.grouplinkforwhatsapp.R;
import app.studio.grouplinkforwhatsapp.adapters.DashboardPagerAdapter;
import app.studio.grouplinkforwhatsapp.helper.Connectivity;
import app.studio.grouplinkforwhatsapp.utils.LogUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

public class DashboardActivity extends BaseActivity {

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    Activity thisActivity;
    DashboardPagerAdapter pagerAdapter;
    String id = "1";

    /**
     * Passed to the pager adapter; two entries, in tab order.
     */
    String[] mTitle = {"Latest Group", "Group Type"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dashboard);
        // Fills tablayout and viewpager; it needs the layout inflated on the line above.
        ButterKnife.bind(this);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        // TAG is declared outside this class and is set here for this screen.
        TAG = "DashboardActivity";
        thisActivity = this;

        // Only logs; the result does not change what the screen does.
        if (Connectivity.isConnectedFast(thisActivity)) {
            LogUtils.logDebug("Internet Speed ", "Network speed is FAST ");
        } else {
            LogUtils.logDebug("Internet Speed ", "Network speed is  SLOW");
        }

        pagerAdapter = new DashboardPagerAdapter(getSupportFragmentManager(), mTitle);
        viewpager.setAdapter(pagerAdapter);
        // Creates the tabs from the adapter's pages and keeps tab selection and paging in step.
        tablayout.setupWithViewPager(viewpager);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
