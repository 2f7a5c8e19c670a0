/*
 * Shows a swipeable pager over the image URLs passed in the intent's "list" extra, starting at the
 * "position" extra and showing an "n/total" counter.
 */
package com.beldevex.timeliver.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldevex.timeliver.R;
import com.beldevex.timeliver.adapter.NineGridImageAdapter;

import java.util.ArrayList;
import java.util.List;

public class PhotoViewActivity extends AppCompatActivity {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.mTvImageCount)
    TextView mTvImageCount;
    private int currentPosition;
    private List<String> imageUrls;

    private void initViewPager() {
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
        }
        currentPosition = getIntent().getIntExtra("position", 0);
        // Replaces the list created just above with the intent's list, which the adapter and the
        // counter both use.
        imageUrls = getIntent().getStringArrayListExtra("list");

        NineGridImageAdapter gridImageAdapter = new NineGridImageAdapter(this, (ArrayList<String>) imageUrls);
        viewpager.setAdapter(gridImageAdapter);
        viewpager.setCurrentItem(currentPosition);

        // Evaluated left to right, so position 0 of 5 first adds 0 + 1 and then forms "1/5".
        mTvImageCount.setText(currentPosition + 1 + "/" + imageUrls.size());
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Updates the counter after each page change, using the same 1-based count as the
                // initial text.
                mTvImageCount.setText(position + 1 + "/" + imageUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        // Binding must follow setContentView so the annotated views exist before initViewPager
        // uses them.
        ButterKnife.bind(this);
        initViewPager();
    }
}
