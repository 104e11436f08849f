/*
 * Writes BudgetRecord objects into the ObjectBox store within a transaction. The Factory wraps
 * each native cursor handle in this class. put first stores a new or changed typeItem target
 * through that entity's own cursor, so the target's ID is known. It then sends the record's values
 * to the native side in two chained collect calls and writes the returned ID back onto the object.
 */
package emmo.charge.app.entity.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor for "BudgetRecord".
 */
public final class BudgetRecordCursor extends Cursor<BudgetRecord> {
    static final class Factory implements CursorFactory<BudgetRecord> {
        @Override
        public Cursor<BudgetRecord> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new BudgetRecordCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * Taken from BudgetRecord_, so that class must be initialized before this cursor is used.
     */
    private static final BudgetRecord_.BudgetRecordIdGetter ID_GETTER = BudgetRecord_.__ID_GETTER;


    /**
     * Model property IDs, not array positions, are what the collect calls expect; passing 0 in an
     * ID's place makes the store skip that slot.
     */
    private static final int __ID_amount = BudgetRecord_.amount.id;
    private static final int __ID_createDate = BudgetRecord_.createDate.id;
    private static final int __ID_updateDate = BudgetRecord_.updateDate.id;
    private static final int __ID_isDelete = BudgetRecord_.isDelete.id;
    private static final int __ID_sortIndex = BudgetRecord_.sortIndex.id;
    private static final int __ID_subType = BudgetRecord_.subType.id;
    private static final int __ID_type = BudgetRecord_.type.id;
    private static final int __ID_uuid = BudgetRecord_.uuid.id;
    private static final int __ID_typeItemId = BudgetRecord_.typeItemId.id;

    public BudgetRecordCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BudgetRecord_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(BudgetRecord entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(BudgetRecord entity) {
        // The target must be stored before this record, so that getTargetId below returns its
        // assigned ID rather than 0.
        ToOne<ChargeTypeItem> typeItem = entity.typeItem;
        if (typeItem != null && typeItem.internalRequiresPutTarget()) {
            Cursor<ChargeTypeItem> targetCursor = getRelationTargetCursor(ChargeTypeItem.class);
            try {
                typeItem.internalPutTarget(targetCursor);
            } finally {
                // Released in finally so the borrowed target cursor is closed even when putting
                // the target throws.
                targetCursor.close();
            }
        }
        String stringUuid = entity.getUuid();
        // A null uuid gets property ID 0, so no value is stored for it and it reads back as null.
        int __id10 = stringUuid != null ? __ID_uuid : 0;

        // Flag 1 opens a new object, and the key is only used by the completing call. The slots
        // hold uuid, then three longs, then three ints, then an unused float pair, and last the
        // double amount.
        collect313311(
                cursor, 0, 1,
                __id10, stringUuid,
                0, null, 0, null, 0, null,
                __ID_createDate, entity.getCreateDate(),
                __ID_updateDate, entity.getUpdateDate(),
                __ID_typeItemId, entity.typeItem.getTargetId(),
                __ID_sortIndex, entity.getSortIndex(),
                __ID_subType, entity.getSubType(),
                __ID_type, entity.getType(),
                0, 0,
                __ID_amount, entity.getAmount() );

        boolean valueIsDelete = entity.isDelete();

        // Flag 2 completes the object opened above. The entity's ID goes here, where 0 means new,
        // and the store returns the ID it actually used. isDelete travels as 1 or 0 in a long
        // slot.
        long id = collect004000(cursor, entity.getId(), 2,
                __ID_isDelete, valueIsDelete ? 1 : 0, 0, 0, 0, 0,
                0, 0);
        entity.setId(id);

        // Done after setId, so once put returns the entity carries both its ID and the store its
        // relation can load from.
        attachEntity(entity);
        return id;
    }

    private void attachEntity(BudgetRecord entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
