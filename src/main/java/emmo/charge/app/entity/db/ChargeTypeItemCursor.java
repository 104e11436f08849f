/*
 * Writes ChargeTypeItem objects into the ObjectBox store. Every value fits the slots of one
 * collect313311 call, so put opens and completes the object in a single native call. The returned
 * ID is then set on the entity. The Factory wraps native cursor handles, and property IDs are
 * cached from ChargeTypeItem_.
 */
package emmo.charge.app.entity.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "ChargeTypeItem".
 */
public final class ChargeTypeItemCursor extends Cursor<ChargeTypeItem> {
    static final class Factory implements CursorFactory<ChargeTypeItem> {
        @Override
        public Cursor<ChargeTypeItem> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ChargeTypeItemCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * Read from ChargeTypeItem_, which must be initialized first.
     */
    private static final ChargeTypeItem_.ChargeTypeItemIdGetter ID_GETTER = ChargeTypeItem_.__ID_GETTER;


    private static final int __ID_imageName = ChargeTypeItem_.imageName.id;
    private static final int __ID_index = ChargeTypeItem_.index.id;
    private static final int __ID_state = ChargeTypeItem_.state.id;
    private static final int __ID_title = ChargeTypeItem_.title.id;
    private static final int __ID_type = ChargeTypeItem_.type.id;
    private static final int __ID_uuid = ChargeTypeItem_.uuid.id;
    private static final int __ID_isDelete = ChargeTypeItem_.isDelete.id;
    private static final int __ID_updateDate = ChargeTypeItem_.updateDate.id;

    public ChargeTypeItemCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ChargeTypeItem_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ChargeTypeItem entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(ChargeTypeItem entity) {
        String stringImageName = entity.getImageName();
        // A null string turns its property ID into 0, so the store leaves that property without a
        // value.
        int __id2 = stringImageName != null ? __ID_imageName : 0;
        String stringTitle = entity.getTitle();
        int __id5 = stringTitle != null ? __ID_title : 0;
        String stringUuid = entity.getUuid();
        int __id7 = stringUuid != null ? __ID_uuid : 0;

        boolean valueIsDelete = entity.isDelete();

        // Flag 3 is first and complete together, so the entity's ID is used as the key right away.
        // index and state fill long slots after updateDate, type and isDelete (1 or 0) fill int
        // slots, and the float and double pairs stay empty.
        long id = collect313311(
                cursor, entity.getId(), 3,
                __id2, stringImageName,
                __id5, stringTitle,
                __id7, stringUuid,
                0, null,
                __ID_updateDate, entity.getUpdateDate(),
                __ID_index, entity.getIndex(),
                __ID_state, entity.getState(),
                __ID_type, entity.getType(),
                __ID_isDelete, valueIsDelete ? 1 : 0,
                0, 0,
                0, 0, 0, 0);
        // Keeps the entity in step with the store, so the next put updates the same object.
        entity.setId(id);

        return id;
    }
}
