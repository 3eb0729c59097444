package com.ralvovo.aileyun.bean;

/**
 * A row of ReservationQueueActivity's queue list. Its callers only keep whether it is picked.
 */
public class ReservationOrderBean {

    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
