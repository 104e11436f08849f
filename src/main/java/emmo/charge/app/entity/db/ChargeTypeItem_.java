/*
 * Describes the ChargeTypeItem entity for ObjectBox: names, model entity ID and nine stored
 * properties. ChargeTypeItemCursor reads its property IDs and ID getter, and BudgetRecord_ uses
 * __INSTANCE as the target of its typeItem relation. The EntityInfo methods return these shared
 * static objects. Static fields initialize in declaration order, so the instance precedes the
 * properties built with it.
 */
package emmo.charge.app.entity.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ChargeTypeItem". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ChargeTypeItem_ implements EntityInfo<ChargeTypeItem> {

    public static final String __DB_NAME = "ChargeTypeItem";

    /**
     * Model entity ID 6, which must match the store's model.
     */
    public static final int __ENTITY_ID = 6;

    public static final String __ENTITY_NAME = "ChargeTypeItem";

    public static final Class<ChargeTypeItem> __ENTITY_CLASS = ChargeTypeItem.class;

    public static final CursorFactory<ChargeTypeItem> __CURSOR_FACTORY = new ChargeTypeItemCursor.Factory();

    static final ChargeTypeItemIdGetter __ID_GETTER = new ChargeTypeItemIdGetter();

    /**
     * Must stay ahead of the Property fields, which take it as their owner; it is also the
     * relation target in BudgetRecord_.
     */
    public static final ChargeTypeItem_ __INSTANCE = new ChargeTypeItem_();

    /**
     * The arguments are the ordinal, the model property ID, the type and the name. The trailing
     * true and "id" make this the ID property with that column name.
     */
    public static final Property<ChargeTypeItem> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<ChargeTypeItem> imageName = new Property<>(__INSTANCE, 1, 2, String.class, "imageName");

    /**
     * Like every property after id, its ordinal is one less than its property ID (2 and 3 here).
     * The cursor still reads .id.
     */
    public static final Property<ChargeTypeItem> index = new Property<>(__INSTANCE, 2, 3, int.class, "index");

    public static final Property<ChargeTypeItem> state = new Property<>(__INSTANCE, 3, 4, int.class, "state");

    public static final Property<ChargeTypeItem> title = new Property<>(__INSTANCE, 4, 5, String.class, "title");

    public static final Property<ChargeTypeItem> type = new Property<>(__INSTANCE, 5, 6, int.class, "type");

    public static final Property<ChargeTypeItem> uuid = new Property<>(__INSTANCE, 6, 7, String.class, "uuid");

    /**
     * A boolean property; the cursor stores it as 1 or 0.
     */
    public static final Property<ChargeTypeItem> isDelete = new Property<>(__INSTANCE, 7, 8, boolean.class, "isDelete");

    public static final Property<ChargeTypeItem> updateDate = new Property<>(__INSTANCE, 8, 9, long.class, "updateDate");

    /**
     * Listed in ordinal order, 0 for id up to 8 for updateDate.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ChargeTypeItem>[] __ALL_PROPERTIES = new Property[]{
            id,
            imageName,
            index,
            state,
            title,
            type,
            uuid,
            isDelete,
            updateDate
    };

    /**
     * The same object as id, returned by getIdProperty.
     */
    public static final Property<ChargeTypeItem> __ID_PROPERTY = id;


    /**
     * Reads the ID through the entity's getter; the cursor relies on the same value as its put
     * key.
     */
    static final class ChargeTypeItemIdGetter implements IdGetter<ChargeTypeItem> {
        @Override
        public long getId(ChargeTypeItem object) {
            return object.getId();
        }
    }

    @Override
    public Class<ChargeTypeItem> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<ChargeTypeItem>[] getAllProperties() {
        // The shared array itself; changes by a caller would be seen everywhere.
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ChargeTypeItem> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ChargeTypeItem> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ChargeTypeItem> getCursorFactory() {
        // Used by the store to create a ChargeTypeItemCursor per native handle.
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }
}
