package com.beldevex.timeliver.fragment.ledger.main;

import com.beldevex.timeliver.utils.XToastUtils;
import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

/**
 * 修改回调
 */
class LedgerMainFragmentClosure4 extends SimpleCallBack<Object> {

    final LedgerMainFragment fragment;
    final MaterialDialog dialog;

    LedgerMainFragmentClosure4(LedgerMainFragment fragment, MaterialDialog dialog) {
        super();
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onError(ApiException e) {
        XToastUtils.error(e.getMessage());
    }

    @Override
    public void onSuccess(Object response) throws Throwable {
        fragment.loadMonthlyLedger();
        dialog.dismiss();
        XToastUtils.success("修改成功");
    }
}
