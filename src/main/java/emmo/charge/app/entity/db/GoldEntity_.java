/*
 * Describes the stored GoldEntity type to ObjectBox: its database name, entity id, eleven typed
 * properties, which property is the id, a cursor factory and an id getter. The store reads all of
 * this through the EntityInfo getters, which hand back the static constants, and the same property
 * constants serve as handles for type-safe queries. Its numbers must stay in step with the
 * GoldEntity part of the model built in MyObjectBox.
 */
package emmo.charge.app.entity.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class GoldEntity_ implements EntityInfo<GoldEntity> {

    public static final String __DB_NAME = "GoldEntity";

    /**
     * Matches the entity id 7 that MyObjectBox.buildEntityGoldEntity and its lastEntityId call
     * declare for GoldEntity.
     */
    public static final int __ENTITY_ID = 7;

    public static final String __ENTITY_NAME = "GoldEntity";

    public static final Class<GoldEntity> __ENTITY_CLASS = GoldEntity.class;

    public static final CursorFactory<GoldEntity> __CURSOR_FACTORY = new GoldEntityCursor.Factory();

    static final GoldEntityIdGetter __ID_GETTER = new GoldEntityIdGetter();

    /** Can be used to create type-safe queries with the generated {@code GoldEntity_} properties. */
    public static final GoldEntity_ __INSTANCE = new GoldEntity_();

    /**
     * In each property the first number is its slot in __ALL_PROPERTIES and the second is the
     * property id that buildEntityGoldEntity gives the same name, so id is 1 and isDelete is 11;
     * the true argument marks this one as the id property.
     */
    public static final Property<GoldEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<GoldEntity> uuid = new Property<>(__INSTANCE, 1, 2, String.class, "uuid");

    public static final Property<GoldEntity> weight = new Property<>(__INSTANCE, 2, 3, double.class, "weight");

    public static final Property<GoldEntity> price = new Property<>(__INSTANCE, 3, 4, double.class, "price");

    public static final Property<GoldEntity> channel = new Property<>(__INSTANCE, 4, 5, String.class, "channel");

    public static final Property<GoldEntity> createDate = new Property<>(__INSTANCE, 5, 6, long.class, "createDate");

    public static final Property<GoldEntity> updateDate = new Property<>(__INSTANCE, 6, 7, long.class, "updateDate");

    public static final Property<GoldEntity> buyDate = new Property<>(__INSTANCE, 7, 8, long.class, "buyDate");

    public static final Property<GoldEntity> icon = new Property<>(__INSTANCE, 8, 9, String.class, "icon");

    public static final Property<GoldEntity> remark = new Property<>(__INSTANCE, 9, 10, String.class, "remark");

    public static final Property<GoldEntity> isDelete = new Property<>(__INSTANCE, 10, 11, boolean.class, "isDelete");

    /**
     * Order here follows the first numbers 0 to 10 given to the properties above, since each
     * property's first number names its slot in this array.
     */
    @SuppressWarnings("unchecked")
    public static final Property<GoldEntity>[] __ALL_PROPERTIES = new Property[]{
        id,
        uuid,
        weight,
        price,
        channel,
        createDate,
        updateDate,
        buyDate,
        icon,
        remark,
        isDelete
    };

    public static final Property<GoldEntity> __ID_PROPERTY = id;

    @Override
    public Class<GoldEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<GoldEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<GoldEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<GoldEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<GoldEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * Reads the id through GoldEntity.getId, so passing a null object throws a
     * NullPointerException instead of returning a value.
     */
    static final class GoldEntityIdGetter implements IdGetter<GoldEntity> {
        @Override
        public long getId(GoldEntity object) {
            return object.getId();
        }
    }

}
