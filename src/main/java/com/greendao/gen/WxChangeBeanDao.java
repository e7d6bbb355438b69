/*
 * Maps WxChangeBean objects to the WX_CHANGE_BEAN SQLite table through greenDAO's AbstractDao,
 * keyed by a Long _id. Besides the key, each row holds five nullable text fields and one boolean,
 * isget, stored as a NOT NULL 1 or 0. bindValues writes fields to statement parameters numbered
 * ordinal plus one. The readEntity overloads read cursor columns at offset plus ordinal.
 * Properties, CREATE TABLE and both directions must therefore keep one column order. After an
 * insert, updateKeyAfterInsert copies the row id into the entity.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fensazo.wsjtds.bean.WxChangeBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "WX_CHANGE_BEAN".
*/
public class WxChangeBeanDao extends AbstractDao<WxChangeBean, Long> {

    /**
     * Must match the quoted name in createTable and dropTable, which spell the name out literally.
     */
    public static final String TABLENAME = "WX_CHANGE_BEAN";

    /**
     * Properties of entity WxChangeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Time = new Property(1, String.class, "time", false, "TIME");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        /**
         * isget is the only primitive property, so its column is the only one apart from _id that
         * can never be NULL.
         */
        public final static Property Isget = new Property(3, boolean.class, "isget", false, "ISGET");
        public final static Property Charge = new Property(4, String.class, "charge", false, "CHARGE");
        public final static Property Balance = new Property(5, String.class, "balance", false, "BALANCE");
        public final static Property Icon = new Property(6, String.class, "icon", false, "ICON");
    }

    public WxChangeBeanDao(DaoConfig config) {
        super(config);
    }

    public WxChangeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true. Otherwise SQLite rejects a second
        // creation.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // charge and balance are TEXT columns, so they are stored as the exact strings the entity
        // holds, with no numeric conversion.
        db.execSQL("CREATE TABLE " + constraint + "\"WX_CHANGE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"TIME\" TEXT ," + // 1: time
                "\"TITLE\" TEXT ," + // 2: title
                "\"ISGET\" INTEGER NOT NULL ," + // 3: isget
                "\"CHARGE\" TEXT ," + // 4: charge
                "\"BALANCE\" TEXT ," + // 5: balance
                "\"ICON\" TEXT);"); // 6: icon
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WX_CHANGE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WxChangeBean entity) {
        // Clearing sets all seven parameters to NULL, so each text field skipped below is stored
        // as NULL.
        stmt.clearBindings();

        Long _id = entity.get_id();
        // A null _id stays NULL, so SQLite assigns the key on insert.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        // isget has ordinal 3, so it binds to parameter 4. It is written even when false, as 0.
        stmt.bindLong(4, entity.getIsget() ? 1L: 0L);
 
        String charge = entity.getCharge();
        if (charge != null) {
            stmt.bindString(5, charge);
        }
 
        String balance = entity.getBalance();
        if (balance != null) {
            stmt.bindString(6, balance);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(7, icon);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WxChangeBean entity) {
        // Delegates to the DatabaseStatement version so that binding logic exists once.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the first column of this entity in the row. A NULL key gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public WxChangeBean readEntity(Cursor cursor, int offset) {
        // isget is read as getShort != 0, so a stored 0 gives false and any other number gives
        // true. The text fields turn NULL into null.
        WxChangeBean entity = new WxChangeBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // time
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.getShort(offset + 3) != 0, // isget
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // charge
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // balance
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // icon
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WxChangeBean entity, int offset) {
        // Refills an existing entity from the same seven columns, in the same order, as the
        // constructor path.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsget(cursor.getShort(offset + 3) != 0);
        entity.setCharge(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBalance(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIcon(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(WxChangeBean entity, long rowId) {
        // Stores the id SQLite assigned, so the entity can be updated or deleted by key
        // afterwards.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(WxChangeBean entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(WxChangeBean entity) {
        // Becomes true once _id has been set by the caller or by updateKeyAfterInsert.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that entities can be refilled in place.
        return true;
    }
    
}
