/*
 * Describes the BillBooks entity to ObjectBox: its names, entity id, the Property list with each
 * field's ordinal and property id, the cursor factory and the id getter. BillBooksCursor reads the
 * property ids and the shared id getter from here, so the two classes must agree.
 */
package emmo.charge.app.entity.db;

import io.objectbox.EntityInfo;

public final class BillBooks_ implements EntityInfo<BillBooks> {

    public final static String __DB_NAME = "BillBooks";
    /**
     * Entity id 1, which differs from the 2 and 3 used by BillRecord_ and BillRecordWord_.
     */
    public final static int __ENTITY_ID = 1;
    public final static String __ENTITY_NAME = "BillBooks";
    public final static Class<BillBooks> __ENTITY_CLASS = BillBooks.class;
    public final static io.objectbox.internal.CursorFactory<BillBooks> __CURSOR_FACTORY = new BillBooksCursor.Factory();
    final static BillBooksIdGetter __ID_GETTER = new BillBooksIdGetter();
    /**
     * This must stay above the Property fields: static fields initialize in text order, and the
     * properties below pass __INSTANCE, which would still be null if this line moved down.
     */
    public final static BillBooks_ __INSTANCE = new BillBooks_();

    /**
     * The second argument is the ordinal and the third is the property id that BillBooksCursor
     * reads through .id. Only id passes the extra arguments, and it is also __ID_PROPERTY.
     */
    public final static io.objectbox.Property<BillBooks>
            id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id"),
            bgImageName = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "bgImageName"),
            colorString = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "colorString"),
            cover = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "cover"),
            isDelete = new io.objectbox.Property<>(__INSTANCE, 4, 5, boolean.class, "isDelete"),
            isOwn = new io.objectbox.Property<>(__INSTANCE, 5, 6, boolean.class, "isOwn"),
            name = new io.objectbox.Property<>(__INSTANCE, 6, 7, String.class, "name"),
            sortIndex = new io.objectbox.Property<>(__INSTANCE, 7, 8, int.class, "sortIndex"),
            updateDate = new io.objectbox.Property<>(__INSTANCE, 8, 9, long.class, "updateDate"),
            uuid = new io.objectbox.Property<>(__INSTANCE, 9, 10, String.class, "uuid");

    /**
     * Listed in ordinal order, 0 to 9, matching the second constructor argument above.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<BillBooks>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            bgImageName,
            colorString,
            cover,
            isDelete,
            isOwn,
            name,
            sortIndex,
            updateDate,
            uuid
    };

    public final static io.objectbox.Property<BillBooks> __ID_PROPERTY = id;

    @Override
    public Class<BillBooks> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public io.objectbox.Property<BillBooks>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<BillBooks> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.CursorFactory<BillBooks> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public io.objectbox.internal.IdGetter<BillBooks> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Reads the id through getId; BillBooksCursor.getId goes through this same instance.
     */
    static final class BillBooksIdGetter implements io.objectbox.internal.IdGetter<BillBooks> {
        @Override
        public long getId(BillBooks object) {
            return object.getId();
        }
    }

}
