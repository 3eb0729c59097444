package com.ralvovo.ileyunlibrary.bean.old;

import java.io.Serializable;

/**
 * Banners of the old home list. The current screens do not read its content.
 */
public class BannerDao implements Serializable {
}
