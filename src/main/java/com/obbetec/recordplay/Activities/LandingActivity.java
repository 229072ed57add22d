/*
 * Shows a swipeable series of landing pages from LandingPageAdapter, with a skip button that jumps
 * to the last page.
 */
package com.obbetec.recordplay.Activities;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.obbetec.recordplay.Adapter.LandingPageAdapter;
import com.obbetec.recordplay.R;

public class LandingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_landing);

        ViewPager vpLandingPages = findViewById(R.id.vpLandingPages);
        vpLandingPages.setAdapter(new LandingPageAdapter(this));

        // The first page does not trigger onPageSelected, so the skip button's starting visibility
        // comes from the layout.
        vpLandingPages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                ViewPager vpPages = findViewById(R.id.vpLandingPages);
                View tvSkip = findViewById(R.id.tvSkip);

                // The skip button is hidden on the last page and shown on every other page, since
                // it only jumps to that page.
                if(position == vpPages.getAdapter().getCount() - 1)
                    tvSkip.setVisibility(View.GONE);
                else
                    tvSkip.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        findViewById(R.id.tvSkip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewPager vpPages = findViewById(R.id.vpLandingPages);
                // Jumping to the last page also fires onPageSelected, which then hides the skip
                // button.
                vpPages.setCurrentItem(vpPages.getAdapter().getCount()-1);
            }
        });
    }
}
