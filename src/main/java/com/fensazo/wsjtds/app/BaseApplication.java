/*
 * Application startup: initialises the SDK's Utils with the application context, then keeps itself
 * and a greenDAO session on shop.db in static fields that getInstance and getDaoInstant return.
 */
package com.fensazo.wsjtds.app;

import android.app.Application;

import com.greendao.gen.DaoMaster;
import com.greendao.gen.DaoSession;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;

/**
 * The application: opens the greenDAO database and gives the SDK its context.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;
    private static DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        // The session is opened on the main thread inside onCreate, so getDaoInstant returns null
        // only before onCreate has run.
        setupDatabase();
    }

    private void setupDatabase() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "shop.db");
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static DaoSession getDaoInstant() {
        return daoSession;
    }
}
