/*
 * Opens an app's details page in an app store by starting an ACTION_VIEW intent on a market
 * details URI, optionally bound to one store package. openOwnAppDetail passes the running app's
 * package to openAppDetailInMarket. That method prefers two assistant stores when either is
 * installed, and otherwise uses the store mapped from the device brand or an unbound intent.
 * launchMarketOrFallback does the launch and, if it throws, opens a download web page through
 * BrowserUtil instead. openMarketDetail is a separate static path that only logs failures.
 */
package com.ralvovo.ileyunlibrary.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.Locale;

/**
 * 应用市场工具类
 * 支持多种手机品牌的应用市场跳转功能
 * 
 * <p>使用示例：
 * <pre>
 * // 获取工具类实例
 * MarketUtil marketUtil = MarketUtil.getInstance();
 * 
 * // 跳转到自家应用商店
 * marketUtil.openOwnAppDetail(context);
 * 
 * // 跳转到指定的应用市场包名
 * marketUtil.launchMarketOrFallback(context, "com.example.app", MarketUtil.MarketPackages.XIAOMI_MARKET);
 * 
 * // 智能检测商店并跳转到指定包名
 * marketUtil.openAppDetailInMarket(context, "com.example.app");
 * </pre>
 */
public class MarketUtil {

    private static MarketUtil instance;

    /**
     * Lazily creates one shared instance on the first call. The class has no instance fields, so
     * results depend only on the arguments and the device.
     */
    public static MarketUtil getInstance() {
        if (instance == null) {
            instance = new MarketUtil();
        }
        return instance;
    }

