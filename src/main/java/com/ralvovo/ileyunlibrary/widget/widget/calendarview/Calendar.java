package com.ralvovo.ileyunlibrary.widget.widget.calendarview;

import java.util.List;

/**
 * One day of the calendar: its date, the marks (schemes) set on it and where it sits in the month
 * on screen. toString() prints yyyyMMdd, the key of the scheme map given to CalendarView.
 */
public class Calendar {
    private int year;
    /**
     * 1 to 12.
     */
    private int month;
    private int day;
    private boolean currentMonth;
    private boolean currentDay;
    private List<Scheme> schemes;
    private int schemeColor;
    private Long cycleId;
    private int type;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /**
     * Whether the day belongs to the month the grid shows (the grid also holds the days of the
     * neighbouring months that fill its first and last week).
     */
    public boolean isCurrentMonth() {
        return currentMonth;
    }

    void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

    /**
     * Whether the day is today.
     */
    public boolean isCurrentDay() {
        return currentDay;
    }

    void setCurrentDay(boolean currentDay) {
        this.currentDay = currentDay;
    }

    public List<Scheme> getSchemes() {
        return schemes;
    }

    public void setSchemes(List<Scheme> schemes) {
        this.schemes = schemes;
    }

    public boolean hasScheme() {
        return schemes != null && schemes.size() != 0;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public void setCycleId(Long cycleId) {
        this.cycleId = cycleId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The day at the current time of day, in milliseconds.
     */
    public long getTimeInMillis() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.set(java.util.Calendar.YEAR, year);
        calendar.set(java.util.Calendar.MONTH, month - 1);
        calendar.set(java.util.Calendar.DAY_OF_MONTH, day);
        return calendar.getTimeInMillis();
    }

    /**
     * yyyyMMdd with month and day zero-padded, e.g. 20240307; an unset day prints "00000".
     */
    @Override
    public String toString() {
        return year + "" + (month < 10 ? "0" + month : month) + "" + (day < 10 ? "0" + day : day);
    }

    /**
     * One mark on a day: its type, whether it starts or ends a period, and its colour.
     */
    public static class Scheme {
        private Integer type;
        private Integer startOrEnd;
        private int shcemeColor;

        public Integer getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public Integer getStartOrEnd() {
            return startOrEnd;
        }

        public void setStartOrEnd(int startOrEnd) {
            this.startOrEnd = startOrEnd;
        }

        public int getShcemeColor() {
            return shcemeColor;
        }
    }
}
