// Stand-in for XPage's XPageFragment (not served): a page of an XPageActivity, with the navigation the app calls.
package com.xuexiang.xpage.base;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.xuexiang.xpage.core.PageOption;

public abstract class XPageFragment extends Fragment {

    /** A view of this page's layout. */
    public <T extends View> T findViewById(int id) {
        return requireView().findViewById(id);
    }

    public Fragment openPage(Class<? extends XPageFragment> page) {
        return PageOption.to(page).open(this);
    }

    public Fragment i0(Class<? extends XPageFragment> page) {
        return openPage(page);
    }

    public Fragment openNewPage(Class<? extends XPageFragment> page) {
        return PageOption.to(page).D(true).open(this);
    }

    /** Back to the page before; the activity finishes when its last page goes. */
    public void popToBack() {
        FragmentActivity activity = getActivity();
        if (activity instanceof XPageActivity) {
            ((XPageActivity) activity).popPage();
        } else if (activity != null) {
            activity.finish();
        }
    }

    public void T() {
        popToBack();
    }
}
