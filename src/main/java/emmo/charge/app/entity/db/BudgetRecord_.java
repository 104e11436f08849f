/*
 * Describes the BudgetRecord entity for ObjectBox: its names, model entity ID, stored properties
 * and the typeItem relation to ChargeTypeItem. BudgetRecordCursor reads its property IDs and ID
 * getter from here. The interface methods hand the same static objects to the library, so every
 * caller shares one description. Static fields are initialized in declaration order, which is why
 * __INSTANCE comes before the properties that reference it.
 */
package emmo.charge.app.entity.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

/**
 * Properties for entity "BudgetRecord". Can be used for QueryBuilder and for referencing DB names.
 */
public final class BudgetRecord_ implements EntityInfo<BudgetRecord> {

    public static final String __DB_NAME = "BudgetRecord";

    public static final int __ENTITY_ID = 4;

    public static final String __ENTITY_NAME = "BudgetRecord";

    public static final Class<BudgetRecord> __ENTITY_CLASS = BudgetRecord.class;

    public static final CursorFactory<BudgetRecord> __CURSOR_FACTORY = new BudgetRecordCursor.Factory();

    static final BudgetRecordIdGetter __ID_GETTER = new BudgetRecordIdGetter();

    /**
     * Must stay above every Property and the RelationInfo. If it were moved below them, they would
     * be built while it is still null and hold a null owner.
     */
    public static final BudgetRecord_ __INSTANCE = new BudgetRecord_();

    /**
     * The arguments are the ordinal in __ALL_PROPERTIES, the model property ID, the Java type and
     * the name. The trailing true and "id" mark this as the ID property and give its database
     * name.
     */
    public static final Property<BudgetRecord> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<BudgetRecord> amount = new Property<>(__INSTANCE, 1, 2, double.class, "amount");

    public static final Property<BudgetRecord> createDate = new Property<>(__INSTANCE, 2, 3, long.class, "createDate");

    public static final Property<BudgetRecord> updateDate = new Property<>(__INSTANCE, 3, 4, long.class, "updateDate");

    public static final Property<BudgetRecord> isDelete = new Property<>(__INSTANCE, 4, 5, boolean.class, "isDelete");

    /**
     * Property IDs are not consecutive here: isDelete is 5 but sortIndex is 7. Code must therefore
     * use .id rather than count positions.
     */
    public static final Property<BudgetRecord> sortIndex = new Property<>(__INSTANCE, 5, 7, int.class, "sortIndex");

    public static final Property<BudgetRecord> subType = new Property<>(__INSTANCE, 6, 8, int.class, "subType");

    public static final Property<BudgetRecord> type = new Property<>(__INSTANCE, 7, 9, int.class, "type");

    public static final Property<BudgetRecord> uuid = new Property<>(__INSTANCE, 8, 10, String.class, "uuid");

    /**
     * The trailing true marks this property as virtual. The entity has no getter for it, so
     * BudgetRecordCursor fills it from typeItem's target ID.
     */
    public static final Property<BudgetRecord> typeItemId = new Property<>(__INSTANCE, 9, 11, long.class, "typeItemId", true);

    /**
     * Order matches the ordinal given to each Property, from 0 for id to 9 for typeItemId.
     */
    @SuppressWarnings("unchecked")
    public static final Property<BudgetRecord>[] __ALL_PROPERTIES = new Property[]{
            id,
            amount,
            createDate,
            updateDate,
            isDelete,
            sortIndex,
            subType,
            type,
            uuid,
            typeItemId
    };

    public static final Property<BudgetRecord> __ID_PROPERTY = id;

    /**
     * Ties the typeItemId property to ChargeTypeItem. The anonymous getter lets the library reach
     * the ToOne on any BudgetRecord when it stores or loads the relation.
     */
    public static final RelationInfo<BudgetRecord, ChargeTypeItem> typeItem = new RelationInfo<>(__INSTANCE, ChargeTypeItem_.__INSTANCE,
            typeItemId, new ToOneGetter<BudgetRecord, ChargeTypeItem>() {
        @Override
        public ToOne<ChargeTypeItem> getToOne(BudgetRecord entity) {
            return entity.typeItem;
        }
    }
    );

    /**
     * Returns whatever the entity currently holds, which the cursor passes as the key when
     * putting.
     */
    static final class BudgetRecordIdGetter implements IdGetter<BudgetRecord> {
        @Override
        public long getId(BudgetRecord object) {
            return object.getId();
        }
    }

    @Override
    public Class<BudgetRecord> getEntityClass() {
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
     * Hands out the shared static array itself, so a caller that changes it changes it for
     * everyone.
     */
    @Override
    public Property<BudgetRecord>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<BudgetRecord> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<BudgetRecord> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<BudgetRecord> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * The model entity ID, which is distinct from the per-object IDs returned by getIdGetter.
     */
    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }
}
