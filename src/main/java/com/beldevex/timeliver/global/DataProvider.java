/*
 * Holds fixed lookup tables of drawable ids and Chinese labels for ledger categories, selectable
 * icons, moods, weather, property accounts and code-book types. It also has static factories that
 * turn those tables into fresh bean lists. Several tables are parallel arrays read by position, so
 * an entry's index is its code. createLedgerTypes and createCodeBookTypes store that position as
 * the type code on each bean. There is no shared mutable state beyond the public arrays, and no
 * method depends on another having been called first. A generic partition helper at the end splits
 * any list into fixed-size pages.
 */
package com.beldevex.timeliver.global;

import com.google.gson.reflect.TypeToken;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.bean.CodeBookType;
import com.beldevex.timeliver.bean.LedgerTypeBean;
import com.beldevex.timeliver.bean.LedgerTypeIconBean;
import com.beldevex.timeliver.bean.LedgerTypeIconGroup;
import com.beldevex.timeliver.bean.ProvinceInfo;
import com.beldevex.timeliver.bean.SimpleImageTextBean;
import com.beldevex.timeliver.bean.ThemeBean;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xutil.net.JsonUtil;
import com.xuexiang.xutil.resource.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础数据
 */
public class DataProvider {

    // 0: 支出  1: 收入
    public static final int[][] ledgerTypeIcons = {
            // 0支出
            {
                    R.drawable.ic_ledger_food,      // 0
                    R.drawable.ic_ledger_shopping,  // 1
                    R.drawable.ic_ledger_traffic,   // 2
                    R.drawable.ic_ledger_phone,     // 3
                    R.drawable.ic_ledger_home,      // 4
                    R.drawable.ic_ledger_social,    // 5
                    R.drawable.ic_ledger_tour,      // 6
                    R.drawable.ic_ledger_smoke,     // 7
                    R.drawable.ic_ledger_medical,   // 8
                    R.drawable.ic_ledger_repair,    // 9
                    R.drawable.ic_ledger_gift,      // 10
                    R.drawable.ic_ledger_clothing,  // 11
                    R.drawable.ic_ledger_other,     // 12 其他
            },
            // 1收入
            {
                    R.drawable.ic_ledger_salary,        // 0
                    R.drawable.ic_ledger_parttime,      // 1
                    R.drawable.ic_ledger_financial,     // 2
                    R.drawable.ic_ledger_gift,          // 3
                    R.drawable.ic_ledger_business,      // 4
                    R.drawable.ic_ledger_other,         // 5 其他
            }
    };

    /**
     * Rows are chosen by ledger flag, 0 for expense and 1 for income, as in ledgerTypeIcons above.
     * The two tables line up position by position: 13 expense and 6 income entries in each.
     * createLedgerTypes uses the column index as the ledger type code, so inserting or reordering
     * a name shifts the code of every later name and breaks its pairing with the icon at the same
     * index.
     */
    public static final String [][] ledgerTypeNames = {
            // 0支出
            {
                    "餐饮",   // 0
                    "购物",   // 1
                    "交通",   // 2
                    "通讯",   // 3
                    "住房",   // 4
                    "社交",   // 5
                    "旅游",   // 6
                    "烟酒",   // 7
                    "医疗",   // 8
                    "修理",   // 9
                    "礼金",   // 10
                    "衣物",   // 11
                    "其他",   // 12 其他
            },
            // 1收入
            {
                    "薪资",   // 0
                    "兼职",   // 1
                    "理财",   // 2
                    "礼金",   // 3
                    "经营",   // 4
                    "其他",   // 5 其他
            }
    };


