/*
 * Maps ZfbBillBean objects to the ZFB_BILL_BEAN SQLite table through greenDAO's AbstractDao, keyed
 * by a Long _id. Each row has a nullable Long uid, six nullable text fields and a primitive int
 * bill_type stored in a NOT NULL column. bindValues writes the nine fields to 1-based statement
 * parameters, and the readEntity overloads read them from 0-based cursor columns. Both use the
 * order of the Properties ordinals and the CREATE TABLE statement, so any column change has to be
 * made in all four places. updateKeyAfterInsert copies the inserted row id into the entity, after
 * which getKey and hasKey report it.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fensazo.wsjtds.bean.ZfbBillBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ZFB_BILL_BEAN".
*/
public class ZfbBillBeanDao extends AbstractDao<ZfbBillBean, Long> {

    /**
     * Must match the literal table name inside createTable and dropTable.
     */
    public static final String TABLENAME = "ZFB_BILL_BEAN";

    /**
     * Properties of entity ZfbBillBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is both the cursor column offset + N and the statement parameter N + 1. For
         * example, charge has ordinal 7 and is parameter 8.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Uid = new Property(1, Long.class, "uid", false, "UID");
        public final static Property Icon = new Property(2, String.class, "icon", false, "ICON");
        public final static Property Time = new Property(3, String.class, "time", false, "TIME");
        public final static Property Other_type = new Property(4, String.class, "other_type", false, "OTHER_TYPE");
        public final static Property Deal_title = new Property(5, String.class, "deal_title", false, "DEAL_TITLE");
        public final static Property Deal_state = new Property(6, String.class, "deal_state", false, "DEAL_STATE");
        public final static Property Charge = new Property(7, String.class, "charge", false, "CHARGE");
        /**
         * bill_type is a primitive int, so its column is NOT NULL, and it is always bound and read
         * with getInt without a null check.
         */
        public final static Property Bill_type = new Property(8, int.class, "bill_type", false, "BILL_TYPE");
    }

    public ZfbBillBeanDao(DaoConfig config) {
        super(config);
    }

    public ZfbBillBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true. With false, SQLite fails if the
        // table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The eight columns after _id are in ordinal order, 1 through 8, which bindValues and
        // readEntity rely on.
        db.execSQL("CREATE TABLE " + constraint + "\"ZFB_BILL_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"UID\" INTEGER ," + // 1: uid
                "\"ICON\" TEXT ," + // 2: icon
                "\"TIME\" TEXT ," + // 3: time
                "\"OTHER_TYPE\" TEXT ," + // 4: other_type
                "\"DEAL_TITLE\" TEXT ," + // 5: deal_title
                "\"DEAL_STATE\" TEXT ," + // 6: deal_state
                "\"CHARGE\" TEXT ," + // 7: charge
                "\"BILL_TYPE\" INTEGER NOT NULL);"); // 8: bill_type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table raises no error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ZFB_BILL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ZfbBillBean entity) {
        // Clearing sets all nine parameters to NULL, so each null field skipped below is stored as
        // NULL and not as a value from an earlier use of the statement.
        stmt.clearBindings();

        Long _id = entity.get_id();
        // A null _id leaves parameter 1 NULL, and AUTOINCREMENT then chooses the key on insert.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        Long uid = entity.getUid();
        // A null uid leaves parameter 2 NULL, which the nullable UID column accepts.
        if (uid != null) {
            stmt.bindLong(2, uid);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(3, icon);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
 
        String other_type = entity.getOther_type();
        if (other_type != null) {
            stmt.bindString(5, other_type);
        }
 
        String deal_title = entity.getDeal_title();
        if (deal_title != null) {
            stmt.bindString(6, deal_title);
        }
 
        String deal_state = entity.getDeal_state();
        if (deal_state != null) {
            stmt.bindString(7, deal_state);
        }
 
        String charge = entity.getCharge();
        if (charge != null) {
            stmt.bindString(8, charge);
        }
        // bill_type has ordinal 8, so it binds to parameter 9. It is written even when 0.
        stmt.bindLong(9, entity.getBill_type());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ZfbBillBean entity) {
        // Wraps the platform statement so that both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row. A NULL key becomes null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ZfbBillBean readEntity(Cursor cursor, int offset) {
        // The nine arguments follow the constructor's parameter order, which is columns offset + 0
        // through offset + 8. Every nullable column turns NULL into null.
        ZfbBillBean entity = new ZfbBillBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // icon
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // time
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // other_type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // deal_title
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // deal_state
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // charge
            cursor.getInt(offset + 8) // bill_type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ZfbBillBean entity, int offset) {
        // Refills an existing entity with the same columns and null handling as the constructor
        // path.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setIcon(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOther_type(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDeal_title(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDeal_state(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCharge(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Unlike the other fields, bill_type is read with no isNull check, because its column is
        // NOT NULL.
        entity.setBill_type(cursor.getInt(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ZfbBillBean entity, long rowId) {
        // rowId is the id SQLite assigned to the inserted row. Storing it makes hasKey true.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ZfbBillBean entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(ZfbBillBean entity) {
        // Returns true once _id has been set by the caller or by updateKeyAfterInsert.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that entities of this type can be refilled in place.
        return true;
    }
    
}
