/*
 * Offers two contact rows that open the QQ client through deep-link intents: one starts a chat
 * with a fixed uin, the other opens a group QR link. Both rows are gated by Utils.isClickAllowed.
 * Each first calls isQqInstalled and shows the same toast when the package is missing.
 */
package com.beldevex.timeliver.fragment.contactus;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.databinding.FragmentContactUsBinding;
import com.beldevex.timeliver.utils.Utils;
import com.beldevex.timeliver.utils.XToastUtils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.List;

@Page(name = "联系我们")
public class ContactUsFragment extends BaseFragment<FragmentContactUsBinding> {
    /**
     * The group link is started inside try/catch, so failure to launch it ends in the same toast
     * as a missing package instead of an exception.
     */
    private void openQqGroupQr(View v){
        if (Utils.isClickAllowed()) {
            //跳转到qq界面
            if (isQqInstalled()) {
                // The intent has data but no action, so which activity opens it depends on the
                // URI's scheme.
                Intent intent = new Intent();
                intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3DGROUP_KEY_PLACEHOLDER"));
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    // 未安装手Q或安装的版本不支持
                    XToastUtils.toast("未安装手Q或安装的版本不支持");
                }
            } else {
                XToastUtils.toast("未安装手Q或安装的版本不支持");
            }
        }
    }

    private void onBackClick(View view){
        if (Utils.isClickAllowed()) {
            T();
        }
    }

    private void openQqChat(View view){
        if (Utils.isClickAllowed()) {
            //跳转到qq界面
            if (isQqInstalled()) {
                // The fixed uin is appended to an mqqwpa chat URI and opened with ACTION_VIEW.
                String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + "123456789";
                Intent qqIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(qqIntent);
            } else {
                XToastUtils.toast("未安装手Q或安装的版本不支持");
            }
        }
    }

    @Override
    @NonNull
    protected FragmentContactUsBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentContactUsBinding.inflate(inflater, container,false);
    }

    @Override
    protected TitleBar initTitleBar() {
        // Back navigation goes through onBackClick, which uses the same click gate as the two
        // rows.
        binding.titleBar
                .A(v -> onBackClick(v))
                .t(true).T("联系我们");
        return binding.titleBar;
    }

    @Override
    protected void initViews() {
        binding.contactByQqLayout.setOnClickListener(v -> openQqChat(v));
        binding.joinQqGroupLayout.setOnClickListener(v -> openQqGroupQr(v));
    }

    /**
     * Walks the installed package list and returns true at the first entry named
     * com.tencent.mobileqq; a null list or no match returns false.
     */
    public boolean isQqInstalled() {
        PackageManager pm = getContext().getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> installedPackages = pm.getInstalledPackages(0);
        if (installedPackages != null) {
            for (int i = 0; i < installedPackages.size(); i++) {
                PackageInfo info = installedPackages.get(i);
                if (info.packageName.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }
}
