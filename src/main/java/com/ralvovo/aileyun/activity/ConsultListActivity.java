package com.ralvovo.aileyun.activity;

/**
 * The older "my consultations" list. Only its asker's avatar is in the first commit: the list's
 * adapter (ConsultQuickAdapter) shows it beside each question; the screen itself is not.
 */
public class ConsultListActivity {

    /** The asker's avatar URL; until one is set, the adapter shows its error image. */
    public static String headImg;
}
