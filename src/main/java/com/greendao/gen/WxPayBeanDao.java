/*
 * Maps WxPayBean entities to the WX_PAY_BEAN SQLite table through greenDAO's AbstractDao. Column
 * order is fixed in three places that must agree: the Properties ordinals, the column list in
 * createTable, and the bind indices and cursor offsets used when writing and reading. Inserts bind
 * the values, leaving _id unbound when it is null so SQLite assigns it, and updateKeyAfterInsert
 * then copies the new row id back into the entity. Reads build a new entity, or refill an existing
 * one, from consecutive cursor columns that start at the given offset.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fensazo.wsjtds.bean.WxPayBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "WX_PAY_BEAN".
*/
public class WxPayBeanDao extends AbstractDao<WxPayBean, Long> {

    /**
     * The table name must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "WX_PAY_BEAN";

    /**
     * Properties of entity WxPayBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal; binding uses ordinal+1 and reading
         * uses offset+ordinal, so _id binds at 1 and is read at offset+0.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property P_type = new Property(1, int.class, "p_type", false, "P_TYPE");
        public final static Property P_charge = new Property(2, String.class, "p_charge", false, "P_CHARGE");
        public final static Property P_time = new Property(3, String.class, "p_time", false, "P_TIME");
        public final static Property Msg_time = new Property(4, String.class, "msg_time", false, "MSG_TIME");
        public final static Property P_str_a = new Property(5, String.class, "p_str_a", false, "P_STR_A");
        public final static Property P_str_b = new Property(6, String.class, "p_str_b", false, "P_STR_B");
        public final static Property P_str_c = new Property(7, String.class, "p_str_c", false, "P_STR_C");
        public final static Property P_imgpath = new Property(8, String.class, "p_imgpath", false, "P_IMGPATH");
    }


    public WxPayBeanDao(DaoConfig config) {
        super(config);
    }
    
    public WxPayBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, the same call can run against a database that already has the table
        // without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The four columns declared NOT NULL are bound unconditionally in bindValues, and the four
        // plain TEXT columns are nullable and skipped when null.
        db.execSQL("CREATE TABLE " + constraint + "\"WX_PAY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"P_TYPE\" INTEGER NOT NULL ," + // 1: p_type
                "\"P_CHARGE\" TEXT NOT NULL ," + // 2: p_charge
                "\"P_TIME\" TEXT NOT NULL ," + // 3: p_time
                "\"MSG_TIME\" TEXT NOT NULL ," + // 4: msg_time
                "\"P_STR_A\" TEXT," + // 5: p_str_a
                "\"P_STR_B\" TEXT," + // 6: p_str_b
                "\"P_STR_C\" TEXT," + // 7: p_str_c
                "\"P_IMGPATH\" TEXT);"); // 8: p_imgpath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Used together with createTable to rebuild the table; without ifExists the statement
        // fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WX_PAY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WxPayBean entity) {
        // The statement object is reused between entities, so clearing it ensures that a skipped
        // nullable column is written as NULL rather than the previous entity's value.
        stmt.clearBindings();
 
        // A null _id is left unbound so the AUTOINCREMENT primary key is generated on insert.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getP_type());
        // These three strings are bound without a null check, matching their NOT NULL columns.
        stmt.bindString(3, entity.getP_charge());
        stmt.bindString(4, entity.getP_time());
        stmt.bindString(5, entity.getMsg_time());
 
        // Each optional column is bound only when it is non-null; otherwise it stays NULL after
        // clearBindings.
        String p_str_a = entity.getP_str_a();
        if (p_str_a != null) {
            stmt.bindString(6, p_str_a);
        }
 
        String p_str_b = entity.getP_str_b();
        if (p_str_b != null) {
            stmt.bindString(7, p_str_b);
        }
 
        String p_str_c = entity.getP_str_c();
        if (p_str_c != null) {
            stmt.bindString(8, p_str_c);
        }
 
        String p_imgpath = entity.getP_imgpath();
        if (p_imgpath != null) {
            stmt.bindString(9, p_imgpath);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WxPayBean entity) {
        // This overload does the same work as the DatabaseStatement one for a raw SQLiteStatement,
        // with the same indices and null handling, so the two must be changed together.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getP_type());
        stmt.bindString(3, entity.getP_charge());
        stmt.bindString(4, entity.getP_time());
        stmt.bindString(5, entity.getMsg_time());
 
        String p_str_a = entity.getP_str_a();
        if (p_str_a != null) {
            stmt.bindString(6, p_str_a);
        }
 
        String p_str_b = entity.getP_str_b();
        if (p_str_b != null) {
            stmt.bindString(7, p_str_b);
        }
 
        String p_str_c = entity.getP_str_c();
        if (p_str_c != null) {
            stmt.bindString(8, p_str_c);
        }
 
        String p_imgpath = entity.getP_imgpath();
        if (p_imgpath != null) {
            stmt.bindString(9, p_imgpath);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin; a NULL key column gives a
        // null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public WxPayBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column order, and only the nullable columns are
        // null-checked before reading.
        WxPayBean entity = new WxPayBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getInt(offset + 1), // p_type
            cursor.getString(offset + 2), // p_charge
            cursor.getString(offset + 3), // p_time
            cursor.getString(offset + 4), // msg_time
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // p_str_a
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // p_str_b
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // p_str_c
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // p_imgpath
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WxPayBean entity, int offset) {
        // Overwrites every field of the given entity, including setting nullable columns back to
        // null.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setP_type(cursor.getInt(offset + 1));
        entity.setP_charge(cursor.getString(offset + 2));
        entity.setP_time(cursor.getString(offset + 3));
        entity.setMsg_time(cursor.getString(offset + 4));
        entity.setP_str_a(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setP_str_b(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setP_str_c(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setP_imgpath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(WxPayBean entity, long rowId) {
        // rowId is the id SQLite returned for the insert; copying it in lets hasKey report true
        // afterwards.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(WxPayBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(WxPayBean entity) {
        // A null _id means the entity has not been stored yet.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update statements for these entities.
        return true;
    }
    
}
