/*
 * Describes the ObjectBox database model in code. getModel records the last entity, index and
 * relation ids, adds the single ProvinceBean entity with its three properties, and serialises the
 * result to bytes. builder hands those bytes to a BoxStoreBuilder and registers ProvinceBean_. The
 * entity id 1 and property ids 1 to 3 used here must match those in ProvinceBean_.
 */
package com.ralvovo.ileyunlibrary.bean;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {

  private static void buildEntityProvinceBean(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ProvinceBean");
    entityBuilder.id(1, 4736030050605048087L).lastPropertyId(3, 1890722129387204248L);
    entityBuilder.flags(1);
    entityBuilder.property("id", 6).id(1, 1706918544060746853L).flags(3);
    entityBuilder.property("name", 9).id(2, 2502929428702433538L);
    entityBuilder.property("isSelected", 1).id(3, 1890722129387204248L).flags(4);
    entityBuilder.entityDone();
  }

  public static BoxStoreBuilder builder() {
    BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
    builder.entity(ProvinceBean_.__INSTANCE);
    return builder;
  }

  private static byte[] getModel() {
    ModelBuilder modelBuilder = new ModelBuilder();
    modelBuilder.lastEntityId(1, 4736030050605048087L);
    modelBuilder.lastIndexId(0, 0L);
    modelBuilder.lastRelationId(0, 0L);
    buildEntityProvinceBean(modelBuilder);
    return modelBuilder.build();
  }
}
