/*
 * Sets up the note-editing page: getLayoutId supplies fragment_notes_edit, and initTitleBar passes
 * titleBar.A a listener that calls popToBack, adds a completion image action and returns the bar.
 * initViews does nothing.
 */
package com.beldevex.timeliver.fragment.notes;

import android.view.View;

import butterknife.BindView;

import com.beldevex.timeliver.R;
import com.beldevex.timeliver.core.BaseFragment;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.actionbar.TitleBar;

@Page(name = "编辑笔记")
public class NotesEditFragment extends BaseFragment {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notes_edit;
    }


    @Override
    protected TitleBar initTitleBar() {

        titleBar.A(v -> popToBack())
                .addAction(new TitleBar.ImageAction(R.drawable.ic_toolbar_complete) {
                    @Override
                    public void performAction(View view) {
                    }
                });
        return titleBar;
    }

    @Override
    protected void initViews() {

    }
}
