/*
 * Holder for one local file offered in a picker: path, title and MIME type are stored as given,
 * and the checked flag is the tick state.
 */
package com.ralvovo.ileyunlibrary.bean.old;

import java.io.Serializable;

/**
 * A local media file offered for sending, and whether it is ticked.
 */
public class FileEntity implements Serializable {

    private String path;
    private String title;
    /**
     * Kept as given; nothing here derives it from the path or checks it.
     */
    private String mimeType;
    private boolean checked;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Changes only the flag in this object; nothing here reads or touches the file at path.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
