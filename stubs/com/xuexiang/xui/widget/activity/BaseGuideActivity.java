// Stand-in for XUI's BaseGuideActivity (not served): pages through guide images, then opens the page the subclass names.
package com.xuexiang.xui.widget.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Each guide item is a drawable id (Integer) or an image address; "跳过" leaves at once, "立即体验" shows on the
 * last page. Leaving starts the class from {@link #s()} and closes the guide.
 */
public abstract class BaseGuideActivity extends AppCompatActivity {

    /** getGuideResourceList */
    protected abstract List<Object> r();

    /** getSkipClass */
    protected abstract Class<? extends Activity> s();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<Object> guides = r();
        FrameLayout root = new FrameLayout(this);
        ViewPager pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView skip = label("跳过");
        skip.setOnClickListener(v -> leave());
        FrameLayout.LayoutParams skipParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        skipParams.setMargins(0, dp(32), dp(16), 0);
        root.addView(skip, skipParams);

        TextView enter = label("立即体验");
        enter.setOnClickListener(v -> leave());
        FrameLayout.LayoutParams enterParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        enterParams.setMargins(0, 0, 0, dp(48));
        root.addView(enter, enterParams);
        enter.setVisibility(guides.size() <= 1 ? View.VISIBLE : View.GONE);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return guides.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(BaseGuideActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Object guide = guides.get(position);
                if (guide instanceof Integer) {
                    image.setImageResource((Integer) guide);
                } else {
                    Glide.with(BaseGuideActivity.this).load(guide).into(image);
                }
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                enter.setVisibility(position == guides.size() - 1 ? View.VISIBLE : View.GONE);
            }
        });
        setContentView(root);
    }

    private void leave() {
        startActivity(new Intent(this, s()));
        finish();
    }

    private TextView label(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setBackgroundColor(0x66000000);
        view.setPadding(dp(14), dp(6), dp(14), dp(6));
        return view;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