    // 每组图标前的分隔项保存的是它自身的下标
    public static final int[] customIconIds = {
            0x00000001
            // 饮食 1 ~ 17
            , R.drawable.ic_custom_0001
            , R.drawable.ic_custom_0002
            , R.drawable.ic_custom_0003
            , R.drawable.ic_custom_0004
            , R.drawable.ic_custom_0005
            , R.drawable.ic_custom_0006
            , R.drawable.ic_custom_0007
            , R.drawable.ic_custom_0008
            , R.drawable.ic_custom_0009
            , R.drawable.ic_custom_0010
            , R.drawable.ic_custom_0011
            , R.drawable.ic_custom_0012
            , R.drawable.ic_custom_0013
            , R.drawable.ic_custom_0014
            , R.drawable.ic_custom_0015
            , R.drawable.ic_custom_0016
            , R.drawable.ic_custom_0017
            // 娱乐 19 ~ 31
            , 0x00000012
            , R.drawable.ic_custom_0101
            , R.drawable.ic_custom_0102
            , R.drawable.ic_custom_0103
            , R.drawable.ic_custom_0104
            , R.drawable.ic_custom_0105
            , R.drawable.ic_custom_0106
            , R.drawable.ic_custom_0107
            , R.drawable.ic_custom_0108
            , R.drawable.ic_custom_0109
            , R.drawable.ic_custom_0110
            , R.drawable.ic_custom_0111
            , R.drawable.ic_custom_0112
            , R.drawable.ic_custom_0113
            // 交通 33 ~ 46
            , 0x00000020
            , R.drawable.ic_custom_0201
            , R.drawable.ic_custom_0202
            , R.drawable.ic_custom_0203
            , R.drawable.ic_custom_0204
            , R.drawable.ic_custom_0205
            , R.drawable.ic_custom_0206
            , R.drawable.ic_custom_0207
            , R.drawable.ic_custom_0208
            , R.drawable.ic_custom_0209
            , R.drawable.ic_custom_0210
            , R.drawable.ic_custom_0211
            , R.drawable.ic_custom_0212
            , R.drawable.ic_custom_0213
            , R.drawable.ic_custom_0214
            // 学习 48 ~ 63
            , 0x0000002F
            , R.drawable.ic_custom_0301
            , R.drawable.ic_custom_0302
            , R.drawable.ic_custom_0303
            , R.drawable.ic_custom_0304
            , R.drawable.ic_custom_0305
            , R.drawable.ic_custom_0306
            , R.drawable.ic_custom_0307
            , R.drawable.ic_custom_0308
            , R.drawable.ic_custom_0309
            , R.drawable.ic_custom_0310
            , R.drawable.ic_custom_0311
            , R.drawable.ic_custom_0312
            , R.drawable.ic_custom_0313
            , R.drawable.ic_custom_0314
            , R.drawable.ic_custom_0315
            , R.drawable.ic_custom_0316
            // 医疗 65 ~ 81
            , 0x00000040
            , R.drawable.ic_custom_0401
            , R.drawable.ic_custom_0402
            , R.drawable.ic_custom_0403
            , R.drawable.ic_custom_0404
            , R.drawable.ic_custom_0405
            , R.drawable.ic_custom_0406
            , R.drawable.ic_custom_0407
            , R.drawable.ic_custom_0408
            , R.drawable.ic_custom_0409
            , R.drawable.ic_custom_0410
            , R.drawable.ic_custom_0411
            , R.drawable.ic_custom_0412
            , R.drawable.ic_custom_0413
            , R.drawable.ic_custom_0414
            , R.drawable.ic_custom_0415
            , R.drawable.ic_custom_0416
            , R.drawable.ic_custom_0417
            // 办公 83 ~ 94
            , 0x00000052
            , R.drawable.ic_custom_0501
            , R.drawable.ic_custom_0502
            , R.drawable.ic_custom_0503
            , R.drawable.ic_custom_0504
            , R.drawable.ic_custom_0505
            , R.drawable.ic_custom_0506
            , R.drawable.ic_custom_0507
            , R.drawable.ic_custom_0508
            , R.drawable.ic_custom_0509
            , R.drawable.ic_custom_0510
            , R.drawable.ic_custom_0511
            , R.drawable.ic_custom_0512
            // 运动 96 ~ 111
            , 0x0000005F
            , R.drawable.ic_custom_0601
            , R.drawable.ic_custom_0602
            , R.drawable.ic_custom_0603
            , R.drawable.ic_custom_0604
            , R.drawable.ic_custom_0605
            , R.drawable.ic_custom_0606
            , R.drawable.ic_custom_0607
            , R.drawable.ic_custom_0608
            , R.drawable.ic_custom_0609
            , R.drawable.ic_custom_0610
            , R.drawable.ic_custom_0611
            , R.drawable.ic_custom_0612
            , R.drawable.ic_custom_0613
            , R.drawable.ic_custom_0614
            , R.drawable.ic_custom_0615
            , R.drawable.ic_custom_0616
            // 服饰 113 ~ 123
            , 0x00000070
            , R.drawable.ic_custom_0701
            , R.drawable.ic_custom_0702
            , R.drawable.ic_custom_0703
            , R.drawable.ic_custom_0704
            , R.drawable.ic_custom_0705
            , R.drawable.ic_custom_0706
            , R.drawable.ic_custom_0707
            , R.drawable.ic_custom_0708
            , R.drawable.ic_custom_0709
            , R.drawable.ic_custom_0710
            , R.drawable.ic_custom_0711
            // 宠物 125 ~ 130
            , 0x0000007C
            , R.drawable.ic_custom_0801
            , R.drawable.ic_custom_0802
            , R.drawable.ic_custom_0803
            , R.drawable.ic_custom_0804
            , R.drawable.ic_custom_0805
            , R.drawable.ic_custom_0806
            // 其他 132 ~ 141
            , 0x00000083
            , R.drawable.ic_custom_0901
            , R.drawable.ic_custom_0902
            , R.drawable.ic_custom_0903
            , R.drawable.ic_custom_0904
            , R.drawable.ic_custom_0905
            , R.drawable.ic_custom_0906
            , R.drawable.ic_custom_0907
            , R.drawable.ic_custom_0908
            , R.drawable.ic_custom_0909
            , R.drawable.ic_custom_0910
    };

