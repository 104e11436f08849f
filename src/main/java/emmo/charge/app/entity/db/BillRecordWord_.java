/*
 * Describes the BillRecordWord entity to ObjectBox: names, entity id 3, four properties with
 * ordinal and property id, the cursor factory, the id getter and one to-one relation, typeItem,
 * backed by the typeItemId property. BillRecordWordCursor reads its property ids and id getter
 * from here.
 */
package emmo.charge.app.entity.db;

import io.objectbox.EntityInfo;
import io.objectbox.relation.ToOne;

public final class BillRecordWord_ implements EntityInfo<BillRecordWord> {

    public final static String __DB_NAME = "BillRecordWord";
    public final static int __ENTITY_ID = 3;
    public final static String __ENTITY_NAME = "BillRecordWord";
    public final static Class<BillRecordWord> __ENTITY_CLASS = BillRecordWord.class;
    public final static io.objectbox.internal.CursorFactory<BillRecordWord> __CURSOR_FACTORY = new BillRecordWordCursor.Factory();
    final static BillRecordWordIdGetter __ID_GETTER = new BillRecordWordIdGetter();
    /**
     * This is kept above the Property and RelationInfo fields, which pass __INSTANCE; static
     * fields initialize in text order, so moving it down would hand them null.
     */
    public final static BillRecordWord_ __INSTANCE = new BillRecordWord_();

    /**
     * Each property takes its ordinal, then its property id; here ordinals run 0 to 3 and ids 1 to
     * 4 in step.
     */
    public final static io.objectbox.Property<BillRecordWord>
            id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id"),
            text = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "text"),
            updateDate = new io.objectbox.Property<>(__INSTANCE, 2, 3, long.class, "updateDate"),
            typeItemId = new io.objectbox.Property<>(__INSTANCE, 3, 4, long.class, "typeItemId", true);

    /**
     * Listed in ordinal order, matching the second constructor argument.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<BillRecordWord>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            text,
            updateDate,
            typeItemId
    };

    /**
     * Same object as id; getIdProperty returns it.
     */
    public final static io.objectbox.Property<BillRecordWord> __ID_PROPERTY = id;

    /**
     * Ties the typeItem relation to ChargeTypeItem_, to typeItemId as the property holding the
     * target id, and to a getter that returns the object's typeItem ToOne.
     */
    public final static io.objectbox.relation.RelationInfo<BillRecordWord, ChargeTypeItem> typeItem = new io.objectbox.relation.RelationInfo<>(__INSTANCE, ChargeTypeItem_.__INSTANCE,
            typeItemId,
            new io.objectbox.internal.ToOneGetter<BillRecordWord, ChargeTypeItem>() {
                @Override
                public ToOne<ChargeTypeItem> getToOne(BillRecordWord entity) {
                    return entity.typeItem;
                }
            }
    );

    @Override
    public Class<BillRecordWord> getEntityClass() {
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
    public io.objectbox.Property<BillRecordWord>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<BillRecordWord> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.CursorFactory<BillRecordWord> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public io.objectbox.internal.IdGetter<BillRecordWord> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Reads getId; BillRecordWordCursor.getId uses this same instance through __ID_GETTER.
     */
    static final class BillRecordWordIdGetter implements io.objectbox.internal.IdGetter<BillRecordWord> {
        @Override
        public long getId(BillRecordWord object) {
            return object.getId();
        }
    }

}
