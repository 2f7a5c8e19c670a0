/*
 * Shows and edits a user profile. When the views are set up, it posts a request to the user-info
 * URL, stores avatar, nickname, role and signature through SettingUtils, fills each row and styles
 * the membership area by role 0, 1 or 2. Each editable row opens a dialog, bottom sheet or picker
 * whose confirm path ends in updateUserField. That method posts a column name and value and, only
 * on success, updates the matching TextView and stored setting and dismisses any dialog passed in.
 * An avatar change takes three hops: the image selector returns through onActivityResult, a
 * cutting activity is started with request code 200, and its result is uploaded and shown. The
 * hometown picker reads province and city lists built by loadData and will not open until
 * dataLoaded is set.
 */
package com.beldevex.timeliver.fragment.userinfo;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.activity.PictureCuttingActivity;
import com.beldevex.timeliver.adapter.BottomListSheetAdapter;
import com.beldevex.timeliver.bean.ProvinceInfo;
import com.beldevex.timeliver.bean.SysUser;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.databinding.FragmentUserinfoBinding;
import com.beldevex.timeliver.engine.GlideEngine;
import com.beldevex.timeliver.global.AppConstants;
import com.beldevex.timeliver.global.DataProvider;
import com.beldevex.timeliver.utils.BitmapUtil;
import com.beldevex.timeliver.utils.DateUtil;
import com.beldevex.timeliver.utils.SettingUtils;
import com.beldevex.timeliver.utils.StringUtils;
import com.beldevex.timeliver.utils.ThemeUtil;
import com.beldevex.timeliver.utils.Utils;
import com.beldevex.timeliver.utils.XToastUtils;
import com.beldevex.timeliver.widget.picker.builder.OptionsPickerBuilder;
import com.beldevex.timeliver.widget.picker.builder.TimePickerBuilder;
import com.beldevex.timeliver.widget.view.OptionsPickerView;
import com.xuexiang.xaop.annotation.IOThread;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.model.HttpParams;
import com.xuexiang.xhttp2.request.PostRequest;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.KeyboardUtils;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@Page(name = "用户中心")
public class UserinfoFragment extends BaseFragment<FragmentUserinfoBinding> {

    /**
     * Handed to the image selector as its preselection in openImagePicker.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>(); // 定义一个选择的图片存放集合


    /**
     * These three lists are index-aligned and filled by loadData: cityNames.get(i) holds the city
     * names of provinces.get(i), and areaNames.get(i).get(j) holds the areas of city j in that
     * province.
     */
    private List<ProvinceInfo> provinces = new ArrayList<>();
    private List<List<String>> cityNames = new ArrayList<>();
    private List<List<List<String>>> areaNames = new ArrayList<>();

    // 标志数据是否加载完毕
    private boolean dataLoaded;

    /**
     * Formats the picked date with the yyyy/MM/dd pattern, so day 5 of month 3 ends in /03/05, and
     * posts it as the birthday column. null is passed as the dialog, so nothing is dismissed on
     * success.
     */
    private void saveBirthday(Date date, View v) {
        String dateText = DateUtil.formatDate(date, "yyyy/MM/dd");
        updateUserField("birthday", dateText, binding.userinfoBirthdayView, null);
    }

    /**
     * Checks the edited text in this order. Text longer than nickMaxCharacter gets a warning: with
     * a limit of 10, an 11-character name is refused. Empty text gets a warning. Text equal to the
     * current nickname just closes the dialog without sending a request. Any other text goes to
     * updateUserField, which closes the dialog only after the server accepts it, so on an error
     * the user can edit and retry.
     */
    private void confirmNickname(MaterialEditText nicknameEditText, int nickMaxCharacter, String nickname, MaterialDialog dialog, View v) {
        String _text = StringUtils.asString(nicknameEditText.getText());
        if (nickMaxCharacter < _text.length()) {
            XToastUtils.warning("最多" + nickMaxCharacter + "个字符");
        } else if (_text == null || _text.equals("")) {
            XToastUtils.warning("名称不能为空");
        } else {
            if (_text.equals(nickname)) {
                // 昵称没有变化，则直接关闭
                dialog.dismiss();
            } else {
                updateUserField("nickname", _text, binding.userinfoNickname, dialog);
            }

        }
    }

