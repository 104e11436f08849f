/*
 * Writes ChargeAssets objects into the ObjectBox store. The entity has four strings, but one
 * collect313311 call has only three string slots. So put spreads the values over three chained
 * native calls. The first opens the object with the strings, the second adds dates, ordering,
 * types, the delete flag and amount, and the third adds isEnterTotal and closes it. The returned
 * ID is then set on the entity.
 */
package emmo.charge.app.entity.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "ChargeAssets".
 */
public final class ChargeAssetsCursor extends Cursor<ChargeAssets> {
    static final class Factory implements CursorFactory<ChargeAssets> {
        @Override
        public Cursor<ChargeAssets> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ChargeAssetsCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * Read from ChargeAssets_, whose static setup must have run first.
     */
    private static final ChargeAssets_.ChargeAssetsIdGetter ID_GETTER = ChargeAssets_.__ID_GETTER;


    /**
     * Cached model property IDs; a 0 in their place tells the store to skip a slot.
     */
    private static final int __ID_amount = ChargeAssets_.amount.id;
    private static final int __ID_createDate = ChargeAssets_.createDate.id;
    private static final int __ID_updateDate = ChargeAssets_.updateDate.id;
    private static final int __ID_iconName = ChargeAssets_.iconName.id;
    private static final int __ID_isDelete = ChargeAssets_.isDelete.id;
    private static final int __ID_isEnterTotal = ChargeAssets_.isEnterTotal.id;
    private static final int __ID_name = ChargeAssets_.name.id;
    private static final int __ID_note = ChargeAssets_.note.id;
    private static final int __ID_sortIndex = ChargeAssets_.sortIndex.id;
    private static final int __ID_type = ChargeAssets_.type.id;
    private static final int __ID_subType = ChargeAssets_.subType.id;
    private static final int __ID_uuid = ChargeAssets_.uuid.id;

    public ChargeAssetsCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ChargeAssets_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ChargeAssets entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(ChargeAssets entity) {
        String stringIconName = entity.getIconName();
        // Each null string maps to property ID 0, so the store skips it and the value reads back
        // as null.
        int __id5 = stringIconName != null ? __ID_iconName : 0;
        String stringName = entity.getName();
        int __id6 = stringName != null ? __ID_name : 0;
        String stringNote = entity.getNote();
        int __id7 = stringNote != null ? __ID_note : 0;
        String stringUuid = entity.getUuid();
        int __id11 = stringUuid != null ? __ID_uuid : 0;

        // Flag 1 starts a new object; the key 0 is ignored until the completing call.
        collect400000(
                cursor, 0, 1,
                __id5, stringIconName,
                __id6, stringName,
                __id7, stringNote,
                __id11, stringUuid);


        // Flag 0 marks a middle part of the same object, so all four string pairs stay empty.
        // sortIndex fills the third long slot, isDelete goes as 1 or 0 in an int slot, and the
        // final pair carries amount.
        collect313311(
                cursor, 0, 0,
                0, null,
                0, null,
                0, null,
                0, null,
                __ID_createDate, entity.getCreateDate(),
                __ID_updateDate, entity.getUpdateDate(),
                __ID_sortIndex, entity.getSortIndex(),
                __ID_type, entity.getType(),
                __ID_subType, entity.getSubType(),
                __ID_isDelete, entity.isDelete() ? 1 : 0,
                0, 0,
                __ID_amount, entity.getAmount() );

        boolean valueIsEnterTotal = entity.isEnterTotal();
        // Flag 2 closes the object under the entity's ID. For 0 the store assigns a new ID and
        // returns it.
        long id = collect004000(cursor, entity.getId(), 2,
                __ID_isEnterTotal, valueIsEnterTotal ? 1 : 0, 0, 0, 0, 0,
                0, 0);
        // Written back so that a second put of the same object updates it instead of creating a
        // copy.
        entity.setId(id);

        // No store is attached here, unlike BudgetRecordCursor; ChargeAssets_ declares no
        // relation.
        return id;
    }
}
