/*
 * Holds the version-1 schema for twelve entity DAOs. createAllTables and dropAllTables run each
 * DAO's table statement from one fixed list, and the constructor registers the same twelve DAO
 * classes so a DaoConfig for each lands in daoConfigMap. newSession hands that map to a
 * DaoSession, which builds the working DAOs. The nested OpenHelper creates every table when the
 * database file is first made. DevOpenHelper handles any version change by dropping and recreating
 * all tables, so stored rows are lost. A new entity must be added to all three lists here and to
 * DaoSession.
 */
package com.greendao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs, creates and drops their tables.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper; raising it makes existing databases go through onUpgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        ShopUserBeanDao.createTable(db, ifNotExists);
        ZfbShopUserBeanDao.createTable(db, ifNotExists);
        BankCardBeanDao.createTable(db, ifNotExists);
        NewFriendBeanDao.createTable(db, ifNotExists);
        WxChangeBeanDao.createTable(db, ifNotExists);
        WxPayBeanDao.createTable(db, ifNotExists);
        MsgAloneBeanDao.createTable(db, ifNotExists);
        MsgGroupBeanDao.createTable(db, ifNotExists);
        MsgWxMainBeanDao.createTable(db, ifNotExists);
        WxMomentBeanDao.createTable(db, ifNotExists);
        ZfbBillBeanDao.createTable(db, ifNotExists);
        GroupInfoBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        ShopUserBeanDao.dropTable(db, ifExists);
        ZfbShopUserBeanDao.dropTable(db, ifExists);
        BankCardBeanDao.dropTable(db, ifExists);
        NewFriendBeanDao.dropTable(db, ifExists);
        WxChangeBeanDao.dropTable(db, ifExists);
        WxPayBeanDao.dropTable(db, ifExists);
        MsgAloneBeanDao.dropTable(db, ifExists);
        MsgGroupBeanDao.dropTable(db, ifExists);
        MsgWxMainBeanDao.dropTable(db, ifExists);
        WxMomentBeanDao.dropTable(db, ifExists);
        ZfbBillBeanDao.dropTable(db, ifExists);
        GroupInfoBeanDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database in greenDAO's Database interface, then continues in the
        // constructor below.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Each registerDaoClass builds a DaoConfig for that DAO in daoConfigMap; DaoSession looks
        // up every DAO class there, so one left out here makes its lookup return null and the
        // session constructor fail.
        super(db, SCHEMA_VERSION);
        registerDaoClass(ShopUserBeanDao.class);
        registerDaoClass(ZfbShopUserBeanDao.class);
        registerDaoClass(BankCardBeanDao.class);
        registerDaoClass(NewFriendBeanDao.class);
        registerDaoClass(WxChangeBeanDao.class);
        registerDaoClass(WxPayBeanDao.class);
        registerDaoClass(MsgAloneBeanDao.class);
        registerDaoClass(MsgGroupBeanDao.class);
        registerDaoClass(MsgWxMainBeanDao.class);
        registerDaoClass(WxMomentBeanDao.class);
        registerDaoClass(ZfbBillBeanDao.class);
        registerDaoClass(GroupInfoBeanDao.class);
    }

    public DaoSession newSession() {
        // Session scope: within one session, loading the same key twice gives back the same cached
        // object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller pick the scope, for example IdentityScopeType.None for no caching.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is enough because onCreate runs only on a database with no tables yet.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists true keeps a table absent from the old schema from stopping the drop.
            dropAllTables(db, true);
            // Recreates every table empty under the new version.
            onCreate(db);
        }
    }

}