    /**
     * Refuses signatures longer than 60 characters: 61 warns, 60 is sent. Empty text is not
     * checked and is posted as is. The dialog closes only when the update succeeds.
     */
    private void confirmSignature(MultiLineEditText signatureEditText, MaterialDialog dialog, View v) {
        String _text = signatureEditText.getContentText();
        if (60 < _text.length()) {
            XToastUtils.warning("最多60个字符");
        } else {
            updateUserField("signature", _text, binding.userinfoSignature, dialog);
        }
    }

    /**
     * 编辑家乡
     */
    private void showAddressPicker() {
        // dataLoaded is set only at the end of loadData, so the picker never opens on half-built
        // lists. Until then the user gets a loading toast and has to tap again.
        if (!dataLoaded) {
            XToastUtils.toast("数据加载中...");
            return;
        }
        // The picker returns one index per level and they are forwarded to onAddressPicked. Only
        // provinces and cityNames are given to the picker below, so it offers two levels and
        // options3 is not used for any lookup.
        OptionsPickerView pickerView = new OptionsPickerBuilder(getContext(), (v, options1, options2, options3) -> {
            return onAddressPicked(v, options1, options2, options3);
        })
                .setBgColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .setTitleText("选择家乡")
                .setTitleBgColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .setCancelColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_middle))
                .setSubmitColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_middle))
                .setOutSideCancelable(true)
                .setContentTextSize(20).setCyclic(false)
                .build();

        // 设置省市联动数据
        pickerView.setPicker(this.provinces, this.cityNames);


        // 显示
        pickerView.show();
    }

    /**
     * 日期选择
     */
    private void showBirthdayPicker() {

        // 生日可选范围的结束时间（昨天）
        Calendar startDate = Calendar.getInstance();
        // Moving the end of the range back one day means today and later dates cannot be chosen as
        // a birthday.
        startDate.add(Calendar.DATE, -1);

        // 时间选择器，构建后直接显示
        new TimePickerBuilder(getContext(), (date, v) -> {
            // The chosen date goes straight to saveBirthday; the birthday row text changes only
            // when that request succeeds.
            saveBirthday(date, v);
        }).setType(true, true, true, false, false, false)
                .setOutSideCancelable(true)
                .setRangeDate(null, startDate)
                .setTitleText("选择生日")
                .setTitleBgColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .setTitleColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .setBgColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .setCancelColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_middle))
                .setSubmitColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_middle))
                .isCenterLabel(true)
                .build()
                .show();
    }

    /**
     * Lists the profession string array in a bottom sheet. Tapping a row posts that entry's text,
     * and the sheet closes only after the update succeeds.
     */
    private void showProfessionPicker() {
        // 创建对话框
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext());
        // 初始化View
        View bottomSheetView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bottom_sheet, null);

        TextView dialogTitle = bottomSheetView.findViewById(R.id.dialog_title);
        dialogTitle.setText("选择职业");

        // 初始化recyclerview
        RecyclerView recyclerView = bottomSheetView.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        BottomListSheetAdapter adapter = new BottomListSheetAdapter();
        recyclerView.setAdapter(adapter);
        // The adapter is filled from the same R.array.profession that the click handler indexes,
        // so a row position maps to the same text in both places.
        adapter.refresh(Arrays.asList(ResUtils.getStringArray(R.array.profession)));

        // 设置内部adapter的监听器
        adapter.setOnItemClickListener(new BottomListSheetAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // A tap that Utils.isClickAllowed refuses is dropped without sending any request.
                if (Utils.isClickAllowed()) {
                    String[] professionList = ResUtils.getStringArray(R.array.profession);
                    UserinfoFragment.this.updateUserField("profession", professionList[position], binding.userinfoProfessionView, bottomSheetDialog);
                }
            }
        });

        // 显示对话框
        bottomSheetDialog.setContentView(bottomSheetView);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.show();

    }

    /**
     * 编辑性别
     */
    private void showGenderPicker() {
        // 初始化对话框
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext());
        // 初始化View
        View bottomSheetView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bottom_sheet, null);

        TextView dialogTitle = bottomSheetView.findViewById(R.id.dialog_title);
        dialogTitle.setText("选择性别");

        // 初始化recyclerview
        RecyclerView recyclerView = bottomSheetView.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        BottomListSheetAdapter adapter = new BottomListSheetAdapter();
        recyclerView.setAdapter(adapter);

        // 设置内部adapter的监听器
        adapter.setOnItemClickListener(new BottomListSheetAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // The value sent for sex is the row position itself, not its label.
                // updateUserField then shows 0 as 女 and any other number as 男, while loadUserInfo
                // shows 1 as 男, so the order of R.array.sex must match those numbers.
                if (Utils.isClickAllowed())
                    updateUserField("sex", position, binding.userinfoSexView, bottomSheetDialog);
            }
        });
        adapter.refresh(Arrays.asList(ResUtils.getStringArray(R.array.sex)));

        // 显示对话框
        bottomSheetDialog.setContentView(bottomSheetView);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.show();
    }

    /**
     * Opens a single-image selector. Its result comes back to onActivityResult under
     * PictureConfig.CHOOSE_REQUEST and is passed on to the cutting screen.
     */
    private void openImagePicker() {
        Utils.getPictureSelector(UserinfoFragment.this)
                .selectionData(selectedMedia)
                .maxSelectNum(1)
                .imageEngine(GlideEngine.getInstance())
                .selectionMode(PictureConfig.SINGLE)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 编辑昵称
     */
    private void showNicknameDialog() {

        // The current nickname is read from the displayed text. It becomes both the hint and the
        // value confirmNickname compares against, so an unchanged name is not posted.
        String nickname = StringUtils.asString(binding.userinfoNickname.getText());

        // 弹出底部面板
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .t(true)
                .l1("设置昵称")
                .m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .customView(R.layout.dialog_update_text, true)
                .f1();

        // 设置关闭事件
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (KeyboardUtils.o(getActivity()))
                    KeyboardUtils.C();
            }
        });

        View dialogView = dialog.m(); //showDialog后

        MaterialEditText nicknameEditText = dialogView.findViewById(R.id.dialog_edit_text);
        nicknameEditText.setHint(nickname);
        int nickMaxCharacter = nicknameEditText.getMaxCharacters(); // 获取最大输入字符数
        RoundButton yesButton = dialogView.findViewById(R.id.confirm_btn);
        RoundButton cancelButton = dialogView.findViewById(R.id.cancel_btn);
        // The lambda captures the nickname and character limit as they were when the dialog
        // opened; confirmNickname does the checks and the request.
        yesButton.setOnClickListener((v) -> confirmNickname(nicknameEditText, nickMaxCharacter, nickname, dialog, v));
        // Cancel only dismisses the dialog, which still runs the dismiss listener set above.
        cancelButton.setOnClickListener((v) -> dialog.dismiss());
    }

    /**
     * 显示签名编辑对话框
     */
    private void showSignatureDialog() {
        // 弹出底部面板
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .t(true)
                .l1("设置签名")
                .m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .customView(R.layout.dialog_update_signature, true)
                .f1();

        // 设置关闭事件
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (KeyboardUtils.o(getActivity()))
                    KeyboardUtils.C();
            }
        });

        View dialogView = dialog.m(); //showDialog后

        // The current signature is not put into the box here; its content is read only when
        // confirm is tapped.
        MultiLineEditText signatureEditText = dialogView.findViewById(R.id.dialog_edit_text);
        RoundButton yesButton = dialogView.findViewById(R.id.confirm_btn);
        RoundButton cancelButton = dialogView.findViewById(R.id.cancel_btn);
        yesButton.setOnClickListener(v -> confirmSignature(signatureEditText, dialog, v));
        cancelButton.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Posts one profile column and its new value as the form params col and val. On error it only
     * shows a toast, and the passed dialog stays open. On success the switch updates targetView,
     * and for most columns also a stored setting, then dismisses the dialog if one was given. A
     * col not listed in the switch still gets the success toast but no view change.
     */
    private void updateUserField(String col, Object val, TextView targetView, Dialog dialog) {
        HttpParams params = new HttpParams();
        params.put("col", col);
        params.put("val", val);
        PostRequest request = XHttp.post(AppConstants.UPDATE_USER_INFO_URL).D(SettingUtils.getToken()).params(params);
        request.G(true).execute(new SimpleCallBack<Object>() {
            @Override
            public void onError(ApiException e) {
                XToastUtils.error(e.getMessage());
            }

            @Override
            public void onSuccess(Object response) throws Throwable {
                XToastUtils.toast("修改成功");
                switch (col) {
                    case "sex":
                        // For sex, val is the Integer row position. Parsing its text form gives
                        // the number back, so position 1 shows 男 and position 0 shows 女.
                        Integer sex = Integer.valueOf(String.valueOf(val));
                        targetView.setText(sex == 0 ? "女" : "男");
                        break;
                    case "nickname": {
                        String nickname = String.valueOf(val);
                        SettingUtils.setNickname(nickname);
                        targetView.setText(nickname);
                        break;
                    }
                    case "signature": {
                        String signature = String.valueOf(val);
                        SettingUtils.setSignature(signature);
                        targetView.setText(signature);
                        break;
                    }
                    // birthday, address and profession share one branch: the text is shown in
                    // targetView and also passed to SettingUtils.setProfileText.
                    case "birthday":
                    case "address":
                    case "profession": {
                        String content = String.valueOf(val);
                        SettingUtils.setProfileText(content);
                        targetView.setText(content);
                        break;
                    }
                }
                // saveBirthday and onAddressPicked pass null here, so for those columns there is
                // nothing to close.
                if (dialog != null)
                    dialog.dismiss();
            }
        });
    }

    /**
     * 上传用户头像
     */
    private void uploadAvatar(String localPic) {
        // 获取上传文件
        File file = new File(localPic);
        // If the file does not exist, the method returns with no request and no message.
        if (file.exists()) {

            // 上传
            PostRequest request = XHttp.post(AppConstants.UPDATE_USER_AVATAR_URL).D(SettingUtils.getToken()).uploadFile("imgFile", file, (progress, size, done) -> {
            });
            // On success the response's text form is used as the new avatar URL; it is stored
            // through SettingUtils and loaded into the avatar view by Glide.
            request.execute(new SimpleCallBack<Object>() {
                @Override
                public void onError(ApiException e) {
                    XToastUtils.error(e.getMessage());
                }

                @Override
                public void onSuccess(Object response) throws Throwable {
                    String photoUrl = String.valueOf(response);
                    SettingUtils.setAvatar(photoUrl);
                    Glide.with(getContext())
                            .load(photoUrl)
                            .into(binding.userinfoAvatar);
                    XToastUtils.toast("上传成功!");
                }
            });
        }

    }

    /**
     * 加载用户信息
     */
    private void loadUserInfo() {
        // Fetches the user record with the stored token. The success handler first saves avatar,
        // nickname, role and signature, then fills every profile row and styles the membership
        // area by role.
        PostRequest request = XHttp.post(AppConstants.GET_USER_INFO_URL)
                .D(SettingUtils.getToken());
        request.execute(new SimpleCallBack<SysUser>() {
            @Override
            public void onError(ApiException e) {
                XToastUtils.error(e.getMessage());
            }

            @Override
            public void onSuccess(SysUser response) throws Throwable {

                // 保存用户头像
                SettingUtils.setAvatar(response.getAvatar());
                SettingUtils.setNickname(response.getNickname());
                Integer role = response.getRole();
                SettingUtils.setRole(response.getRole());
                SettingUtils.setSignature(response.getSignature());
                String photoUrl = response.getAvatar();
                // A null or empty avatar URL leaves the avatar view as it is instead of asking
                // Glide to load nothing.
                if (photoUrl != null && !photoUrl.equals(""))
                    Glide.with(getContext())
                            .load(photoUrl)
                            .into(binding.userinfoAvatar);
                // Role 0 is a plain user, 1 a member whose expiry date is shown, and 2 a permanent
                // member. Any other value leaves the nickname colour, role icons and membership
                // area as the layout and bindClickListeners set them.
                if (response.getRole() == 0) {
                    // 普通用户
                    binding.userinfoNickname.setTextColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_icon));    // 设置昵称颜色
                    binding.userinfoVipImg.setVisibility(View.GONE);
                    binding.userinfoRole.setVisibility(View.GONE);
                    binding.userinfoVipView.setText("您暂时不是会员");
                    binding.userinfoVipView.setTextColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_middle));
                    // This replaces the listener bindClickListeners put on userinfoVipLayout,
                    // which only ran the click check.
                    binding.userinfoVipLayout.setOnClickListener((v) -> showMembershipInfo(v));
                } else if (role == 1) {
                    // vip
                    binding.userinfoNickname.setTextColor(ResUtils.c(R.color.color_vip));   // 设置昵称颜色
                    binding.userinfoVipImg.setVisibility(View.VISIBLE);
                    binding.userinfoRole.setVisibility(View.VISIBLE);
                    binding.userinfoVipImg.setImageResource(R.drawable.ic_icon_role_vip);
                    binding.userinfoRole.setImageResource(R.drawable.ic_icon_role_vip);
                    // The stored VIP time is rewritten in the yyyy年M月d日 pattern, with unpadded
                    // month and day. A null result shows the fallback text below instead of a
                    // date.
                    String vipDate = DateUtil.reformatDate(response.getVipTime(), "yyyy年M月d日");
                    if (vipDate == null)
                        binding.userinfoVipView.setText("你是普通员");
                    else
                        binding.userinfoVipView.setText("会员有效期" + vipDate);
                    binding.userinfoVipView.setTextColor(ResUtils.c(R.color.color_vip));

                    binding.userinfoVipLayout.setOnClickListener((v) -> showMembershipTip(v));
                } else if (role == 2) {
                    binding.userinfoNickname.setTextColor(ResUtils.c(R.color.color_svip));
                    binding.userinfoVipImg.setVisibility(View.VISIBLE);
                    binding.userinfoRole.setVisibility(View.VISIBLE);
                    binding.userinfoVipImg.setImageResource(R.drawable.ic_icon_role_svip);
                    binding.userinfoRole.setImageResource(R.drawable.ic_icon_role_svip);
                    binding.userinfoVipView.setText("您是限量版永久会员");
                    binding.userinfoVipView.setTextColor(ResUtils.c(R.color.color_svip));
                    // For this role a tap shows only an info toast; no member page is opened.
                    binding.userinfoVipLayout.setOnClickListener((v) -> {
                        if (Utils.isClickAllowed())
                            XToastUtils.info("您是限量版永久会员");
                    });
                }
                binding.userinfoNickname.setText(response.getNickname());   // 设置昵称内容
                binding.userinfoSignature.setText(response.getSignature());    // 设置签名内容
                // Sex is written only when present: 1 shows 男 and any other value shows 女, and
                // null leaves the layout's text.
                if (response.getSex() != null)
                    binding.userinfoSexView.setText(response.getSex() == 1 ? "男" : "女"); // 设置性别内容
                binding.userinfoBirthdayView.setText(response.getBirthday()); // 设置生日内容
                binding.userinfoAddressView.setText(response.getAddress()); // 设置地址内容
                binding.userinfoProfessionView.setText(response.getProfession()); // 设置职业内容
                // The registration time goes through DateUtil.formatMillis with the yyyy/MM/dd
                // pattern, unlike birthday, which is shown as the server sent it.
                binding.userinfoRegistrationDateView.setText(DateUtil.formatMillis(response.getRegTime(), "yyyy/MM/dd"));

            }

        });
    }

    /**
     * Back handler given to the title bar in initTitleBar; a click refused by Utils.isClickAllowed
     * is ignored.
     */
    private void onTitleBarBack(View v) {
        if (Utils.isClickAllowed()) {
            T();
        }
    }

    @Override
    protected TitleBar initTitleBar() {
        binding.titleBar.A(this::onTitleBarBack)
                .T("个人中心")
                .t(true);
        return binding.titleBar;
    }

    /**
     * Wires each editable row to its on…Click handler, and each handler repeats the
     * Utils.isClickAllowed check before opening its editor. The role icon, membership area and its
     * arrow get listeners that only run that check. If the user-info response arrives after this
     * method runs, its role branch replaces the userinfoVipLayout listener.
     */
    private void bindClickListeners() {
        binding.userinfoAvatar.setOnClickListener(v -> onAvatarClick(v));
        binding.userinfoNickname.setOnClickListener(v -> onNicknameClick(v));
        binding.userinfoRole.setOnClickListener(view -> Utils.isClickAllowed());    // 点击昵称右侧的会员图标，触发
        binding.userinfoSignature.setOnClickListener(v -> onSignatureClick(v));
        binding.userinfoSexLayout.setOnClickListener(v -> onGenderClick(v));
        binding.userinfoBirthdayLayout.setOnClickListener(v -> onBirthdayClick(v));
        binding.userinfoAddressLayout.setOnClickListener(v -> onAddressClick(v));
        binding.userinfoProfessionLayout.setOnClickListener(v -> onProfessionClick(v));
        binding.userinfoVipLayout.setOnClickListener(v -> Utils.isClickAllowed());    // 点击会员说明区域，触发
        binding.userinfoVipRight.setOnClickListener(view -> Utils.isClickAllowed());    // 点击进入会员说明区域
    }

    /**
     * The chosen picture continues in onActivityResult, not here.
     */
    private void onAvatarClick(View v) {
        if (Utils.isClickAllowed()) {
            openImagePicker();
        }
    }

    private void onNicknameClick(View v) {
        if (Utils.isClickAllowed()) {
            showNicknameDialog();
        }
    }

    /**
     * Builds the index-aligned city and area lists from the given provinces, then sets dataLoaded.
     * The list passed in is kept as this.provinces, while cityNames and areaNames are appended to
     * rather than cleared.
     */
    @IOThread
    private void loadData(List<ProvinceInfo> provinces) {
        this.provinces = provinces;
        for (ProvinceInfo entity : provinces) {
            List<String> cityNamesOfOneProvince = new ArrayList<>();
            List<List<String>> areaNamesOfOneProvince = new ArrayList<>();
            for (ProvinceInfo.City cityEntity : entity.getCityList()) {
                cityNamesOfOneProvince.add(cityEntity.getName());
                List<String> areas = new ArrayList<>();
                // A city with a null or empty area list still gets a one-item list holding an
                // empty string, so every city j has at least one entry in areaNames.get(i).get(j).
                if (cityEntity.getArea() == null || cityEntity.getArea().size() == 0) {
                    areas.add("");
                } else {
                    areas.addAll(cityEntity.getArea());
                }
                areaNamesOfOneProvince.add(areas);
            }
            this.cityNames.add(cityNamesOfOneProvince);
            this.areaNames.add(areaNamesOfOneProvince);
        }

        dataLoaded = true;
    }

    private void onSignatureClick(View v) {
        if (Utils.isClickAllowed()) {
            showSignatureDialog();
        }
    }

    private void onGenderClick(View v) {
        if (Utils.isClickAllowed()) {
            showGenderPicker();
        }
    }

    private void onBirthdayClick(View v) {
        if (Utils.isClickAllowed()) {
            showBirthdayPicker();
        }
    }

    private void onAddressClick(View v) {
        if (Utils.isClickAllowed()) {
            showAddressPicker();
        }
    }

    private void onProfessionClick(View v) {
        if (Utils.isClickAllowed()) {
            showProfessionPicker();
        }
    }

    /**
     * Builds the hometown text from the chosen province and city. If the names differ they are
     * joined with " · ", so province A and city B give "A · B". If the city has the same name as
     * its province, only that name is used. The v and options3 arguments are not read.
     */
    private boolean onAddressPicked(View v, int options1, int options2, int options3) {
        // 返回的分别是三个级别的选中位置
        String tx = provinces.get(options1).getPickerViewText();
        String ty = cityNames.get(options1).get(options2);
        if (!tx.equals(ty)) {
            tx += " · " + ty;
        }


        // 设置家乡
        binding.userinfoAddressView.setText(tx);

        // The row already shows tx before the request finishes. On success updateUserField sets
        // the same text again and passes it to setProfileText.
        updateUserField("address", tx, binding.userinfoAddressView, null);
        return false;
    }

    @NonNull
    @Override
    protected FragmentUserinfoBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentUserinfoBinding.inflate(inflater, container, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles two steps of the avatar flow: the selector's result under CHOOSE_REQUEST and the
        // cutting screen's result under request code 200.
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Only a result with exactly one item moves on. Its compressed path goes to
                // PictureCuttingActivity with cuttingType 1, and the answer comes back here under
                // request code 200.
                if (selectList != null && selectList.size() == 1) {
                    LocalMedia media = selectList.get(0);
                    Intent intent = new Intent(getActivity(), PictureCuttingActivity.class);
                    intent.putExtra("cuttingType", 1);  // 指明这是一个头像类型
                    intent.putExtra("picPath", media.getCompressPath());
                    startActivityForResult(intent, 200);
                }

                break;
            case 200:

                // A NullPointerException anywhere in this block, for example when the cutting
                // screen returns a null data Intent, ends in the warning toast instead of a crash.
                try {
                    String picPath = data.getStringExtra("cutPicLoc");
                    // A missing cuttingType extra reads as 0, so only results marked 1 are treated
                    // as an avatar.
                    Integer cuttingType = data.getIntExtra("cuttingType", 0);
                    Bitmap bitmap = BitmapFactory.decodeFile(picPath);
                    if (cuttingType.equals(1)) {
                        // 上传头像
                        uploadAvatar(picPath);
                        // Besides the upload, the cut image is saved as a JPEG named after the
                        // user id in the app's external "avatar" files folder and shown in the
                        // avatar view right away.
                        BitmapUtil.saveJpeg(bitmap, getActivity().getExternalFilesDir("avatar").getAbsolutePath() + File.separator + SettingUtils.getUserId() + ".jpg");
                        binding.userinfoAvatar.setImageBitmap(bitmap);
                    }
                } catch (NullPointerException e) {
                    XToastUtils.warning("未获取剪切图片");
                }
                break;
        }
    }

    /**
     * showMembershipTip and showMembershipInfo both open the same member page after the click
     * check; they are used by the role 1 and role 0 branches of loadUserInfo.
     */
    private void showMembershipTip(View v) {
        if (Utils.isClickAllowed())
            Utils.openMemberPage(getActivity());
    }

    private void showMembershipInfo(View v) {
        if (Utils.isClickAllowed())
            Utils.openMemberPage(getActivity());
    }

    @Override
    protected void initData() {
        // The province data is passed to loadData, which builds the picker lists and then sets
        // dataLoaded.
        loadData(DataProvider.loadProvinces());
    }

    @Override
    protected void initViews() {
        // The profile request is started before the click listeners are bound.
        loadUserInfo();

        // 绑定点击事件监听器
        this.bindClickListeners();

    }
}
