package com.ralvovo.ileyunlibrary.bean.old;

import java.io.Serializable;

/**
 * Functions of the old home list. The current screens do not read its content.
 */
public class FunctionListDao implements Serializable {
}