    /**
     * Eight mood drawables in the same order createMoodItems uses, so index 0 is the general mood
     * and index 7 the crying one.
     */
    public static final int[] moodIcons = {
            R.drawable.ic_mood_general,
            R.drawable.ic_mood_happy,
            R.drawable.ic_mood_excited,
            R.drawable.ic_mood_boring,
            R.drawable.ic_mood_tired,
            R.drawable.ic_mood_lose,
            R.drawable.ic_mood_angry,
            R.drawable.ic_mood_cry
    };

    /**
     * Six labels that pair index by index with weatherIcons. createWeatherItems repeats the same
     * labels and icons as literals in the same order, so a change here needs a matching change
     * there.
     */
    private static String [] weatherNames = {
            "晴",   // 0
            "多云", // 1
            "阴",   // 2
            "雾",   // 3
            "雨",   // 4
            "雪",   // 5
    };

    public static final int[] weatherIcons = {
            R.drawable.ic_weather_sunny,        // 0
            R.drawable.ic_weather_cloudy,       // 1
            R.drawable.ic_weather_overcast_sky, // 2
            R.drawable.ic_weather_fog,          // 3
            R.drawable.ic_weather_rains,        // 4
            R.drawable.ic_weather_snow          // 5
    };

    /**
     * Eight account-kind labels indexed 0 to 7, while propertyIcons below holds 34 entries, so the
     * two arrays are not aligned by index.
     */
    public static final String[] propertyNames = {
            "现金",       // 0
            "借记卡",     // 1
            "信用卡",     // 2
            "虚拟账户",   // 3
            "投资账户",   // 4
            "负债",       // 5
            "债权",       // 6
            "其他资产"     // 7
    };

