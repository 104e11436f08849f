/*
 * Writes BillRecord objects through ObjectBox. put first saves any of the four ToOne targets that
 * need it, so their ids exist. It then streams name, dates, amount, type, flag and the four target
 * ids over four collect calls, and the last call returns the stored id. attachEntity then hands
 * the object the store, and the Factory is what BillRecord_ exposes as its cursor factory.
 */
package emmo.charge.app.entity.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor for query use.
 */
public final class BillRecordCursor extends Cursor<BillRecord> {
    static final class Factory implements CursorFactory<BillRecord> {
        @Override
        public Cursor<BillRecord> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BillRecordCursor(tx, cursor, boxStore);
        }
    }

    private static final BillRecord_.BillRecordIdGetter ID_GETTER = BillRecord_.__ID_GETTER;


    /**
     * Property ids from BillRecord_; they do not follow ordinal order, e.g. name is ordinal 2 but
     * id 15.
     */
    private static final int __ID_amount = BillRecord_.amount.id;
    private static final int __ID_name = BillRecord_.name.id;
    private static final int __ID_iconName = BillRecord_.iconName.id;
    private static final int __ID_createDate = BillRecord_.createDate.id;
    private static final int __ID_updateDate = BillRecord_.updateDate.id;
    private static final int __ID_date = BillRecord_.date.id;
    private static final int __ID_isDelete = BillRecord_.isDelete.id;
    private static final int __ID_medias = BillRecord_.medias.id;
    private static final int __ID_note = BillRecord_.note.id;
    private static final int __ID_type = BillRecord_.type.id;
    private static final int __ID_uuid = BillRecord_.uuid.id;
    private static final int __ID_bookId = BillRecord_.bookId.id;
    private static final int __ID_typeItemId = BillRecord_.typeItemId.id;
    private static final int __ID_assetId = BillRecord_.assetId.id;
    private static final int __ID_toAssetId = BillRecord_.toAssetId.id;

    @SuppressWarnings("unused")
    public BillRecordCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BillRecord_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(BillRecord entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an entity into the box.
     *
     * @return The ID of the entity.
     */
    @Override
    public long put(BillRecord entity) {
        ToOne<BillBooks> book = entity.book;
        // Saving the target before the record means its id is known when bookId is written below;
        // a ToOne whose target needs no put is skipped.
        if (book != null && book.internalRequiresPutTarget()) {
            try (Cursor cursor = getRelationTargetCursor(BillBooks.class)) {
                book.internalPutTarget(cursor);
            }
        }
        ToOne<ChargeTypeItem> typeItem = entity.typeItem;
        if (typeItem != null && typeItem.internalRequiresPutTarget()) {
            try (Cursor cursor = getRelationTargetCursor(ChargeTypeItem.class)) {
                typeItem.internalPutTarget(cursor);
            }
        }
        ToOne<ChargeAssets> asset = entity.asset;
        if (asset != null && asset.internalRequiresPutTarget()) {
            try (Cursor cursor = getRelationTargetCursor(ChargeAssets.class)) {
                asset.internalPutTarget(cursor);
            }
        }
        // asset and toAsset share the ChargeAssets target type; each gets its own cursor here and
        // its own id slot later.
        ToOne<ChargeAssets> toAsset = entity.toAsset;
        if (toAsset != null && toAsset.internalRequiresPutTarget()) {
            try (Cursor cursor = getRelationTargetCursor(ChargeAssets.class)) {
                toAsset.internalPutTarget(cursor);
            }
        }

        String name = entity.getName();
        int __id5 = name != null ? __ID_name : 0;
        String iconName = entity.getIconName();
        int __id6 = iconName != null ? __ID_iconName : 0;
        String medias = entity.getMedias();
        int __id8 = medias != null ? __ID_medias : 0;
        String note = entity.getNote();
        int __id9 = note != null ? __ID_note : 0;

        // Four of the five strings fit this first call; uuid, the fifth, moves to the next one.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id5, name, __id6, iconName, __id8, medias, __id9, note);

        String uuid = entity.getUuid();
        int __id11 = uuid != null ? __ID_uuid : 0;

        // This is the middle call, with flags 0: uuid, the three date longs, type and isDelete as
        // 1 or 0 in int slots, and amount in the double slot.
        collect313311(cursor, 0, 0, __id11, uuid, 0, null, 0, null, 0, null, __ID_createDate, entity.getCreateDate(), __ID_updateDate, entity.getUpdateDate(), __ID_date, entity.getDate(), __ID_type, entity.getType(), __ID_isDelete, entity.isDelete() ? 1 : 0, 0, 0, 0, 0, __ID_amount, entity.getAmount());

        // Seven longs in all, at three per call, need three calls; this one takes bookId,
        // typeItemId and assetId.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __ID_bookId, entity.book.getTargetId(), __ID_typeItemId, entity.typeItem.getTargetId(), __ID_assetId, entity.asset.getTargetId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        // toAssetId is the seventh long; PUT_FLAG_COMPLETE with the record's id ends the put and
        // returns the stored id.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE, 0, null, 0, null, 0, null, 0, null, __ID_toAssetId, entity.toAsset.getTargetId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        entity.setId(__assignedId);
        attachEntity(entity);
        return __assignedId;
    }

    /**
     * Stores boxStoreForEntities in the record's __boxStore field, giving it a link to the store
     * it was written through.
     */
    private void attachEntity(BillRecord entity) {
        entity.__boxStore = boxStoreForEntities;
    }

}
