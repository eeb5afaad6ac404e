/*
 * Application subclass that sets up the process before any component runs. It installs MultiDex,
 * records itself as the static instance, and then starts analytics, ads and the image loader. It
 * also holds in-memory state shared across screens: user, version, order and payment
 * configuration. These are plain fields with no persistence, so they are empty again in a new
 * process.
 */
package com.renvefen.wxkeyboad.base;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.multidex.MultiDex;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;

import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.renvefen.wxkeyboad.model2.PayInfo;
import com.renvefen.wxkeyboad.model2.UserInfo;
import com.renvefen.wxkeyboad.model2.VersionInfo;
import com.renvefen.wxkeyboad.util.AdManager;

import java.io.File;
import java.util.List;

public class YCApplication extends Application {
    /**
     * Set in onCreate, so getInstance and getContext return null if called earlier.
     * ApiClient.reqParams relies on this having been set.
     */
    private static YCApplication instance;
    private UserInfo member;
    private VersionInfo appParam;
    private PayInfo orderInfo;
    private List<JSONObject> payConfigList;

    private void initImageLoader() {
        // Memory caching is off for individual displays and disk caching is on. RGB_565 uses 2
        // bytes per pixel instead of ARGB_8888's 4. IN_SAMPLE_INT downsamples by whole-number
        // factors.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(false)// 关闭内存缓存
                .cacheOnDisk(true)// 开启SDCard缓存
                .considerExifParams(true)// 考虑图片方向
                .bitmapConfig(Bitmap.Config.RGB_565)// 设置图片加载成功的优化参数
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();

        // 缓存文件的路径
        File cacheDir = StorageUtils.getCacheDirectory(getApplicationContext());
        // Three loader threads at priority NORM_PRIORITY - 2, which is 3. LIFO loads the most
        // recently requested image first. The memory cache is 2*1024*1024 = 2,097,152 bytes. The
        // disk size is 200*1024*1024 = 209,715,200 bytes. Files are named by MD5 in the app cache
        // directory. Downloads get 5000 ms to connect and 30000 ms to read.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .memoryCacheExtraOptions(480, 800)// max width, max height
                .threadPoolSize(3)// 线程池内加载的数量
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new LruMemoryCache(2 * 1024 * 1024))
                .diskCacheSize(200 * 1024 * 1024)// 磁盘缓存的最大字节数
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .diskCacheFileCount(200)// 缓存的文件数量
                .diskCache(new UnlimitedDiskCache(cacheDir))// 自定义缓存路径
                .defaultDisplayImageOptions(options)
                .imageDownloader(new BaseImageDownloader(getApplicationContext(), 5000, 30000))// 连接超时时间，读取超时时间
                .build();
        // Must run before any ImageLoader display call.
        ImageLoader.getInstance().init(config);
    }

    private void initAnalytics() {
        // No push secret is passed, and SDK logging is on.
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setLogEnabled(true);
        // AUTO page mode has the SDK track activity pages without manual page calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public static Context getContext() {
        return instance;
    }

    public static YCApplication getInstance() {
        return instance;
    }

    public VersionInfo getAppParam() {
        return appParam;
    }

    public UserInfo getMember() {
        return member;
    }

    public PayInfo getOrderInfo() {
        return orderInfo;
    }

    public List<JSONObject> getPayConfigList() {
        return payConfigList;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate so classes in the secondary dex files can be loaded by everything
        // that follows.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that getInstance already works inside initAnalytics, AdManager.init
        // and initImageLoader.
        instance = this;
        initAnalytics();
        AdManager.init(this);
        initImageLoader();
    }

    public void setAppParam(VersionInfo appParam) {
        this.appParam = appParam;
    }

    public void setMember(UserInfo member) {
        this.member = member;
    }

    public void setOrderInfo(PayInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setPayConfigList(List<JSONObject> payConfigList) {
        this.payConfigList = payConfigList;
    }
}
