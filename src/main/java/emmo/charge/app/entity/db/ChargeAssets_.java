/*
 * Describes the ChargeAssets entity for ObjectBox: its names, model entity ID and thirteen stored
 * properties with their types. ChargeAssetsCursor caches the property IDs and ID getter from this
 * class. The EntityInfo methods return the same static objects to the library and to queries. The
 * class declares no relation, so every value lives in a plain property.
 */
package emmo.charge.app.entity.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ChargeAssets". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ChargeAssets_ implements EntityInfo<ChargeAssets> {

    public static final String __DB_NAME = "ChargeAssets";

    /**
     * Model entity ID. It must match the store's model and differs from BudgetRecord_'s 4 and
     * ChargeTypeItem_'s 6.
     */
    public static final int __ENTITY_ID = 5;

    public static final String __ENTITY_NAME = "ChargeAssets";

    public static final Class<ChargeAssets> __ENTITY_CLASS = ChargeAssets.class;

    /**
     * Lets the store build a ChargeAssetsCursor for any native cursor handle.
     */
    public static final CursorFactory<ChargeAssets> __CURSOR_FACTORY = new ChargeAssetsCursor.Factory();

    static final ChargeAssetsIdGetter __ID_GETTER = new ChargeAssetsIdGetter();

    /**
     * Declared before the properties because each Property is built with it. Static fields
     * initialize top to bottom, so moving it lower would give them a null owner.
     */
    public static final ChargeAssets_ __INSTANCE = new ChargeAssets_();

    /**
     * The arguments are the ordinal, the model property ID, the type and the name. The true and
     * "id" flag the ID property and name its column.
     */
    public static final Property<ChargeAssets> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Here ordinal and property ID differ by exactly one all the way through (amount is 1 and 2,
     * uuid 12 and 13). Code must still go through .id rather than rely on that.
     */
    public static final Property<ChargeAssets> amount = new Property<>(__INSTANCE, 1, 2, double.class, "amount");

    public static final Property<ChargeAssets> createDate = new Property<>(__INSTANCE, 2, 3, long.class, "createDate");

    public static final Property<ChargeAssets> updateDate = new Property<>(__INSTANCE, 3, 4, long.class, "updateDate");

    public static final Property<ChargeAssets> iconName = new Property<>(__INSTANCE, 4, 5, String.class, "iconName");

    public static final Property<ChargeAssets> isDelete = new Property<>(__INSTANCE, 5, 6, boolean.class, "isDelete");

    /**
     * A boolean in the model; the cursor sends it as 1 or 0 in its final call.
     */
    public static final Property<ChargeAssets> isEnterTotal = new Property<>(__INSTANCE, 6, 7, boolean.class, "isEnterTotal");

    public static final Property<ChargeAssets> name = new Property<>(__INSTANCE, 7, 8, String.class, "name");

    public static final Property<ChargeAssets> note = new Property<>(__INSTANCE, 8, 9, String.class, "note");

    public static final Property<ChargeAssets> sortIndex = new Property<>(__INSTANCE, 9, 10, int.class, "sortIndex");

    public static final Property<ChargeAssets> type = new Property<>(__INSTANCE, 10, 11, int.class, "type");

    public static final Property<ChargeAssets> subType = new Property<>(__INSTANCE, 11, 12, int.class, "subType");

    public static final Property<ChargeAssets> uuid = new Property<>(__INSTANCE, 12, 13, String.class, "uuid");

    /**
     * Entries follow the ordinals, 0 to 12, so position and ordinal agree.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ChargeAssets>[] __ALL_PROPERTIES = new Property[]{
            id,
            amount,
            createDate,
            updateDate,
            iconName,
            isDelete,
            isEnterTotal,
            name,
            note,
            sortIndex,
            type,
            subType,
            uuid
    };

    /**
     * Points at the same object as id, so comparisons by identity succeed.
     */
    public static final Property<ChargeAssets> __ID_PROPERTY = id;


    /**
     * Delegates to the entity's getter; a value of 0 is what the cursor sends for an object not
     * yet stored.
     */
    static final class ChargeAssetsIdGetter implements IdGetter<ChargeAssets> {
        @Override
        public long getId(ChargeAssets object) {
            return object.getId();
        }
    }

    @Override
    public Class<ChargeAssets> getEntityClass() {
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

    /**
     * Returns the shared array, not a copy.
     */
    @Override
    public Property<ChargeAssets>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ChargeAssets> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ChargeAssets> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ChargeAssets> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Returns the fixed model ID 5.
        return __ENTITY_ID;
    }
}
