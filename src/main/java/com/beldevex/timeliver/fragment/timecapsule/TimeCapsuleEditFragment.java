/*
 * Form for creating a time capsule from an opening date and free text, sent to the server when the
 * post icon in the title bar is tapped. Tapping the date view opens showDatePicker, and its
 * callback onDateSelected writes the chosen date as text into toDateView. submitCapsule later
 * reads that same text back, so the view is the only place the date is kept. submitCapsule rejects
 * an empty date or empty content with a warning toast. Otherwise it posts both fields to
 * TIME_CAPSULE_ADD_URL, leaves the page on success and shows the server's error message on
 * failure.
 */
package com.beldevex.timeliver.fragment.timecapsule;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.beldevex.timeliver.R;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.databinding.FragmentTimeCapsuleEditBinding;
import com.beldevex.timeliver.global.AppConstants;
import com.beldevex.timeliver.utils.DateUtil;
import com.beldevex.timeliver.utils.SettingUtils;
import com.beldevex.timeliver.utils.StringUtils;
import com.beldevex.timeliver.utils.ThemeUtil;
import com.beldevex.timeliver.utils.Utils;
import com.beldevex.timeliver.utils.XToastUtils;
import com.beldevex.timeliver.widget.picker.builder.TimePickerBuilder;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.model.HttpParams;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.Calendar;
import java.util.Date;

@Page(name = "编辑时间胶囊")
public class TimeCapsuleEditFragment extends BaseFragment<FragmentTimeCapsuleEditBinding> {
    private void onDateSelected(Date date, View v) {
        // The text written here is exactly what submitCapsule sends as toDate, so changing the
        // pattern changes the value posted. The pattern zero-pads month and day, which always
        // gives a ten-character string.
        String newDate = DateUtil.formatDate(date, "yyyy-MM-dd");
        binding.toDateView.setText(newDate);
    }

    private void submitCapsule() {

        String toDate = StringUtils.asString(binding.toDateView.getText()).trim();
        // The date is checked before the content, so when both are empty only the date warning
        // appears and nothing is sent.
        if (toDate == null || toDate.equals("")) {
            XToastUtils.warning("请选择开启日期");
            return;
        }
        String content = binding.contentEditText.getContentText().trim();
        if (content == null || content.equals("")) {
            XToastUtils.warning("请输入内容");
            return;
        }
        // The params object carries just these two entries; the date stays a string in the
        // picker's yyyy-MM-dd pattern.
        HttpParams params = new HttpParams();
        params.put("toDate", toDate);
        params.put("content", content);

        XHttp.post(AppConstants.TIME_CAPSULE_ADD_URL)
                .D(SettingUtils.getToken())
                .params(params)
                .G(true)
                .execute(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        // On failure the page stays open with the typed content intact, so the
                        // user can tap post again.
                        XToastUtils.error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object response) throws Throwable {
                        // Leaving the page is the only feedback on success; the response body is
                        // ignored.
                        popToBack();
                    }
                });
    }

    private void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        Date now = new Date();
        calendar.setTime(now);
        // Adding one day to the current time gives tomorrow, which is passed as the start of the
        // allowed range; the end of the range is passed as null.
        calendar.add(Calendar.DATE, 1);

        new TimePickerBuilder(getContext(), this::onDateSelected)
                .setType(true, true, true, false, false, false)
                .isCenterLabel(true)
                .setTitleText("选择日期")
                .setRangeDate(calendar, null)
                .setTitleBgColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .setTitleColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .setBgColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .setCancelColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_middle))
                .setSubmitColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_middle))
                .isDialog(true)
                .build()
                .show();
    }

    private void onBackClick(View view) {
        if (Utils.isClickAllowed()) {
            popToBack();
        }
    }

    private void onSelectDateClick(View view) {
        showDatePicker();
    }

    @Override
    protected void initViews() {
        binding.datePicker.setOnClickListener(this::onSelectDateClick);
    }

    @Override
    protected void initData() {

    }

    @NonNull
    @Override
    protected FragmentTimeCapsuleEditBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentTimeCapsuleEditBinding.inflate(inflater, parent, false);
    }

    @Override
    protected TitleBar initTitleBar() {
        binding.titleBar
                .A(this::onBackClick)
                .t(true)
                .T("编辑时间胶囊")
                .t(true)
                .addAction(new TitleBar.ImageAction(R.drawable.ic_icon_post) {
                    @Override
                    public void performAction(View view) {
                        if (Utils.isClickAllowed()) {
                            submitCapsule();
                        }
                    }
                });
        return binding.titleBar;
    }
}
