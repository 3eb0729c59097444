package com.ralvovo.ileyunlibrary.bean;

import io.objectbox.g_2;
import io.objectbox.k;

/**
 * Builds the store model for ProvinceBean. Its entity and property ids must stay in step with
 * ProvinceBean_ and ProvinceBeanCursor.
 */
public class MyObjectBox {

  private static void buildEntityProvinceBean(k modelBuilder) {
    k.a_2 entityBuilder = modelBuilder.c("ProvinceBean");
    entityBuilder.e(1, 4736030050605048087L).f(3, 1890722129387204248L);
    entityBuilder.d(1);
    entityBuilder.g("id", 6).d(1, 1706918544060746853L).c(3);
    entityBuilder.g("name", 9).d(2, 2502929428702433538L);
    entityBuilder.g("isSelected", 1).d(3, 1890722129387204248L).c(4);
    entityBuilder.c();
  }

  /**
   * Registers ProvinceBean_ so the store can map ProvinceBean objects.
   */
  public static g_2 builder() {
    g_2 builder = new g_2(getModel());
    builder.n(ProvinceBean_.__INSTANCE);
    return builder;
  }

  private static byte[] getModel() {
    k modelBuilder = new k();
    modelBuilder.d(1, 4736030050605048087L);
    modelBuilder.e(0, 0L);
    modelBuilder.f(0, 0L);
    buildEntityProvinceBean(modelBuilder);
    return modelBuilder.a();
  }
}
