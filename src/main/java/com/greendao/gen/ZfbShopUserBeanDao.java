/*
 * Maps ZfbShopUserBean objects to rows of the ZFB_SHOP_USER_BEAN SQLite table for greenDAO's
 * AbstractDao, which calls these methods to insert, load and update entities. The ordinals in
 * Properties set each field's position, and four places depend on that order: the column list in
 * createTable, the 1-based parameters in bindValues, and the 0-based cursor offsets in both
 * readEntity methods. These must change together. The Long _id column is the key: an entity
 * inserted with a null _id gets its id from SQLite, and updateKeyAfterInsert writes that id back
 * into the entity.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fensazo.wsjtds.bean.ZfbShopUserBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ZFB_SHOP_USER_BEAN".
*/
public class ZfbShopUserBeanDao extends AbstractDao<ZfbShopUserBean, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable, which write it as a literal
     * instead of using this constant.
     */
    public static final String TABLENAME = "ZFB_SHOP_USER_BEAN";

    /**
     * Properties of entity ZfbShopUserBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 7 give both the column order in createTable and the offsets readEntity
         * adds to its base offset. Only _id is flagged as the primary key, and it keeps the
         * lower-case column name _id while the other columns are upper case.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Image = new Property(2, String.class, "image", false, "IMAGE");
        /**
         * Level and Is_show_allname use primitive types, so their columns are NOT NULL and
         * bindValues binds them without a null check.
         */
        public final static Property Level = new Property(3, int.class, "level", false, "LEVEL");
        public final static Property Phone_num = new Property(4, String.class, "phone_num", false, "PHONE_NUM");
        public final static Property True_name = new Property(5, String.class, "true_name", false, "TRUE_NAME");
        public final static Property Is_show_allname = new Property(6, boolean.class, "is_show_allname", false, "IS_SHOW_ALLNAME");
        public final static Property Uuid = new Property(7, String.class, "uuid", false, "UUID");
    }

    /**
     * Session-less form; the constructor below also hands a DaoSession to AbstractDao.
     */
    public ZfbShopUserBeanDao(DaoConfig config) {
        super(config);
    }

    public ZfbShopUserBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on the integer primary key stops SQLite from reusing the id of a deleted
        // row. The two NOT NULL columns match the two primitive fields.
        db.execSQL("CREATE TABLE " + constraint + "\"ZFB_SHOP_USER_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"NAME\" TEXT ," + // 1: name
                "\"IMAGE\" TEXT ," + // 2: image
                "\"LEVEL\" INTEGER NOT NULL ," + // 3: level
                "\"PHONE_NUM\" TEXT ," + // 4: phone_num
                "\"TRUE_NAME\" TEXT ," + // 5: true_name
                "\"IS_SHOW_ALLNAME\" INTEGER NOT NULL ," + // 6: is_show_allname
                "\"UUID\" TEXT);"); // 7: uuid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ZFB_SHOP_USER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ZfbShopUserBean entity) {
        // Clearing first ensures that any parameter skipped below for a null field is NULL, not a
        // value left over from an earlier bind on the same statement.
        stmt.clearBindings();

        // Bind indexes are one above the Property ordinal: _id (ordinal 0) goes to parameter 1,
        // and uuid (ordinal 7) goes to parameter 8.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(3, image);
        }
        // level is a primitive int, so it is always bound.
        stmt.bindLong(4, entity.getLevel());
 
        String phone_num = entity.getPhone_num();
        if (phone_num != null) {
            stmt.bindString(5, phone_num);
        }
 
        String true_name = entity.getTrue_name();
        if (true_name != null) {
            stmt.bindString(6, true_name);
        }
        // The flag is stored as 1 or 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(7, entity.getIs_show_allname() ? 1L: 0L);
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(8, uuid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ZfbShopUserBean entity) {
        // Wraps the platform statement so both overloads share one column mapping.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset; a NULL _id gives null, not a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ZfbShopUserBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so they need not start at
        // column 0. Each nullable column is tested with isNull first; level and the flag are read
        // directly because their columns are NOT NULL.
        ZfbShopUserBean entity = new ZfbShopUserBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // image
            cursor.getInt(offset + 3), // level
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // phone_num
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // true_name
            cursor.getShort(offset + 6) != 0, // is_show_allname
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // uuid
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ZfbShopUserBean entity, int offset) {
        // Fills an existing entity in place, with the same column order and null handling as the
        // constructing readEntity above.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLevel(cursor.getInt(offset + 3));
        entity.setPhone_num(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTrue_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // A stored 1 becomes true, and so would any other non-zero value.
        entity.setIs_show_allname(cursor.getShort(offset + 6) != 0);
        entity.setUuid(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ZfbShopUserBean entity, long rowId) {
        // rowId is the id SQLite gave the new row. Storing it as the entity's key lets later
        // updates and deletes find that row. Example: inserting into an empty table with _id null
        // gives rowId 1, and the entity's _id becomes 1.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ZfbShopUserBean entity) {
        // A null entity yields a null key here. hasKey below calls get_id directly, so it needs a
        // non-null entity.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(ZfbShopUserBean entity) {
        // True once an id is set, either by the caller or by updateKeyAfterInsert after an insert.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets entities of this type be updated in place, keyed by _id.
        return true;
    }
    
}