    /**
     * Thirty-four property drawables addressed by position 0 to 33; appending keeps existing
     * positions stable, while inserting shifts every later one.
     */
    public static final int[] propertyIcons = {
            R.drawable.ic_property_cash,        // 0
            R.drawable.ic_property_debit,       // 1
            R.drawable.ic_property_bank_bc,     // 2
            R.drawable.ic_property_bank_abc,    // 3
            R.drawable.ic_property_bank_icbc,   // 4
            R.drawable.ic_property_bank_ccb,    // 5
            R.drawable.ic_property_bank_yzcx,   // 6
            R.drawable.ic_property_bank_bcm,    // 7
            R.drawable.ic_property_bank_cmbc,   // 8
            R.drawable.ic_property_bank_zyyh,   // 9
            R.drawable.ic_property_bank_msyh,   // 10
            R.drawable.ic_property_bank_hxyh,   // 11
            R.drawable.ic_property_bank_gdyh,   // 12
            R.drawable.ic_property_bank_zxyh,   // 13
            R.drawable.ic_property_bank_hfyh,   // 14
            R.drawable.ic_property_bank_pfyh,   // 15
            R.drawable.ic_property_bank_gfyh,   // 16
            R.drawable.ic_property_credit,      // 17
            R.drawable.ic_property_jb,          // 18
            R.drawable.ic_property_wld,         // 19
            R.drawable.ic_property_yqh,         // 20
            R.drawable.ic_property_myhb,        // 21
            R.drawable.ic_property_mtjq,        // 22
            R.drawable.ic_property_jdbt,        // 23
            R.drawable.ic_property_zyjr,        // 24
            R.drawable.ic_property_vc,          // 25
            R.drawable.ic_property_zfb,         // 26
            R.drawable.ic_property_wx,          // 27
            R.drawable.ic_property_ia,          // 28
            R.drawable.ic_property_stock,       // 29
            R.drawable.ic_property_fund,        // 30
            R.drawable.ic_property_liabilities, // 31
            R.drawable.ic_property_creditor,    // 32
            R.drawable.ic_property_other,        // 33
    };

    /**
     * Fifteen entries aligned with codeBookTypeNames. createCodeBookTypes gives names[i] the type
     * code i, so the same code selects the icon here.
     */
    public static final int[] codeBookTypeIcons = {
            R.drawable.ic_code_book_type_general,   // 0
            R.drawable.ic_code_book_type_zfb,   // 1
            R.drawable.ic_code_book_type_qq,    // 2
            R.drawable.ic_code_book_type_wechat,// 3
            R.drawable.ic_code_book_type_tb,    // 4
            R.drawable.ic_code_book_type_jd,    // 5
            R.drawable.ic_code_book_type_gitee, // 6
            R.drawable.ic_code_book_type_github,// 7
            R.drawable.ic_code_book_type_bilibili, // 8
            R.drawable.ic_code_book_type_weibo, // 9
            R.drawable.ic_code_book_type_apple, //10
            R.drawable.ic_code_book_type_wr,    //11
            R.drawable.ic_code_book_type_360,   //12
            R.drawable.ic_code_book_type_email, //13
            R.drawable.ic_code_book_type_steam  //14
    };

    /**
     * Position is the type code assigned by createCodeBookTypes, for example "微信" at index 3 gets
     * code 3.
     */
    public static final String[] codeBookTypeNames = {
            "普通账号",
            "支付宝",
            "QQ",
            "微信",
            "淘宝",
            "京东",
            "gitee",
            "github",
            "哔哩哔哩",
            "微博",
            "apple",
            "微软",
            "360",
            "邮箱",
            "steam"
    };

    /**
     * Eleven drawables, and createCustomCodeBookTypes takes its loop bound from this array's
     * length. The field is not final, so the array reference itself can be replaced at runtime.
     */
    public static int[] customCodeBookIcons = {
            R.drawable.ic_code_book_custom_type_01,
            R.drawable.ic_code_book_custom_type_02,
            R.drawable.ic_code_book_custom_type_03,
            R.drawable.ic_code_book_custom_type_04,
            R.drawable.ic_code_book_custom_type_05,
            R.drawable.ic_code_book_custom_type_06,
            R.drawable.ic_code_book_custom_type_07,
            R.drawable.ic_code_book_custom_type_08,
            R.drawable.ic_code_book_custom_type_09,
            R.drawable.ic_code_book_custom_type_10,
            R.drawable.ic_code_book_custom_type_11
    };


