/*
 * Writes ProvinceBean objects to the ObjectBox store. put reads the id, name and selection flag
 * and passes them to one native collect call, which returns the id the object is stored under.
 * Factory lets ProvinceBean_ create this cursor for a transaction.
 */
package com.ralvovo.ileyunlibrary.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity "ProvinceBean"; writes the entity's properties to the native store.
*/
public final class ProvinceBeanCursor extends Cursor<ProvinceBean> {
    private final static ProvinceBean_.ProvinceBeanIdGetter ID_GETTER = ProvinceBean_.__ID_GETTER;

    private static final int __ID_name = ProvinceBean_.name.id;
    private static final int __ID_isSelected = ProvinceBean_.isSelected.id;

    public ProvinceBeanCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
        super(tx, cursorHandle, ProvinceBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ProvinceBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(ProvinceBean entity) {
        String name = entity.getName();
        // A property id of 0 tells the collect call to skip that slot, so a null name is not
        // written.
        int __id1 = name != null ? __ID_name : 0;

        Long id = entity.id;
        // A null id is passed as 0 so the store assigns a new one; isSelected is sent as 1 or 0.
        long __assignedId = collect313311(cursor, id != null ? id : 0, 3, __id1, name,
                0, null, 0, null, 0, null, __ID_isSelected, entity.isSelected() ? 1L : 0L,
                0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);
        // Writing the assigned id back lets a later put of the same object reuse that id.
        entity.id = __assignedId;
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<ProvinceBean> {
        @Override
        public Cursor<ProvinceBean> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ProvinceBeanCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
