/*
 * Holds a text with a suffix, a count and a min/max count pair. The getters turn a null text or
 * suffix into an empty string, so getFullText never contains "null". update and assign rewrite
 * text, suffix and count in place and return the same instance for chaining, while min and max
 * keep their constructor values.
 */
package com.ralvovo.ileyunlibrary.model;

public class TextEntry {
    private String suffix;
    private String text;
    private int maxCount;
    private int minCount;
    private int count;

    /**
     * Defaults minCount to 3 and maxCount to 5.
     */
    public TextEntry(String suffix,String text, int count){
        this(suffix,text, count,3,5);
    }

    public TextEntry(String suffix,String text, int count, int minCount, int maxCount) {
        this.suffix = suffix;
        this.text = text;
        this.count = count;
        this.minCount = minCount;
        this.maxCount = maxCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getMinCount() {
        return minCount;
    }

    public String getText() {
        return text == null ? "" : text;
    }

    public int getCount() {
        return count;
    }

    /**
     * With text "12" and a null suffix this yields "12".
     */
    public String getFullText() {
        return getText() + getSuffix();
    }

    public String getSuffix() {
        return suffix == null ? "" : suffix;
    }

    /**
     * Reuses the current suffix field as it stands, possibly null, and replaces only text and
     * count.
     */
    public final TextEntry update(String text, int count) {
        return assign(suffix, text, count);
    }

    public final TextEntry assign(String suffix, String text, int count) {
        this.suffix = suffix;
        this.text = text;
        this.count = count;
        return this;
    }

}
