/*
 * Maps MsgWxMainBean objects to rows of the MSG_WX_MAIN_BEAN SQLite table through greenDAO's
 * AbstractDao, keyed by a Long _id. createTable and dropTable manage the schema. bindValues writes
 * the entity's eight fields into a statement by 1-based parameter index, and the readEntity
 * overloads build or refill an entity from a cursor by 0-based column offset. Both directions use
 * the column order of the Properties ordinals and the CREATE TABLE statement, so adding or moving
 * a column means changing all of them together. After an insert, updateKeyAfterInsert copies the
 * new row id into the entity, so getKey and hasKey see it from then on.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fensazo.wsjtds.bean.MsgWxMainBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MSG_WX_MAIN_BEAN".
*/
public class MsgWxMainBeanDao extends AbstractDao<MsgWxMainBean, Long> {

    /**
     * Must equal the name quoted in createTable and dropTable, because those SQL strings spell the
     * table name out instead of using this constant.
     */
    public static final String TABLENAME = "MSG_WX_MAIN_BEAN";

    /**
     * Properties of entity MsgWxMainBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its ordinal, which is both its cursor column (offset +
         * N) and its statement parameter (N + 1) elsewhere in this class. Only _id has the
         * primary-key flag set.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Uid = new Property(1, Long.class, "uid", false, "UID");
        public final static Property Msg_name = new Property(2, String.class, "msg_name", false, "MSG_NAME");
        public final static Property Msg_icon = new Property(3, String.class, "msg_icon", false, "MSG_ICON");
        public final static Property Msg_text = new Property(4, String.class, "msg_text", false, "MSG_TEXT");
        public final static Property Msg_sendtime = new Property(5, String.class, "msg_sendtime", false, "MSG_SENDTIME");
        /**
         * msg_num and msg_type are primitive ints, so they map to NOT NULL columns and are always
         * bound and read without a null check.
         */
        public final static Property Msg_num = new Property(6, int.class, "msg_num", false, "MSG_NUM");
        public final static Property Msg_type = new Property(7, int.class, "msg_type", false, "MSG_TYPE");
    }

    public MsgWxMainBeanDao(DaoConfig config) {
        super(config);
    }

    public MsgWxMainBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, and a
        // repeated call does nothing. When it is false, SQLite fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With AUTOINCREMENT on _id, SQLite assigns a new key that is never reused whenever _id is
        // inserted as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MSG_WX_MAIN_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"UID\" INTEGER ," + // 1: uid
                "\"MSG_NAME\" TEXT ," + // 2: msg_name
                "\"MSG_ICON\" TEXT ," + // 3: msg_icon
                "\"MSG_TEXT\" TEXT ," + // 4: msg_text
                "\"MSG_SENDTIME\" TEXT ," + // 5: msg_sendtime
                "\"MSG_NUM\" INTEGER NOT NULL ," + // 6: msg_num
                "\"MSG_TYPE\" INTEGER NOT NULL);"); // 7: msg_type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // A true ifExists adds IF EXISTS, so dropping a table that is not there raises no error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MSG_WX_MAIN_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MsgWxMainBean entity) {
        // Clearing first resets every parameter to NULL. Fields skipped below because they are
        // null are therefore stored as NULL, not as a value left over from the statement's
        // previous use.
        stmt.clearBindings();

        Long _id = entity.get_id();
        // A null _id leaves parameter 1 NULL, which lets SQLite assign the key on insert.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(2, uid);
        }
 
        String msg_name = entity.getMsg_name();
        if (msg_name != null) {
            stmt.bindString(3, msg_name);
        }
 
        String msg_icon = entity.getMsg_icon();
        if (msg_icon != null) {
            stmt.bindString(4, msg_icon);
        }
 
        String msg_text = entity.getMsg_text();
        if (msg_text != null) {
            stmt.bindString(5, msg_text);
        }
 
        String msg_sendtime = entity.getMsg_sendtime();
        if (msg_sendtime != null) {
            stmt.bindString(6, msg_sendtime);
        }
        // The parameter index is the ordinal plus one: msg_num has ordinal 6 and binds to 7, and
        // msg_type has ordinal 7 and binds to 8.
        stmt.bindLong(7, entity.getMsg_num());
        stmt.bindLong(8, entity.getMsg_type());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MsgWxMainBean entity) {
        // Wraps the platform statement so that both overloads share the single binding routine
        // above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the position of this entity's first column in the cursor row. A NULL key is
        // returned as null, not as 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MsgWxMainBean readEntity(Cursor cursor, int offset) {
        // The arguments must follow the constructor's parameter order, which is the column order
        // offset + 0 through offset + 7.
        MsgWxMainBean entity = new MsgWxMainBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // msg_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // msg_icon
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // msg_text
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // msg_sendtime
            cursor.getInt(offset + 6), // msg_num
            cursor.getInt(offset + 7) // msg_type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MsgWxMainBean entity, int offset) {
        // Fills an existing object instead of creating one, reading the same columns with the same
        // null handling as the constructor path.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setMsg_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMsg_icon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMsg_text(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMsg_sendtime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMsg_num(cursor.getInt(offset + 6));
        entity.setMsg_type(cursor.getInt(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MsgWxMainBean entity, long rowId) {
        // rowId is the id SQLite returned for the insert. Storing it links the object to its row
        // for later updates and deletes.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MsgWxMainBean entity) {
        // A null entity returns a null key instead of throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(MsgWxMainBean entity) {
        // Becomes true once _id is set, either by the caller or by updateKeyAfterInsert.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that entities of this type can be refilled in place through the
        // three-argument readEntity.
        return true;
    }
    
}
