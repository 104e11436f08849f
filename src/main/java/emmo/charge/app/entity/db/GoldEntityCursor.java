/*
 * Writes GoldEntity objects into the ObjectBox store. put sends the values in three chained native
 * calls. The first opens the object with four strings. The second adds the dates, the delete flag
 * and weight. The third carries only price in that same final slot and closes the object. The
 * store's returned ID is then written back onto the entity.
 */
package emmo.charge.app.entity.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "GoldEntity".
 */
public final class GoldEntityCursor extends Cursor<GoldEntity> {
    static final class Factory implements CursorFactory<GoldEntity> {
        @Override
        public Cursor<GoldEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new GoldEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * Taken from GoldEntity_, which must be initialized before this cursor is used.
     */
    private static final GoldEntity_.GoldEntityIdGetter ID_GETTER = GoldEntity_.__ID_GETTER;


    /**
     * Cached model property IDs; passing 0 instead tells the store to skip that slot.
     */
    private static final int __ID_uuid = GoldEntity_.uuid.id;
    private static final int __ID_weight = GoldEntity_.weight.id;
    private static final int __ID_price = GoldEntity_.price.id;
    private static final int __ID_channel = GoldEntity_.channel.id;
    private static final int __ID_createDate = GoldEntity_.createDate.id;
    private static final int __ID_updateDate = GoldEntity_.updateDate.id;
    private static final int __ID_buyDate = GoldEntity_.buyDate.id;
    private static final int __ID_icon = GoldEntity_.icon.id;
    private static final int __ID_remark = GoldEntity_.remark.id;
    private static final int __ID_isDelete = GoldEntity_.isDelete.id;

    public GoldEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, GoldEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(GoldEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(GoldEntity entity) {
        String stringUuid = entity.getUuid();
        // A null string maps to property ID 0, so it is skipped and reads back as null.
        int __id2 = stringUuid != null ? __ID_uuid : 0;
        String stringChannel = entity.getChannel();
        int __id5 = stringChannel != null ? __ID_channel : 0;
        String stringIcon = entity.getIcon();
        int __id9 = stringIcon != null ? __ID_icon : 0;
        String stringRemark = entity.getRemark();
        int __id10 = stringRemark != null ? __ID_remark : 0;

        // Flag 1 starts a new object; the key 0 is ignored until the completing call.
        collect400000(
                cursor, 0, 1,
                __id2, stringUuid,
                __id5, stringChannel,
                __id9, stringIcon,
                __id10, stringRemark);


        // Flag 0 marks a middle part of the same object. The three long slots take the dates,
        // isDelete goes as 1 or 0 in the first int slot, and the final pair carries weight.
        collect313311(
                cursor, 0, 0,
                0, null,
                0, null,
                0, null,
                0, null,
                __ID_createDate, entity.getCreateDate(),
                __ID_updateDate, entity.getUpdateDate(),
                __ID_buyDate, entity.getBuyDate(),
                __ID_isDelete, entity.isDelete() ? 1 : 0,
                0, 0,
                0, 0,
                0, 0,
                __ID_weight, entity.getWeight());


        // The final pair of this call is the same slot weight just used, so price needs its own
        // call. Flag 2 completes the object under the entity's ID, where 0 means new, and returns
        // the stored ID.
        long id = collect313311(
                cursor, entity.getId(), 2,
                0, null,
                0, null,
                0, null,
                0, null,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                __ID_price, entity.getPrice());
        // Written back so a later put of this object updates it instead of inserting another.
        entity.setId(id);

        return id;
    }
}