    /**
     * 创建密码本初始分类数据
     */
    public static List<CodeBookType> createCodeBookTypes() {
        // Reads the shared name table directly, so the list length always equals
        // codeBookTypeNames.length, 15 as shown.
        String[] names = codeBookTypeNames;
        List<CodeBookType> codeBookTypes = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            CodeBookType codeBookType = new CodeBookType();
            // The type code is the array position: at i = 3 the bean gets code 3 and name "微信".
            codeBookType.setTypeCode(i);
            codeBookType.setTypeName(names[i]);
            // Every bean from this method gets customFlag 0, the same value createLedgerTypes sets
            // on its beans.
            codeBookType.setCustomFlag(0);
            codeBookTypes.add(codeBookType);
        }
        return codeBookTypes;
    }

    /**
     * Builds a new list of eight themes on every call; the list position of a theme is its order
     * here, with the default theme first.
     */
    public static List<ThemeBean> createThemes() {
        List<ThemeBean> themeBeanList = new ArrayList<>();
        // Each ThemeBean gets a display label, the value ResUtils.c returns for a color resource,
        // and a style resource id, in that argument order.
        themeBeanList.add(new ThemeBean("默认", ResUtils.c(R.color.theme_color_default), R.style.theme_default));
        themeBeanList.add(new ThemeBean("红尘", ResUtils.c(R.color.theme_color_01), R.style.theme_01));
        themeBeanList.add(new ThemeBean("绿洲", ResUtils.c(R.color.theme_color_02), R.style.theme_02));
        themeBeanList.add(new ThemeBean("沙漠", ResUtils.c(R.color.theme_color_03), R.style.theme_03));
        themeBeanList.add(new ThemeBean("诗话", ResUtils.c(R.color.theme_color_04), R.style.theme_04));
        themeBeanList.add(new ThemeBean("星空", ResUtils.c(R.color.theme_color_05), R.style.theme_05));
        themeBeanList.add(new ThemeBean("琥珀", ResUtils.c(R.color.theme_color_06), R.style.theme_06));
        themeBeanList.add(new ThemeBean("蔷薇", ResUtils.c(R.color.theme_color_07), R.style.theme_07));
        return themeBeanList;
    }

    /**
     * 创建自定义密码类型
     */
    public static List<CodeBookType> createCustomCodeBookTypes() {
        // Builds one CodeBookType(i) per index from 0 up to customCodeBookIcons.length - 2. With
        // the eleven icons shown, that is ten items, indices 0 to 9.
        List<CodeBookType> codeBookTypes = new ArrayList<>();
        for (int i = 0; i < customCodeBookIcons.length - 1; i++) {
            codeBookTypes.add(new CodeBookType(i));
        }
        return codeBookTypes;
    }

    /**
     * Builds ten named groups. Each group gets one LedgerTypeIconBean per index in a hard-coded
     * range, and the groups are appended in table order. The ranges are exactly the icon positions
     * in customIconIds, so the separator entries at 0, 18, 32, 47, 64, 82, 95, 112, 124 and 131
     * are never passed on.
     */
    public static List<LedgerTypeIconGroup> createLedgerTypeIconGroups() {

        List<LedgerTypeIconGroup> ledgerTypeIconGroups = new ArrayList<>();

        // 饮食
        LedgerTypeIconGroup ledgerTypeIconGroup = new LedgerTypeIconGroup();
        ledgerTypeIconGroup.setName("饮食");
        List<LedgerTypeIconBean> ledgerTypeIconBeans = new ArrayList<>();
        // Indices 1 to 17 are the 17 food icons; the upper bound is exclusive, so 18, the next
        // separator, is skipped.
        for (int i = 1; i < 18; i++) {
            ledgerTypeIconBeans.add(new LedgerTypeIconBean(i));
        }
        ledgerTypeIconGroup.setTypeIconBeanList(ledgerTypeIconBeans);
        ledgerTypeIconGroups.add(ledgerTypeIconGroup);

        // 娱乐
        ledgerTypeIconGroup = new LedgerTypeIconGroup();
        ledgerTypeIconGroup.setName("娱乐");
        ledgerTypeIconBeans = new ArrayList<>();
        // 19 to 31 covers 13 icons; 32 is the separator before the traffic group.
        for (int i = 19; i < 32; i++) {
            ledgerTypeIconBeans.add(new LedgerTypeIconBean(i));
        }
        ledgerTypeIconGroup.setTypeIconBeanList(ledgerTypeIconBeans);
        ledgerTypeIconGroups.add(ledgerTypeIconGroup);

        // 交通
        ledgerTypeIconGroup = new LedgerTypeIconGroup();
        ledgerTypeIconGroup.setName("交通");
        ledgerTypeIconBeans = new ArrayList<>();
        // 33 to 46 covers the 14 traffic icons; 47 is the next separator.
        for (int i = 33; i < 47; i++) {
            ledgerTypeIconBeans.add(new LedgerTypeIconBean(i));
        }
        ledgerTypeIconGroup.setTypeIconBeanList(ledgerTypeIconBeans);
        ledgerTypeIconGroups.add(ledgerTypeIconGroup);

        // 学习
        ledgerTypeIconGroup = new LedgerTypeIconGroup();
        ledgerTypeIconGroup.setName("学习");
        ledgerTypeIconBeans = new ArrayList<>();
        // 48 to 63 covers 16 icons, stopping before the separator at 64.
        for (int i = 48; i < 64; i++) {
            ledgerTypeIconBeans.add(new LedgerTypeIconBean(i));
        }
        ledgerTypeIconGroup.setTypeIconBeanList(ledgerTypeIconBeans);
        ledgerTypeIconGroups.add(ledgerTypeIconGroup);

        // 医疗
        ledgerTypeIconGroup = new LedgerTypeIconGroup();
        ledgerTypeIconGroup.setName("医疗");
        ledgerTypeIconBeans = new ArrayList<>();
        // 65 to 81 covers 17 icons; adding an icon to this group in customIconIds shifts every
        // later range, so all later bounds here must move too.
        for (int i = 65; i < 82; i++) {
            ledgerTypeIconBeans.add(new LedgerTypeIconBean(i));
        }
        ledgerTypeIconGroup.setTypeIconBeanList(ledgerTypeIconBeans);
        ledgerTypeIconGroups.add(ledgerTypeIconGroup);

        // 办公
        ledgerTypeIconGroup = new LedgerTypeIconGroup();
        ledgerTypeIconGroup.setName("办公");
        ledgerTypeIconBeans = new ArrayList<>();
        // 83 to 94 covers 12 office icons, skipping the separator at 95.
        for (int i = 83; i < 95; i++) {
            ledgerTypeIconBeans.add(new LedgerTypeIconBean(i));
        }
        ledgerTypeIconGroup.setTypeIconBeanList(ledgerTypeIconBeans);
        ledgerTypeIconGroups.add(ledgerTypeIconGroup);

        // 运动
        ledgerTypeIconGroup = new LedgerTypeIconGroup();
        ledgerTypeIconGroup.setName("运动");
        ledgerTypeIconBeans = new ArrayList<>();
        // 96 to 111 covers 16 sport icons, stopping before the separator at 112.
        for (int i = 96; i < 112; i++) {
            LedgerTypeIconBean ledgerTypeIconBean = new LedgerTypeIconBean(i);
            ledgerTypeIconBeans.add(new LedgerTypeIconBean(i));
        }
        ledgerTypeIconGroup.setTypeIconBeanList(ledgerTypeIconBeans);
        ledgerTypeIconGroups.add(ledgerTypeIconGroup);

        // 服饰
        ledgerTypeIconGroup = new LedgerTypeIconGroup();
        ledgerTypeIconGroup.setName("服饰");
        ledgerTypeIconBeans = new ArrayList<>();
        // 113 to 123 covers 11 icons; 124 is the separator before the pet group.
        for (int i = 113; i < 124; i++) {
            ledgerTypeIconBeans.add(new LedgerTypeIconBean(i));
        }
        ledgerTypeIconGroup.setTypeIconBeanList(ledgerTypeIconBeans);
        ledgerTypeIconGroups.add(ledgerTypeIconGroup);

        // 宠物
        ledgerTypeIconGroup = new LedgerTypeIconGroup();
        ledgerTypeIconGroup.setName("宠物");
        ledgerTypeIconBeans = new ArrayList<>();
        // 125 to 130 covers the 6 pet icons.
        for (int i = 125; i < 131; i++) {
            ledgerTypeIconBeans.add(new LedgerTypeIconBean(i));
        }
        ledgerTypeIconGroup.setTypeIconBeanList(ledgerTypeIconBeans);
        ledgerTypeIconGroups.add(ledgerTypeIconGroup);

        // 其他
        ledgerTypeIconGroup = new LedgerTypeIconGroup();
        ledgerTypeIconGroup.setName("其他");
        ledgerTypeIconBeans = new ArrayList<>();
        // 132 to 141 ends at the last index of customIconIds, whose length is 142, so a larger
        // bound here would point past the array.
        for (int i = 132; i < 142; i++) {
            ledgerTypeIconBeans.add(new LedgerTypeIconBean(i));
        }
        ledgerTypeIconGroup.setTypeIconBeanList(ledgerTypeIconBeans);
        ledgerTypeIconGroups.add(ledgerTypeIconGroup);


        return ledgerTypeIconGroups;
    }

    /**
     * Expands one row of ledgerTypeNames into beans, keeping the row order so each bean's ledger
     * type matches its index in ledgerTypeIcons.
     */
    public static List<LedgerTypeBean> createLedgerTypes(int ledgerFlag) {
        // ledgerFlag must be 0 or 1. Any other value makes the array access throw
        // ArrayIndexOutOfBoundsException before any list is built.
        String [] typeNames = ledgerTypeNames[ledgerFlag];
        List<LedgerTypeBean> ledgerTypeBeans = new ArrayList<>();
        for (int i = 0; i < typeNames.length; i++) {
            LedgerTypeBean ledgerTypeBean = new LedgerTypeBean();
            ledgerTypeBean.setLedgerFlag(ledgerFlag);
            // The position becomes the type code: with ledgerFlag 1 and i = 2, the bean is income
            // type 2 named "理财". Flag 0 yields 13 beans and flag 1 yields 6.
            ledgerTypeBean.setLedgerType(i);
            ledgerTypeBean.setCustomFlag(0);
            ledgerTypeBean.setTypeName(typeNames[i]);
            ledgerTypeBeans.add(ledgerTypeBean);
        }
        return ledgerTypeBeans;
    }

    /**
     * Returns a new list each call, in the same order as moodIcons, pairing each drawable with its
     * label.
     */
    public static List<SimpleImageTextBean> createMoodItems() {
        List<SimpleImageTextBean> imageTextBeans = new ArrayList<>();
        imageTextBeans.add(new SimpleImageTextBean(R.drawable.ic_mood_general, "一般"));
        imageTextBeans.add(new SimpleImageTextBean(R.drawable.ic_mood_happy, "开心"));
        imageTextBeans.add(new SimpleImageTextBean(R.drawable.ic_mood_excited, "兴奋"));
        imageTextBeans.add(new SimpleImageTextBean(R.drawable.ic_mood_boring, "无聊"));
        imageTextBeans.add(new SimpleImageTextBean(R.drawable.ic_mood_tired, "心累"));
        imageTextBeans.add(new SimpleImageTextBean(R.drawable.ic_mood_lose, "丧"));
        imageTextBeans.add(new SimpleImageTextBean(R.drawable.ic_mood_angry, "生气"));
        imageTextBeans.add(new SimpleImageTextBean(R.drawable.ic_mood_cry, "哭"));
        return imageTextBeans;
    }

    /**
     * Passes the asset name "province.json" to ResourceUtils.p. The returned string goes, together
     * with the target type, to JsonUtil.b, and the result is cast to the province list.
     */
    public static List<ProvinceInfo> loadProvinces() {
        String json = ResourceUtils.p("province.json");
        // The anonymous TypeToken subclass keeps the generic List<ProvinceInfo> type at runtime,
        // which a plain List.class cannot express. The cast is unchecked, so a mismatch would
        // surface later, when elements are read.
        return (List<ProvinceInfo>) JsonUtil.b(json, new TypeToken<List<ProvinceInfo>>(){}.getType());
    }

    /**
     * Concatenates eight string resources, from title_09 down to title_01, each followed by an
     * underscore except the last, for example "A_B_C_D_E_F_G_H".
     */
    public static String joinTitles() {
        StringBuilder builder = new StringBuilder();
        builder.append(ResUtils.o(R.string.title_09)).append("_");
        builder.append(ResUtils.o(R.string.title_08)).append("_");
        builder.append(ResUtils.o(R.string.title_07)).append("_");
        builder.append(ResUtils.o(R.string.title_06)).append("_");
        builder.append(ResUtils.o(R.string.title_04)).append("_");
        builder.append(ResUtils.o(R.string.title_03)).append("_");
        builder.append(ResUtils.o(R.string.title_02)).append("_");
        // The final title is appended without a separator, so the result has no trailing
        // underscore.
        builder.append(ResUtils.o(R.string.title_01));
        return builder.toString();
    }

    /**
     * Returns a new six-item list each call, mirroring weatherIcons and weatherNames position by
     * position, with sunny at 0 and snow at 5.
     */
    public static List<SimpleImageTextBean> createWeatherItems() {
        List<SimpleImageTextBean> imageTextBeans = new ArrayList<>();
        imageTextBeans.add(new SimpleImageTextBean(R.drawable.ic_weather_sunny, "晴"));
        imageTextBeans.add(new SimpleImageTextBean(R.drawable.ic_weather_cloudy, "多云"));
        imageTextBeans.add(new SimpleImageTextBean(R.drawable.ic_weather_overcast_sky, "阴"));
        imageTextBeans.add(new SimpleImageTextBean(R.drawable.ic_weather_fog, "雾"));
        imageTextBeans.add(new SimpleImageTextBean(R.drawable.ic_weather_rains, "雨"));
        imageTextBeans.add(new SimpleImageTextBean(R.drawable.ic_weather_snow, "雪"));
        return imageTextBeans;
    }

    /**
     * Splits a list into consecutive pages of at most size elements, preserving order. Every page
     * is full except possibly the last, which holds the remainder.
     */
    public static <T> List<List<T>> partition(List<T> list, int size) {


        // A null list or a size below 1 returns null instead of an empty result, so callers must
        // handle null.
        if (list == null || size < 1) {
            return null;
        }

        List<List<T>> pageList = new ArrayList<>();
        int length = list.size();
        // When the list fits in one page, the input list object itself becomes the only page, not
        // a copy. An empty list therefore yields one empty page, and later changes to the input
        // show through that page.
        if (length <= size) {
            pageList.add(list);
            return pageList;
        }

        // For 7 elements and size 3: count is 2 full pages and pageFlag is the remainder 1.
        int count = length / size;
        int pageFlag = length % size;

        for (int i = 0; i < count; i++) {
            List<T> subList = new ArrayList<>();
            for (int j = 0; j < size; j++) {
                // Page i takes elements i*size to i*size+size-1. With size 3, page 1 holds indices
                // 3, 4 and 5, copied into a new ArrayList.
                subList.add(list.get(i * size + j));
            }
            pageList.add(subList);
        }

        // The remainder page starts at count*size. In the 7-by-3 example that is index 6, giving
        // pages [0..2], [3..5] and [6].
        if (pageFlag > 0) {
            List<T> subList = new ArrayList<>();
            for (int i = 0; i < pageFlag; i++) {
                subList.add(list.get(count * size + i));
            }
            pageList.add(subList);
        }

        // Pages built in the loops are independent copies, unlike the single-page case above,
        // which returns the input list itself.
        return pageList;
    }
}
