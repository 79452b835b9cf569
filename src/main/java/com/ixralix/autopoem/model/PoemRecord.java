/*
 * Holds one poem-history entry: its direction, its text and its creation time, with the time also
 * kept as a formatted string. The two-argument constructor stamps the current time. The empty
 * constructor leaves every field null until the setters fill them.
 */
package com.ixralix.autopoem.model;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PoemRecord {
    private Direction type;
    private String text;
    private Date date;
    private String formattedTime;

    public PoemRecord() {

    }

    public PoemRecord(Direction type, String text) {
        this.type = type;
        this.text = text;
        setDate(new Date());
    }

    public String getFormattedTime() {
        return formattedTime;
    }

    public void setType(Direction type) {
        this.type = type;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * formattedTime is recomputed on every call, so it always matches date. For example, a date in
     * the afternoon gives a string like "2000-01-01 13:05:09" in 24-hour form.
     */
    public void setDate(Date date) {
        this.date = date;
        this.formattedTime = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss").format(date);
    }

    public Direction getType() {
        return type;
    }

    public String getText() {
        return text;
    }
}
