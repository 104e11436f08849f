/*
 * Describes the BillRecord entity to ObjectBox: names, entity id 2, sixteen properties, the cursor
 * factory, the id getter and four to-one relations. Each relation pairs a target entity info with
 * the long property that stores the target id and a getter for the matching ToOne field.
 * BillRecordCursor fills those long properties from the ToOne target ids, and the property ids
 * here must match what it reads through .id.
 */
package emmo.charge.app.entity.db;

import io.objectbox.EntityInfo;
import io.objectbox.relation.ToOne;

public final class BillRecord_ implements EntityInfo<BillRecord> {

    public final static String __DB_NAME = "BillRecord";
    public final static int __ENTITY_ID = 2;
    public final static String __ENTITY_NAME = "BillRecord";
    public final static Class<BillRecord> __ENTITY_CLASS = BillRecord.class;
    public final static io.objectbox.internal.CursorFactory<BillRecord> __CURSOR_FACTORY = new BillRecordCursor.Factory();
    final static BillRecordIdGetter __ID_GETTER = new BillRecordIdGetter();
    /**
     * Declared before every Property and RelationInfo field that passes it; static fields
     * initialize in text order, so moving it below them would leave them holding null.
     */
    public final static BillRecord_ __INSTANCE = new BillRecord_();

    /**
     * The second argument is the ordinal and the third is the property id, and the two differ:
     * name is ordinal 2 but id 15, and toAssetId is ordinal 15 but id 17. __ALL_PROPERTIES follows
     * the ordinals, while BillRecordCursor writes by id.
     */
    public final static io.objectbox.Property<BillRecord>
            id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id"),
            amount = new io.objectbox.Property<>(__INSTANCE, 1, 2, double.class, "amount"),
            name = new io.objectbox.Property<>(__INSTANCE, 2, 15, String.class, "name"),
            iconName = new io.objectbox.Property<>(__INSTANCE, 3, 16, String.class, "iconName"),
            createDate = new io.objectbox.Property<>(__INSTANCE, 4, 3, long.class, "createDate"),
            updateDate = new io.objectbox.Property<>(__INSTANCE, 5, 4, long.class, "updateDate"),
            date = new io.objectbox.Property<>(__INSTANCE, 6, 5, long.class, "date"),
            isDelete = new io.objectbox.Property<>(__INSTANCE, 7, 7, boolean.class, "isDelete"),
            medias = new io.objectbox.Property<>(__INSTANCE, 8, 8, String.class, "medias"),
            note = new io.objectbox.Property<>(__INSTANCE, 9, 9, String.class, "note"),
            type = new io.objectbox.Property<>(__INSTANCE, 10, 14, int.class, "type"),
            uuid = new io.objectbox.Property<>(__INSTANCE, 11, 11, String.class, "uuid"),
            bookId = new io.objectbox.Property<>(__INSTANCE, 12, 6, long.class, "bookId", true),
            typeItemId = new io.objectbox.Property<>(__INSTANCE, 13, 12, long.class, "typeItemId", true),
            assetId = new io.objectbox.Property<>(__INSTANCE, 14, 13, long.class, "assetId", true),
            toAssetId = new io.objectbox.Property<>(__INSTANCE, 15, 17, long.class, "toAssetId", true);

    /**
     * Ordinal order 0 to 15, not property-id order.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<BillRecord>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            amount,
            name,
            iconName,
            createDate,
            updateDate,
            date,
            isDelete,
            medias,
            note,
            type,
            uuid,
            bookId,
            typeItemId,
            assetId,
            toAssetId
    };

    /**
     * Same object as id, returned by getIdProperty.
     */
    public final static io.objectbox.Property<BillRecord> __ID_PROPERTY = id;

    /**
     * book points at BillBooks through bookId; BillRecordCursor writes book.getTargetId() into
     * that property.
     */
    public final static io.objectbox.relation.RelationInfo<BillRecord, BillBooks> book = new io.objectbox.relation.RelationInfo<>(__INSTANCE, BillBooks_.__INSTANCE,
            bookId,
            new io.objectbox.internal.ToOneGetter<BillRecord, BillBooks>() {
                @Override
                public ToOne<BillBooks> getToOne(BillRecord entity) {
                    return entity.book;
                }
            }
    );
    /**
     * typeItem points at ChargeTypeItem through typeItemId.
     */
    public final static io.objectbox.relation.RelationInfo<BillRecord, ChargeTypeItem> typeItem = new io.objectbox.relation.RelationInfo<>(__INSTANCE, ChargeTypeItem_.__INSTANCE,
            typeItemId,
            new io.objectbox.internal.ToOneGetter<BillRecord, ChargeTypeItem>() {
                @Override
                public ToOne<ChargeTypeItem> getToOne(BillRecord entity) {
                    return entity.typeItem;
                }
            }
    );
    /**
     * asset and toAsset both target ChargeAssets; only the id property, assetId or toAssetId, and
     * the ToOne field each reads tell them apart.
     */
    public final static io.objectbox.relation.RelationInfo<BillRecord, ChargeAssets> asset = new io.objectbox.relation.RelationInfo<>(__INSTANCE, ChargeAssets_.__INSTANCE,
            assetId,
            new io.objectbox.internal.ToOneGetter<BillRecord, ChargeAssets>() {
                @Override
                public ToOne<ChargeAssets> getToOne(BillRecord entity) {
                    return entity.asset;
                }
            }
    );
    /**
     * Uses toAssetId, property id 17, the one BillRecordCursor writes alone in its final collect
     * call.
     */
    public final static io.objectbox.relation.RelationInfo<BillRecord, ChargeAssets> toAsset = new io.objectbox.relation.RelationInfo<>(__INSTANCE, ChargeAssets_.__INSTANCE,
            toAssetId,
            new io.objectbox.internal.ToOneGetter<BillRecord, ChargeAssets>() {
                @Override
                public ToOne<ChargeAssets> getToOne(BillRecord entity) {
                    return entity.toAsset;
                }
            }
    );

    /**
     * These accessors return the static fields above to meet the EntityInfo interface.
     */
    @Override
    public Class<BillRecord> getEntityClass() {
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
    public io.objectbox.Property<BillRecord>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<BillRecord> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.CursorFactory<BillRecord> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public io.objectbox.internal.IdGetter<BillRecord> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Reads getId; BillRecordCursor.getId uses this same instance through __ID_GETTER.
     */
    static final class BillRecordIdGetter implements io.objectbox.internal.IdGetter<BillRecord> {
        @Override
        public long getId(BillRecord object) {
            return object.getId();
        }
    }

}
