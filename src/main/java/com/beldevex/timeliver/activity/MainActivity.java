/*
 * Home screen built around a five-page ViewPager (diary, afflatus, ledger, community, mine) that
 * is kept in step with a bottom navigation bar, a side drawer and a toolbar whose menu changes
 * with the page. The page titles from a resource array act as the shared key: a menu item from
 * either navigation is mapped to a page by finding its title in titles. onCreate builds titles and
 * fragments before it wires the listeners, because those listeners read titles and the adapter.
 * Each time the screen resumes, the login token is refreshed from the server. Most toolbar and
 * drawer actions only act when the user is logged in.
 */
package com.beldevex.timeliver.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationBarView;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.bean.EventBusMsg;
import com.beldevex.timeliver.bean.TokenResult;
import com.beldevex.timeliver.core.BaseActivity;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.databinding.ActivityMainBinding;
import com.beldevex.timeliver.fragment.afflatus.AfflatusCheckedFragment;
import com.beldevex.timeliver.fragment.afflatus.AfflatusFragment;
import com.beldevex.timeliver.fragment.codebook.CodeBookFragment;
import com.beldevex.timeliver.fragment.community.CommunityFragment;
import com.beldevex.timeliver.fragment.community.CommunityMineFragment;
import com.beldevex.timeliver.fragment.diary.DiaryFragment;
import com.beldevex.timeliver.fragment.ledger.LedgerFragment;
import com.beldevex.timeliver.fragment.ledger.chart.LedgerChartFragment;
import com.beldevex.timeliver.fragment.memorialday.MemorialDayFragment;
import com.beldevex.timeliver.fragment.mine.MineFragment;
import com.beldevex.timeliver.fragment.morningdiary.MorningDiaryFragment;
import com.beldevex.timeliver.fragment.notes.NotesFragment;
import com.beldevex.timeliver.fragment.timecapsule.TimeCapsuleFragment;
import com.beldevex.timeliver.fragment.userinfo.UserinfoFragment;
import com.beldevex.timeliver.global.AppConstants;
import com.beldevex.timeliver.utils.SettingUtils;
import com.beldevex.timeliver.utils.Utils;
import com.beldevex.timeliver.utils.XToastUtils;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.model.HttpParams;
import com.xuexiang.xui.adapter.FragmentAdapter;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xutil.XUtil;
import com.xuexiang.xutil.app.ActivityUtils;
import com.xuexiang.xutil.common.ClickUtils;
import com.xuexiang.xutil.common.CollectionUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 主页面Activity
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> implements ClickUtils.OnClick2ExitListener {
    /**
     * 页面标题
     */
    private String[] titles;

    /**
     * 同步侧边栏菜单的选中状态
     */
    private void checkNavMenuItem(MenuItem item) {
        // Finds the drawer's own item that has the same id as the given item, which may come from
        // the bottom bar, so both menus must use the same ids. A null result means the drawer has
        // no such item and nothing changes.
        Menu menu = binding.navigationView.getMenu();
        MenuItem checkedItem = menu.findItem(item.getItemId());
        if (checkedItem != null) {
            checkedItem.setChecked(true);
        }
    }

    /**
     * 刷新Token
     */
    private void refreshToken() {
        String deviceId = SettingUtils.getDeviceId();
        HttpParams params = new HttpParams();
        params.put("userId", SettingUtils.getUserId());
        params.put("devId", deviceId);
        // Sends the stored user id and device id, and the response is parsed into a TokenResult. A
        // null result changes nothing.
        XHttp.L(AppConstants.REFRESH_TOKEN_URL).K(params).u(new SimpleCallBack<TokenResult>() {
            @Override
            public void onSuccess(TokenResult tokenResult) {
                if (tokenResult != null) {
                    // A newDev value of 1 means the account is logged in on another client: the
                    // saved login data is cleared and LoginActivity opens. Any other value
                    // replaces the stored user id, token and role with the returned ones.
                    if (tokenResult.getNewDev().intValue() == 1) {
                        //已在其他客户端登录
                        XToastUtils.toast("已在其他客户端登录!");
                        SettingUtils.clearLoginData();
                        ActivityUtils.l(LoginActivity.class);
                    } else {
                        //保存Token
                        String token = tokenResult.getToken();
                        SettingUtils.setUserId(tokenResult.getUserId());
                        SettingUtils.setToken(token);
                        SettingUtils.setRole(tokenResult.getUserRole());
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                // On failure only a toast is shown, and the stored token is left as it was.
                XToastUtils.error("Token更新失败~" + e.getDetailMessage());
            }
        });
    }

    /**
     * 根据菜单项切换显示的Fragment
     */
    private boolean selectPageByMenuItem(@NonNull MenuItem menuItem) {
        // The item's title is looked up in titles, so menu titles must match the home_titles
        // entries exactly. A result of -1 leaves the page as it is and returns false. Otherwise
        // the pager jumps to that index without animation.
        int index = CollectionUtils.d(titles, menuItem.getTitle());
        if (index != -1) {
            binding.viewPager.setCurrentItem(index, false);
            return true;
        }
        return false;
    }

    /**
     * 初始化侧边栏头部
     */
    private void initNavHeader() {
        //保留菜单图标原本的颜色
        binding.navigationView.setItemIconTintList(null);
        View headerView = binding.navigationView.getHeaderView(0);
        LinearLayout llNavHeader = headerView.findViewById(R.id.nav_header);
        RadiusImageView nvHeaderAvatar = headerView.findViewById(R.id.nav_header_avatar);
        TextView tvNickname = headerView.findViewById(R.id.nav_header_nickname);
        TextView tvSignature = headerView.findViewById(R.id.nav_header_signature);
        // A null or empty stored avatar falls back to the bundled drawable. Otherwise Glide loads
        // the stored value into the header image.
        if (SettingUtils.getUserAvatar() == null || SettingUtils.getUserAvatar().equals("")) {
            nvHeaderAvatar.setImageResource(R.drawable.ic_icon_avatar);
        } else {
            Glide.with(this).load(SettingUtils.getUserAvatar()).into(nvHeaderAvatar);
        }
        tvNickname.setText(SettingUtils.getNickname());
        tvSignature.setText(SettingUtils.getUserSignature());
        // Header clicks go to onHeaderClick, which only acts when the user is logged in.
        llNavHeader.setOnClickListener(this::onHeaderClick);
    }

    /**
     * 更新Toolbar的菜单项
     */
    private void updateToolbarMenu(int position) {
        // The menu is cleared first because inflateMenu adds items to the current menu, so the
        // previous page's items would otherwise pile up. Positions 0 and 4 are left with an empty
        // menu; for example, moving from page 2 to page 4 removes the ledger items and adds none.
        binding.toolbar.getMenu().clear();
        binding.toolbar.setTitle(titles[position]);
        switch (position) {
            case 1:
                binding.toolbar.inflateMenu(R.menu.menu_afflatus);
                break;
            case 2:
                binding.toolbar.inflateMenu(R.menu.menu_ledger);
                break;
            case 3:
                binding.toolbar.inflateMenu(R.menu.menu_community);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化页面
     */
    private void initFragments() {
        // titles[i] names page i, so the fragment order below must follow the order of the
        // home_titles array.
        titles = ResUtils.p(R.array.home_titles);
        WidgetUtils.c(this);
        //初始化侧边栏头部
        initNavHeader();
        //初始化一级界面内容
        BaseFragment[] fragments = new BaseFragment[]{
                new DiaryFragment(),
                new AfflatusFragment(),
                new LedgerFragment(),
                new CommunityFragment(),
                new MineFragment()
        };
        FragmentAdapter<BaseFragment> adapter = new FragmentAdapter<>(getSupportFragmentManager(), fragments);
        // With five pages, a limit of 4 keeps every other page alive next to the current one, so
        // switching pages never recreates a fragment.
        binding.viewPager.setOffscreenPageLimit(4);
        binding.viewPager.setAdapter(adapter);

        // 默认选择记账视图
        binding.viewPager.setCurrentItem(2);
    }

    @Override
    protected ActivityMainBinding createBinding(LayoutInflater inflater) {
        return ActivityMainBinding.inflate(inflater);
    }

    @Override
    public void c() {
        XUtil.d();
    }

    @Override
    public void l() {
        // l() shows the prompt asking for a second back press, and c() holds the XUtil.d() call.
        XToastUtils.toast("再按一次退出程序");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initFragments must run first because the drawer, bottom-bar and pager listeners set up
        // next read titles and the pager adapter.
        super.onCreate(savedInstanceState);
        //初始化页面内容
        initFragments();
        //初始化Drawer和Toolbar
        initDrawerAndToolbar();
    }

    /**
     * 触发按键事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here and never reaches super. ClickUtils.e gets the 2000
        // value and this activity as the listener whose l() and c() are defined above.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //实现双击退出app
            ClickUtils.e(2000, this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, so a token request
        // is sent each time the screen returns to the front.
        refreshToken();
    }

    /**
     * 初始化Drawer和Toolbar
     */
    protected void initDrawerAndToolbar() {
        //监听事件
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, binding.drawerLayout, binding.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        binding.drawerLayout.addDrawerListener(toggle);
        // The toggle listens to the drawer, and syncState matches its icon to the drawer's current
        // open or closed state.
        toggle.syncState();

        binding.navigationView.setNavigationItemSelectedListener(this::onDrawerItemSelected);
        //ViewPager监听事件
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {
                // This callback fires many times during a drag, and position is the page on the
                // left of the visible area. For example, dragging from page 2 toward page 3
                // reports 2 until page 3 settles. Each call checks the bottom item at that index,
                // syncs the drawer and rebuilds the toolbar menu, which relies on the bottom menu
                // items being in page order.
                MenuItem item = binding.bottomNavigation.getMenu().getItem(position);
                item.setChecked(true);
                checkNavMenuItem(item);
                updateToolbarMenu(position);
            }

            // Left empty because all syncing happens in onPageScrolled.
            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        //底部导航栏的监听事件
        binding.bottomNavigation.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                // Uses the same title lookup as selectPageByMenuItem and also checks the drawer
                // item. Returning false leaves the bottom bar's selection unchanged.
                int index = CollectionUtils.d(titles, menuItem.getTitle());
                if (index != -1) {
                    binding.viewPager.setCurrentItem(index, false);
                    checkNavMenuItem(menuItem);
                    return true;
                }
                return false;
            }
        });
        //设置NavigationIcon
        binding.toolbar.setNavigationIcon(R.drawable.ic_icon_drawer);
        binding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // When logged out, every item returns false and nothing happens. When logged in,
                // every item returns true, including ids not listed below.
                if (Utils.isLoggedIn()) {
                    switch (menuItem.getItemId()) {
                        case R.id.action_afflatus:
                            //灵感
                            startFragment(AfflatusCheckedFragment.class);
                            break;
                        case R.id.action_diary:
                            //今天
                            EventBus.getDefault().post(EventBusMsg.getInstance("diary_goto_today", null));
                            break;
                        case R.id.action_community:
                            //社区
                            startFragment(CommunityMineFragment.class);
                            break;
                        case R.id.action_ledger_chart:
                            //图表
                            if (SettingUtils.getUserRole() > 0) {
                                startFragment(LedgerChartFragment.class);
                            } else {
                                Utils.openLoginPage(MainActivity.this);
                            }
                            break;
                        default:
                            break;
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    /**
     * 侧边栏Header点击事件
     */
    private void onHeaderClick(View view) {
        // Clicking the header does nothing when logged out.
        if (Utils.isLoggedIn()) {
            startFragment(UserinfoFragment.class);
        }
    }

    /**
     * 侧边栏菜单点击事件
     */
    private boolean onDrawerItemSelected(MenuItem item) {
        if (Utils.isLoggedIn()) {
            // Checkable drawer items stand for pages: the drawer closes first, and the result of
            // the title lookup becomes the return value.
            if (item.isCheckable()) {
                binding.drawerLayout.closeDrawers();
                return selectPageByMenuItem(item);
            } else {
                // Non-checkable items open secondary pages, and the drawer stays open. nav_record
                // only shows a toast, and every branch here returns true.
                switch (item.getItemId()) {
                    case R.id.nav_memorial_day:
                        //纪念日
                        startFragment(MemorialDayFragment.class);
                        break;
                    case R.id.nav_code_book:
                        //密码本
                        startFragment(CodeBookFragment.class);
                        break;
                    case R.id.nav_morning_diary:
                        //晨间日记
                        startFragment(MorningDiaryFragment.class);
                        break;
                    case R.id.nav_time_liver:
                        //时光胶囊
                        startFragment(TimeCapsuleFragment.class);
                        break;
                    case R.id.nav_notes:
                        //便签
                        startFragment(NotesFragment.class);
                        break;
                    case R.id.nav_record:
                        //声音记录
                        XToastUtils.toast("录音功能升级中，暂不可使用!");
                        break;
                    default:
                        break;
                }
                return true;
            }
        } else {
            // Returning false when logged out leaves the drawer item unselected.
            return false;
        }
    }
}