    /**
     * 打开应用详情页面
     * @param context 上下文
     * @param packageName 应用包名
     * @param marketPackage 应用市场包名
     */
    public static void openMarketDetail(Context context, String packageName, String marketPackage) {
        // Every failure, including a missing store (ActivityNotFoundException), is caught and
        // printed, so the caller gets no sign that nothing opened.
        try {
            if (TextUtils.isEmpty(packageName)) {
                return;
            }
            Uri uri = Uri.parse(MARKET_DETAILS_URI_PREFIX + packageName);
            Intent detailIntent = new Intent(Intent.ACTION_VIEW, uri);

            // A null or empty store package leaves the intent unbound, so any app that handles the
            // market scheme may receive it. A named store that is not installed makes
            // startActivity throw.
            if (!TextUtils.isEmpty(marketPackage)) {
                detailIntent.setPackage(marketPackage);
            }
            // Needed because context need not be an Activity, and starting an activity from
            // another kind of context requires a new task.
            detailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(detailIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 市场包名常量
    public static class MarketPackages {
        // Android系统应用商店
        public static final String ANDROID_VENDING = "com.android.vending"; // Google Play Store

        // 华为
        public static final String HUAWEI_APPMARKET = "com.huawei.appmarket"; // 华为应用市场
        // OPPO/一加
        public static final String OPPO_MARKET = "com.oppo.market";
        // VIVO
        public static final String BBK_APPSTORE = "com.bbk.appstore"; // VIVO应用商店
        // 小米
        public static final String XIAOMI_MARKET = "com.xiaomi.market"; // 小米应用商店
        // MEIZU
        public static final String MEIZU_MSTORE = "com.meizu.mstore"; // 魅族应用商店
        // 联想
        public static final String LENOVO_APPSTORE = "com.lenovo.leos.appstore"; // 联想应用商店
        // NUBIA
        public static final String NUBIA_NEOSTORE = "com.nubia.neostore"; // 努比亚应用商店
        // 其他
        public static final String ZTE_MARKET = "zte.com.market"; // 中兴应用商店
        public static final String ZHUOYI_MARKET = "com.zhuoyi.market"; //卓易君 小辣椒应用商店
        // 360
        public static final String QIHOO_APPSTORE = "com.qihoo.appstore"; // 360手机助手

        public static final String GOAPK_MARKET = "com.goapk.market"; // go市场
        public static final String WANDOUJIA_PHONENIX = "com.wandoujia.phonenix2"; // 豌豆荚

        // MEITU
        public static final String MOBILE_APPSTORE = "com.android.mobile.appstore";

        // 百度手机助手
        public static final String BAIDU_APPSEARCH = "com.baidu.appsearch";
        // 腾讯应用宝
        public static final String TENCENT_QQDOWNLOADER = "com.tencent.android.qqdownloader";
        // pp助手
        public static final String PP_ASSISTANT = "com.pp.assistant";
    }

    /**
     * 品牌名常量
     */
    public static class BrandNames {
        public static final String BRAND_HUAWEI = "HUAWEI";
        public static final String BRAND_OPPO = "OPPO";
        public static final String BRAND_360 = "360";
        public static final String BRAND_VIVO = "VIVO";
        public static final String BRAND_ZTE = "ZTE";
        public static final String BRAND_LENOVO = "LENOVO";
        public static final String BRAND_XIAOLAJIAO = "XIAOLAJIAO";
        public static final String BRAND_HONOR = "HONOR";
        public static final String BRAND_MEIZU = "MEIZU";
        public static final String BRAND_XIAOMI = "XIAOMI";
        public static final String BRAND_NUBIA = "NUBIA";
        public static final String BRAND_ONEPLUS = "ONEPLUS";
        public static final String BRAND_SONY = "SONY";
        public static final String BRAND_HTC = "HTC";
        public static final String BRAND_ZUK = "ZUK";
        public static final String BRAND_GOOGLE = "GOOGLE";
        public static final String BRAND_MEITU = "MEITU";
    }

    /**
     * 在应用市场中打开本应用的详情页
     * @param context 上下文
     */
    public void openOwnAppDetail(Context context) {

        openAppDetailInMarket(context, context.getPackageName());
    }

    /**
     * 根据品牌返回对应的应用市场包名
     * @param brand 品牌名称
     * @return 对应的应用市场包名
     */
    private String getStorePackageForBrand(String brand) {
        // An exact match on the already upper-cased brand. Several brands share one store package,
        // and the last two brands checked both map to the system vending package. Brands with a
        // constant but no branch here, and unknown brands, yield the empty string, which
        // openAppDetailInMarket turns into an unbound intent.
        if (BrandNames.BRAND_HUAWEI.equals(brand)) {
            return MarketPackages.HUAWEI_APPMARKET;
        } else if (BrandNames.BRAND_OPPO.equals(brand)) {
            return MarketPackages.OPPO_MARKET;
        } else if (BrandNames.BRAND_VIVO.equals(brand)) {
            return MarketPackages.BBK_APPSTORE;
        } else if (BrandNames.BRAND_XIAOMI.equals(brand)) {
            return MarketPackages.XIAOMI_MARKET;
        } else if (BrandNames.BRAND_LENOVO.equals(brand)) {
            return MarketPackages.LENOVO_APPSTORE;
        } else if (BrandNames.BRAND_360.equals(brand)) {
            return MarketPackages.QIHOO_APPSTORE;
        } else if (BrandNames.BRAND_MEIZU.equals(brand)) {
            return MarketPackages.MEIZU_MSTORE;
        } else if (BrandNames.BRAND_HONOR.equals(brand)) {
            return MarketPackages.HUAWEI_APPMARKET;
        } else if (BrandNames.BRAND_XIAOLAJIAO.equals(brand)) {
            return MarketPackages.ZHUOYI_MARKET;
        } else if (BrandNames.BRAND_ZTE.equals(brand)) {
            return MarketPackages.ZTE_MARKET;
        } else if (BrandNames.BRAND_NUBIA.equals(brand)) {
            return MarketPackages.NUBIA_NEOSTORE;
        } else if (BrandNames.BRAND_ONEPLUS.equals(brand)) {
            return MarketPackages.OPPO_MARKET;
        } else if (BrandNames.BRAND_MEITU.equals(brand)) {
            return MarketPackages.MOBILE_APPSTORE;
        } else if (BrandNames.BRAND_SONY.equals(brand) || BrandNames.BRAND_GOOGLE.equals(brand)) {
            return MarketPackages.ANDROID_VENDING;
        } else {
            return "";
        }
    }

    private static final String MARKET_DETAILS_URI_PREFIX = "market://details?id=";

    /**
     * 跳转到指定包名的应用市场
     * @param context 上下文
     * @param appPackageName 应用包名
     * @param storePackageName 应用市场包名
     */
    public void launchMarketOrFallback(Context context, String appPackageName,
                                        String storePackageName) {
        // Both catch blocks take the same fallback. A missing store or any other launch failure
        // opens one of two web download pages, chosen by whether appPackageName contains "doctor",
        // so the caller sees no exception from the store launch.
        try {
            openMarketWithPackage(context,appPackageName, storePackageName);
        } catch (ActivityNotFoundException e) {
            Log.e("MarketUtil", "要跳转的应用市场不存在!");
            if(appPackageName.contains("doctor")){
                BrowserUtil.openUrl(context,"https://a.app.qq.com/o/simple.jsp?pkgname=com.ralvovo.aileyundoctor");
            }else{
                BrowserUtil.openUrl(context,"https://a.app.qq.com/o/simple.jsp?pkgname=com.ralvovo.aileyun");
            }
        } catch (Exception e) {
            Log.e("MarketUtil", "其他错误：" + e.getMessage());
            if(appPackageName.contains("doctor")){
                BrowserUtil.openUrl(context,"https://a.app.qq.com/o/simple.jsp?pkgname=com.ralvovo.aileyundoctor");
            }else{
                BrowserUtil.openUrl(context,"https://a.app.qq.com/o/simple.jsp?pkgname=com.ralvovo.aileyun");
            }
        }
    }

    /**
     * 打开指定包名的应用市场
     * @param context 上下文
     * @param appPackageName 应用包名
     * @param storePackageName 应用市场包名
     * @throws Exception 可能抛出的异常
     */
    private void openMarketWithPackage(Context context,String appPackageName,String storePackageName) throws Exception {
        // Passing null to setPackage leaves no target, so the system resolves the intent among all
        // handlers. If nothing handles it, the ActivityNotFoundException propagates to
        // launchMarketOrFallback.
        Uri uri = Uri.parse(MARKET_DETAILS_URI_PREFIX + appPackageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(storePackageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 在应用市场中打开应用详情
     * @param context 上下文
     * @param appPackageName 应用包名
     * @return 是否成功打开
     */
    public boolean openAppDetailInMarket(Context context, String appPackageName) {
        try {
            // Locale.ROOT keeps the upper-casing independent of the device language, so the letter
            // i is not turned into a locale-specific capital.
            String brand = getBrand().toUpperCase(Locale.ROOT);

            if (TextUtils.isEmpty(brand)) {
                Log.e("MarketUtil", "没有读取到手机厂商~~");
                return false;
            }

            // Looked up first but used only when neither assistant store is installed. If the
            // brand has its own store and the first assistant store is also installed, the
            // assistant store opens.
            String storePackageName = getStorePackageForBrand(brand);

            boolean isBaiduInstalled = isPackageInstalledCheck(context, MarketPackages.BAIDU_APPSEARCH);
            if (isBaiduInstalled) {
                // true means a launch was attempted. launchMarketOrFallback handles its own
                // failures, so true is also returned when the web fallback opened instead of a
                // store.
                launchMarketOrFallback(context, appPackageName, MarketPackages.BAIDU_APPSEARCH);
                return true;
            }

            boolean isTencentInstalled = isPackageInstalledCheck(context, MarketPackages.TENCENT_QQDOWNLOADER);
            if (isTencentInstalled) {
                launchMarketOrFallback(context, appPackageName, MarketPackages.TENCENT_QQDOWNLOADER);
                return true;
            }

            // Reached only when neither assistant store is installed. An empty storePackageName is
            // passed as null, leaving the intent unbound so any installed market may open it.
            if (!isBaiduInstalled && !isTencentInstalled) {
                launchMarketOrFallback(context, appPackageName,
                        TextUtils.isEmpty(storePackageName) ? null : storePackageName);
                return true;
            }

            return false;
        } catch (ActivityNotFoundException e) {
            Log.e("MarketUtil", "要跳转的应用市场不存在!");
            return false;
        } catch (Exception e) {
            Log.e("MarketUtil", "其他错误：" + e.getMessage());
            return false;
        }
    }

    /**
     * 获取手机品牌
     * @return 手机品牌信息
     */
    private String getBrand() {
        return android.os.Build.BRAND;
    }

    /**
     * 检查指定包是否已安装
     * @param context 上下文
     * @param packageName 包名
     * @return 是否已安装
     */
    private boolean isPackageInstalledCheck(Context context, String packageName) {
        // Forwards with the argument order swapped to match checkPackageInstalled.
        return checkPackageInstalled(packageName, context);
    }

    /**
     * 判断是否安装了对应的应用市场
     * @param pkgName 应用包名
     * @param context 上下文
     * @return 是否已安装
     */
    private boolean checkPackageInstalled(@NonNull String pkgName, Context context) {
        // The empty string, which getStorePackageForBrand returns for unknown brands, counts as
        // not installed without asking the package manager.
        if ("".equals(pkgName) || pkgName.length() <= 0) {
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            // Flags 0 asks for no extra package details. NameNotFoundException means not installed
            // and leaves packageInfo null.
            packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return packageInfo != null;
    }
}
