/*
 * Static metadata that ObjectBox uses to store and query the ProvinceBean entity: its names,
 * entity id, the three Property descriptors, the cursor factory and an id getter. The EntityInfo
 * methods return these static values. One shared instance is passed to MyObjectBox.builder and to
 * the cursor.
 */
package com.ralvovo.ileyunlibrary.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ProvinceBean". Can be used for QueryBuilder and for referencing DB names.
 * Also contains all available meta data to interact with BoxStore and Box in a generic way.
*/
public final class ProvinceBean_ implements EntityInfo<ProvinceBean> {

    public static final Class<ProvinceBean> __ENTITY_CLASS = ProvinceBean.class;

    public static final String __DB_NAME = "ProvinceBean";

    public static final String __ENTITY_NAME = "ProvinceBean";

    public static final int __ENTITY_ID = 1;

    public static final CursorFactory<ProvinceBean> __CURSOR_FACTORY = new ProvinceBeanCursor.Factory();

    @Internal
    final static ProvinceBeanIdGetter __ID_GETTER = new ProvinceBeanIdGetter();

    /**
     * Must stay declared before the Property fields, because static fields initialise in order and
     * each Property takes this instance; if it were moved below them, they would receive null.
     */
    public final static ProvinceBean_ __INSTANCE = new ProvinceBean_();

    /**
     * The second and third arguments are the position in __ALL_PROPERTIES and the model property
     * id, which must match MyObjectBox; the true flag marks this as the id property.
     */
    public final static Property<ProvinceBean> id = new Property<ProvinceBean>(__INSTANCE, 0, 1, Long.class, "id", true, "id");
    public final static Property<ProvinceBean> name = new Property<ProvinceBean>(__INSTANCE, 1, 2, String.class, "name");
    public final static Property<ProvinceBean> isSelected = new Property<ProvinceBean>(__INSTANCE, 2, 3, boolean.class, "isSelected");

    /**
     * The order follows each property's position argument, 0 to 2.
     */
    @SuppressWarnings("unchecked")
    public final static Property<ProvinceBean>[] __ALL_PROPERTIES = new Property[]{
            id,
            name,
            isSelected
    };

    public final static Property<ProvinceBean> __ID_PROPERTY = id;

    @Override
    public Property<ProvinceBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ProvinceBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<ProvinceBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<ProvinceBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<ProvinceBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Internal
    static final class ProvinceBeanIdGetter implements IdGetter<ProvinceBean> {
        @Override
        public long getId(ProvinceBean object) {
            // A null id is reported as 0, the same value put passes for a new object.
            Long id = object.id;
            return id != null ? id : 0;
        }
    }

}
