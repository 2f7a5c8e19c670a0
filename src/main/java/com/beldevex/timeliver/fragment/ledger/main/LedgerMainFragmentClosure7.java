package com.beldevex.timeliver.fragment.ledger.main;

import com.beldevex.timeliver.utils.XToastUtils;
import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;

/**
 * 删除回调
 */
class LedgerMainFragmentClosure7 extends SimpleCallBack<Object> {

    final LedgerMainFragment fragment;

    LedgerMainFragmentClosure7(LedgerMainFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onError(ApiException e) {
        XToastUtils.error(e.getMessage());
    }

    @Override
    public void onSuccess(Object response) throws Throwable {
        XToastUtils.success("删除成功！");
        fragment.loadMonthlyLedger();
    }

}
