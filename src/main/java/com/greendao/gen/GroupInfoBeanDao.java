/*
 * Stores GroupInfoBean objects as rows of GROUP_INFO_BEAN through greenDAO's AbstractDao, with the
 * Long key in _id. The boolean is_show_name goes into a NOT NULL INTEGER column as 0 or 1, and the
 * other fields go into nullable TEXT columns. Bind index equals Properties ordinal plus one, and
 * the cursor column is offset plus ordinal; createTable, bindValues and both readEntity methods
 * must keep that order. An insert writes the new row id back into the entity as its key.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fensazo.wsjtds.bean.GroupInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "GROUP_INFO_BEAN".
*/
public class GroupInfoBeanDao extends AbstractDao<GroupInfoBean, Long> {

    public static final String TABLENAME = "GROUP_INFO_BEAN";

    /**
     * Properties of entity GroupInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Group_name = new Property(1, String.class, "group_name", false, "GROUP_NAME");
        public final static Property User_ids = new Property(2, String.class, "user_ids", false, "USER_IDS");
        /**
         * A primitive boolean, so it has no null case and its column is NOT NULL.
         */
        public final static Property Is_show_name = new Property(3, boolean.class, "is_show_name", false, "IS_SHOW_NAME");
        public final static Property Chat_background_path = new Property(4, String.class, "chat_background_path", false, "CHAT_BACKGROUND_PATH");
    }

    public GroupInfoBeanDao(DaoConfig config) {
        super(config);
    }

    public GroupInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only IS_SHOW_NAME is NOT NULL, matching the one field bindValues binds without a null
        // check.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_INFO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"GROUP_NAME\" TEXT ," + // 1: group_name
                "\"USER_IDS\" TEXT ," + // 2: user_ids
                "\"IS_SHOW_NAME\" INTEGER NOT NULL ," + // 3: is_show_name
                "\"CHAT_BACKGROUND_PATH\" TEXT);"); // 4: chat_background_path
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupInfoBean entity) {
        // Nullable fields are skipped when null, so clearing keeps a reused statement from
        // carrying the last entity's values.
        stmt.clearBindings();

        Long _id = entity.get_id();
        // A null _id stays NULL, so SQLite assigns the row id on insert.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String group_name = entity.getGroup_name();
        if (group_name != null) {
            stmt.bindString(2, group_name);
        }
 
        String user_ids = entity.getUser_ids();
        if (user_ids != null) {
            stmt.bindString(3, user_ids);
        }
        // Always bound: true becomes 1 and false becomes 0; leaving it unbound would put NULL into
        // a NOT NULL column and fail the insert.
        stmt.bindLong(4, entity.isIs_show_name() ? 1L: 0L);
 
        String chat_background_path = entity.getChat_background_path();
        if (chat_background_path != null) {
            stmt.bindString(5, chat_background_path);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupInfoBean entity) {
        // Delegates to the shared binding routine through a wrapper statement.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Null when the key column holds NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GroupInfoBean readEntity(Cursor cursor, int offset) {
        // is_show_name is read as getShort(...) != 0, so any non-zero value, for example 2, reads
        // back as true; with offset 5, group_name comes from column 6.
        GroupInfoBean entity = new GroupInfoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // group_name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // user_ids
            cursor.getShort(offset + 3) != 0, // is_show_name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // chat_background_path
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GroupInfoBean entity, int offset) {
        // Overwrites every field of an existing instance, using the same offsets and decoding as
        // the constructor path.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroup_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUser_ids(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Same 0/1 decoding as above: 0 gives false, anything else true.
        entity.setIs_show_name(cursor.getShort(offset + 3) != 0);
        entity.setChat_background_path(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(GroupInfoBean entity, long rowId) {
        // The row id from the insert becomes _id, for example 7 after the seventh insert into an
        // empty table.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GroupInfoBean entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(GroupInfoBean entity) {
        // True only once _id is set, that is after an insert or a load.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update calls, which find the row by _id.
        return true;
    }
    
}
