/*
 * Maps WxMomentBean objects to the WX_MOMENT_BEAN SQLite table through greenDAO's AbstractDao,
 * keyed by a Long _id, with a nullable Long uid and three nullable text fields. bindValues writes
 * fields to statement parameters at ordinal plus one, and the readEntity overloads read them from
 * cursor columns at offset plus ordinal. Both follow the Properties ordinals and the CREATE TABLE
 * column order. No column except the key has a constraint, so any field may be stored as NULL and
 * is read back as null. updateKeyAfterInsert records the new row id on the entity after an insert.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fensazo.wsjtds.bean.WxMomentBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "WX_MOMENT_BEAN".
*/
public class WxMomentBeanDao extends AbstractDao<WxMomentBean, Long> {

    public static final String TABLENAME = "WX_MOMENT_BEAN";

    /**
     * Properties of entity WxMomentBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal N is cursor column offset + N and statement parameter N + 1. For example, images
         * has ordinal 3 and is parameter 4.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Uid = new Property(1, Long.class, "uid", false, "UID");
        public final static Property Text = new Property(2, String.class, "text", false, "TEXT");
        public final static Property Images = new Property(3, String.class, "images", false, "IMAGES");
        public final static Property Time = new Property(4, String.class, "time", false, "TIME");
    }

    public WxMomentBeanDao(DaoConfig config) {
        super(config);
    }

    public WxMomentBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when requested. Without it, a second call fails on the
        // existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id has a constraint. uid may be NULL because it is a Long and not a long.
        db.execSQL("CREATE TABLE " + constraint + "\"WX_MOMENT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"UID\" INTEGER ," + // 1: uid
                "\"TEXT\" TEXT ," + // 2: text
                "\"IMAGES\" TEXT ," + // 3: images
                "\"TIME\" TEXT);"); // 4: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS, when requested, makes dropping a missing table a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WX_MOMENT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WxMomentBean entity) {
        // Resets all five parameters to NULL, so each skipped null field is stored as NULL rather
        // than a leftover value.
        stmt.clearBindings();

        Long _id = entity.get_id();
        // A null _id leaves parameter 1 NULL, so AUTOINCREMENT picks the key on insert.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        // uid is optional. When it is null, parameter 2 stays NULL.
        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(2, uid);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(3, text);
        }
 
        String images = entity.getImages();
        if (images != null) {
            stmt.bindString(4, images);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(5, time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WxMomentBean entity) {
        // Routes the platform statement through the shared binding code.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the key column at offset is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public WxMomentBean readEntity(Cursor cursor, int offset) {
        // The arguments follow the constructor's parameter order, which matches columns offset + 0
        // through offset + 4.
        WxMomentBean entity = new WxMomentBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // text
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // images
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WxMomentBean entity, int offset) {
        // Uses the same columns and null handling as the constructor path, but writes into an
        // existing object.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setText(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImages(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(WxMomentBean entity, long rowId) {
        // rowId is what SQLite returned for the insert. Storing it ties the entity to its row.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(WxMomentBean entity) {
        if(entity != null) {
            // A null entity yields a null key.
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(WxMomentBean entity) {
        // Returns false until _id is set by the caller or after insert.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Declares to the base class that in-place refresh through the three-argument readEntity
        // is supported.
        return true;
    }
    
}
