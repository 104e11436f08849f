/*
 * Writes BillRecordWord objects through ObjectBox: put saves a pending typeItem target, writes
 * text, updateDate and the target id, stores the returned id on the object and links it to the
 * store.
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
public final class BillRecordWordCursor extends Cursor<BillRecordWord> {
    static final class Factory implements CursorFactory<BillRecordWord> {
        @Override
        public Cursor<BillRecordWord> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BillRecordWordCursor(tx, cursor, boxStore);
        }
    }

    private static final BillRecordWord_.BillRecordWordIdGetter ID_GETTER = BillRecordWord_.__ID_GETTER;


    /**
     * Property ids from BillRecordWord_, each paired with its value in put.
     */
    private static final int __ID_text = BillRecordWord_.text.id;
    private static final int __ID_updateDate = BillRecordWord_.updateDate.id;
    private static final int __ID_typeItemId = BillRecordWord_.typeItemId.id;

    @SuppressWarnings("unused")
    public BillRecordWordCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BillRecordWord_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(BillRecordWord entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an entity into the box.
     *
     * @return The ID of the entity.
     */
    @Override
    public long put(BillRecordWord entity) {
        ToOne<ChargeTypeItem> typeItem = entity.typeItem;
        // The target is saved first so typeItem.getTargetId() below returns its id.
        if (typeItem != null && typeItem.internalRequiresPutTarget()) {
            try (Cursor cursor = getRelationTargetCursor(ChargeTypeItem.class)) {
                typeItem.internalPutTarget(cursor);
            }
        }

        String text = entity.getText();
        int __id2 = text != null ? __ID_text : 0;

        // All fields fit one call, one string and two longs, so PUT_FLAG_FIRST and
        // PUT_FLAG_COMPLETE go together and the call returns the stored id; a null text gets slot
        // id 0 and is skipped.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id2, text, 0, null, 0, null, 0, null, __ID_updateDate, entity.getUpdateDate(), __ID_typeItemId, entity.typeItem.getTargetId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        entity.setId(__assignedId);
        attachEntity(entity);
        return __assignedId;
    }

    /**
     * Sets the record's __boxStore to the store this cursor writes for.
     */
    private void attachEntity(BillRecordWord entity) {
        entity.__boxStore = boxStoreForEntities;
    }

}
