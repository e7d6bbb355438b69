/*
 * Stores MsgGroupBean objects in MSG_GROUP_BEAN through greenDAO's AbstractDao, keyed by the Long
 * _id. num is an int and hasread a boolean, both in NOT NULL INTEGER columns and always bound. uid
 * is a nullable Long in a separate INTEGER column, and mold, text and other are nullable TEXT.
 * Bind index is ordinal plus one and the cursor column is offset plus ordinal; createTable,
 * bindValues and both readEntity methods depend on that shared order. An insert writes the row id
 * back into _id.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fensazo.wsjtds.bean.MsgGroupBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MSG_GROUP_BEAN".
*/
public class MsgGroupBeanDao extends AbstractDao<MsgGroupBean, Long> {

    public static final String TABLENAME = "MSG_GROUP_BEAN";

    /**
     * Properties of entity MsgGroupBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Num = new Property(1, int.class, "num", false, "NUM");
        public final static Property Mold = new Property(2, String.class, "mold", false, "MOLD");
        public final static Property Text = new Property(3, String.class, "text", false, "TEXT");
        /**
         * Boxed Long, unlike num, so uid may be null; it is an ordinary column, not the primary
         * key.
         */
        public final static Property Uid = new Property(4, Long.class, "uid", false, "UID");
        public final static Property Hasread = new Property(5, boolean.class, "hasread", false, "HASREAD");
        public final static Property Other = new Property(6, String.class, "other", false, "OTHER");
    }

    public MsgGroupBeanDao(DaoConfig config) {
        super(config);
    }

    public MsgGroupBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // UID has no NOT NULL, so a message without a uid is stored with NULL there.
        db.execSQL("CREATE TABLE " + constraint + "\"MSG_GROUP_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"NUM\" INTEGER NOT NULL ," + // 1: num
                "\"MOLD\" TEXT ," + // 2: mold
                "\"TEXT\" TEXT ," + // 3: text
                "\"UID\" INTEGER ," + // 4: uid
                "\"HASREAD\" INTEGER NOT NULL ," + // 5: hasread
                "\"OTHER\" TEXT);"); // 6: other
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MSG_GROUP_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MsgGroupBean entity) {
        // Nullable fields, uid included, are skipped when null, so clearing keeps a reused
        // statement from keeping the previous row's values.
        stmt.clearBindings();

        Long _id = entity.get_id();
        // A null _id stays NULL, so SQLite assigns the row id.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // Always bound; the NOT NULL column cannot take a missing value.
        stmt.bindLong(2, entity.getNum());
 
        String mold = entity.getMold();
        if (mold != null) {
            stmt.bindString(3, mold);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(4, text);
        }
 
        // Unlike num, uid goes through a null check and stays NULL when absent.
        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(5, uid);
        }
        // true is stored as 1, false as 0.
        stmt.bindLong(6, entity.getHasread() ? 1L: 0L);
 
        String other = entity.getOther();
        if (other != null) {
            stmt.bindString(7, other);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MsgGroupBean entity) {
        // Sends the platform statement through the shared binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Null if the key column holds NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MsgGroupBean readEntity(Cursor cursor, int offset) {
        // uid is read behind an isNull check, so a NULL uid comes back as null rather than as a
        // number; with offset 3, uid comes from column 7 and hasread from column 8.
        MsgGroupBean entity = new MsgGroupBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getInt(offset + 1), // num
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mold
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // text
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // uid
            cursor.getShort(offset + 5) != 0, // hasread
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // other
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MsgGroupBean entity, int offset) {
        // Refreshes an existing instance in place, matching the constructor path's offsets.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNum(cursor.getInt(offset + 1));
        entity.setMold(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setText(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Same null handling for uid as in the constructor path.
        entity.setUid(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setHasread(cursor.getShort(offset + 5) != 0);
        entity.setOther(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MsgGroupBean entity, long rowId) {
        // The insert's row id becomes _id; the first insert into an empty table gives 1.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MsgGroupBean entity) {
        // A null entity returns a null key instead of throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(MsgGroupBean entity) {
        // True only once _id has been set by an insert or a load.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update calls, which match the row by _id.
        return true;
    }
    
}
