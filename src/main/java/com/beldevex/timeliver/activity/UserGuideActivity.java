/*
 * Supplies four drawable resources, guide_img_1 to guide_img_4 in that list order, from r(), and
 * returns LoginActivity as the class from s().
 */
package com.beldevex.timeliver.activity;

import android.app.Activity;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.activity.BaseGuideActivity;

import java.util.ArrayList;
import java.util.List;

public class UserGuideActivity extends BaseGuideActivity {

    @Override
    protected List<Object> r() {
        List<Object> guideList = new ArrayList<>();
        guideList.add(R.drawable.guide_img_1);
        guideList.add(R.drawable.guide_img_2);
        guideList.add(R.drawable.guide_img_3);
        guideList.add(R.drawable.guide_img_4);
        return guideList;
    }

    @Override
    protected Class<? extends Activity> s() {
        return LoginActivity.class;
    }
}
