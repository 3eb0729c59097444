package com.ralvovo.ileyunlibrary.bean.old;

import java.io.Serializable;

/**
 * Knowledge entries of the old home list. The current screens do not read its content.
 */
public class KnowledgeDao implements Serializable {
}
