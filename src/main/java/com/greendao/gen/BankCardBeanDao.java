/*
 * Maps BankCardBean objects to rows of the BANK_CARD_BEAN SQLite table through greenDAO's
 * AbstractDao, with the Long key kept in the entity's _id field. Four things must stay in step:
 * the Properties ordinals, the column order in createTable, the bind indexes in bindValues
 * (ordinal plus one) and the cursor offsets in readEntity (offset plus ordinal). Changing one
 * without the others puts values into the wrong columns. After an insert, updateKeyAfterInsert
 * copies the SQLite row id back into the entity, and hasKey and getKey then treat it as stored.
 * DaoMaster creates and drops the table.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fensazo.wsjtds.bean.BankCardBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BANK_CARD_BEAN".
*/
public class BankCardBeanDao extends AbstractDao<BankCardBean, Long> {

    public static final String TABLENAME = "BANK_CARD_BEAN";

    /**
     * Properties of entity BankCardBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag true; each ordinal equals that column's cursor
         * offset from the entity's start and is one less than its bind index.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Last4 = new Property(2, String.class, "last4", false, "LAST4");
        public final static Property Tip = new Property(3, String.class, "tip", false, "TIP");
        public final static Property Icon = new Property(4, String.class, "icon", false, "ICON");
        public final static Property Uuid = new Property(5, String.class, "uuid", false, "UUID");
    }

    public BankCardBeanDao(DaoConfig config) {
        super(config);
    }

    public BankCardBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, SQLite rejects the statement if the table already exists, so
        // false suits only a database known to be fresh.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except _id is nullable TEXT, so a null field is stored as NULL and read
        // back as null; AUTOINCREMENT keeps SQLite from reusing row ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"BANK_CARD_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"NAME\" TEXT ," + // 1: name
                "\"LAST4\" TEXT ," + // 2: last4
                "\"TIP\" TEXT ," + // 3: tip
                "\"ICON\" TEXT ," + // 4: icon
                "\"UUID\" TEXT);"); // 5: uuid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BANK_CARD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BankCardBean entity) {
        // Null fields are skipped below rather than bound, so without clearing first, a reused
        // statement would keep the previous entity's value in that parameter.
        stmt.clearBindings();

        Long _id = entity.get_id();
        // A null _id leaves parameter 1 as NULL, which lets SQLite pick the next row id on insert.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String last4 = entity.getLast4();
        if (last4 != null) {
            stmt.bindString(3, last4);
        }
 
        String tip = entity.getTip();
        if (tip != null) {
            stmt.bindString(4, tip);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(5, icon);
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(6, uuid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BankCardBean entity) {
        // Wraps the platform statement so both overloads share the one binding routine above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the key column holds NULL instead of a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BankCardBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; with offset 3, for
        // example, name comes from column 4 and uuid from column 8.
        BankCardBean entity = new BankCardBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // last4
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tip
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // icon
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // uuid
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BankCardBean entity, int offset) {
        // Refreshes an existing instance in place, field by field, using the same offsets as the
        // constructor path above.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLast4(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTip(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIcon(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUuid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BankCardBean entity, long rowId) {
        // The insert's row id becomes the key; the first insert into an empty table gives rowId 1,
        // so _id becomes 1.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BankCardBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(BankCardBean entity) {
        // True once the entity has been inserted or loaded, since only then is _id set.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update calls, which match the row by _id.
        return true;
    }
    
}
