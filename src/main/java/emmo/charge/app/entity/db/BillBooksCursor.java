/*
 * Writes BillBooks objects through ObjectBox: the Factory opens this cursor on a native handle,
 * getId reads the id via the getter in BillBooks_, and put spreads the fields over two collect
 * calls, then stores the returned id on the object.
 */
package emmo.charge.app.entity.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for query use.
 */
public final class BillBooksCursor extends Cursor<BillBooks> {
    /**
     * Returned by BillBooks_.__CURSOR_FACTORY, so the store can open this cursor inside a
     * transaction.
     */
    static final class Factory implements CursorFactory<BillBooks> {
        @Override
        public Cursor<BillBooks> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BillBooksCursor(tx, cursor, boxStore);
        }
    }

    private static final BillBooks_.BillBooksIdGetter ID_GETTER = BillBooks_.__ID_GETTER;


    private static final int __ID_bgImageName = BillBooks_.bgImageName.id;
    private static final int __ID_colorString = BillBooks_.colorString.id;
    private static final int __ID_cover = BillBooks_.cover.id;
    private static final int __ID_isDelete = BillBooks_.isDelete.id;
    private static final int __ID_isOwn = BillBooks_.isOwn.id;
    private static final int __ID_name = BillBooks_.name.id;
    private static final int __ID_sortIndex = BillBooks_.sortIndex.id;
    private static final int __ID_updateDate = BillBooks_.updateDate.id;
    private static final int __ID_uuid = BillBooks_.uuid.id;

    @SuppressWarnings("unused")
    public BillBooksCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BillBooks_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(BillBooks entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an entity into the box.
     *
     * @return The ID of the entity.
     */
    @Override
    public long put(BillBooks entity) {
        String bgImageName = entity.getBgImageName();
        // A slot id of 0 makes the collect call skip that slot, so a null string is left
        // unwritten.
        int __id1 = bgImageName != null ? __ID_bgImageName : 0;
        String colorString = entity.getColorString();
        int __id2 = colorString != null ? __ID_colorString : 0;
        String cover = entity.getCover();
        int __id3 = cover != null ? __ID_cover : 0;
        String name = entity.getName();
        int __id4 = name != null ? __ID_name : 0;

        // Four strings fill all four string slots of this call, and PUT_FLAG_FIRST opens the put,
        // which a later call must complete.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, bgImageName, __id2, colorString, __id3, cover, __id4, name);

        String uuid = entity.getUuid();
        int __id5 = uuid != null ? __ID_uuid : 0;

        // This call carries the fifth string, uuid, plus updateDate, sortIndex and the two
        // booleans as 1 or 0; PUT_FLAG_COMPLETE with the object's id ends the put and returns the
        // stored id.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE, __id5, uuid, 0, null, 0, null, 0, null, __ID_updateDate, entity.getUpdateDate(), __ID_sortIndex, entity.getSortIndex(), __ID_isDelete, entity.isDelete() ? 1 : 0, __ID_isOwn, entity.isOwn() ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);
        return __assignedId;
    }

}
