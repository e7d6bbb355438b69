/*
 * Maps NewFriendBean objects to the NEW_FRIEND_BEAN SQLite table through greenDAO's AbstractDao,
 * keyed by a Long _id. bindValues writes the five fields into a statement and the readEntity
 * overloads read them back, both in the order of the Properties ordinals and the CREATE TABLE
 * columns. The two boolean fields are stored as 1 or 0 in NOT NULL INTEGER columns. This DAO also
 * keeps the DaoSession given to its constructor and passes it to each entity that attachEntity
 * receives.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fensazo.wsjtds.bean.NewFriendBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "NEW_FRIEND_BEAN".
*/
public class NewFriendBeanDao extends AbstractDao<NewFriendBean, Long> {

    public static final String TABLENAME = "NEW_FRIEND_BEAN";

    /**
     * Properties of entity NewFriendBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Uid = new Property(1, Long.class, "uid", false, "UID");
        /**
         * Boolean properties are primitive, so their columns are NOT NULL and hold 1 for true and
         * 0 for false.
         */
        public final static Property Is_wait = new Property(2, boolean.class, "is_wait", false, "IS_WAIT");
        public final static Property Is_three = new Property(3, boolean.class, "is_three", false, "IS_THREE");
        public final static Property Add_tip = new Property(4, String.class, "add_tip", false, "ADD_TIP");
    }

    /**
     * Only the two-argument constructor sets this field. With the one-argument constructor it
     * stays null, and attachEntity passes that null on.
     */
    private DaoSession daoSession;

    public NewFriendBeanDao(DaoConfig config) {
        super(config);
    }

    public NewFriendBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true, which makes a repeated call
        // harmless.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"NEW_FRIEND_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"UID\" INTEGER ," + // 1: uid
                "\"IS_WAIT\" INTEGER NOT NULL ," + // 2: is_wait
                "\"IS_THREE\" INTEGER NOT NULL ," + // 3: is_three
                "\"ADD_TIP\" TEXT);"); // 4: add_tip
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEW_FRIEND_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewFriendBean entity) {
        // Resets every parameter to NULL, so a null uid or add_tip is stored as NULL and not as a
        // stale value.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(2, uid);
        }
        // Booleans are always bound, true as 1 and false as 0. They go to parameters 3 and 4,
        // which are ordinals 2 and 3 plus one.
        stmt.bindLong(3, entity.getIs_wait() ? 1L: 0L);
        stmt.bindLong(4, entity.getIs_three() ? 1L: 0L);
 
        String add_tip = entity.getAdd_tip();
        if (add_tip != null) {
            stmt.bindString(5, add_tip);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewFriendBean entity) {
        // Delegates so that both statement types go through the same binding code.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected final void attachEntity(NewFriendBean entity) {
        // The base class's attach step runs first, and then the entity receives this DAO's
        // session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public NewFriendBean readEntity(Cursor cursor, int offset) {
        // Booleans are read as getShort(...) != 0, so any non-zero value, such as 2, reads as
        // true. uid and add_tip turn NULL into null.
        NewFriendBean entity = new NewFriendBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // uid
            cursor.getShort(offset + 2) != 0, // is_wait
            cursor.getShort(offset + 3) != 0, // is_three
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // add_tip
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, NewFriendBean entity, int offset) {
        // Refills an existing entity from the same columns, in the same order, as the constructor
        // path.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setIs_wait(cursor.getShort(offset + 2) != 0);
        entity.setIs_three(cursor.getShort(offset + 3) != 0);
        entity.setAdd_tip(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(NewFriendBean entity, long rowId) {
        // Copies the row id SQLite assigned into _id, so hasKey returns true after the insert.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(NewFriendBean entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(NewFriendBean entity) {
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that this entity type can be refilled in place.
        return true;
    }
    
}
