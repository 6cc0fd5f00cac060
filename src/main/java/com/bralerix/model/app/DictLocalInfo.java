package com.bralerix.model.app;

/**
 * A dictionary the keyboard can use: its file name, locale, engine and dictionary types, and the
 * size of a whole file.
 */
public class DictLocalInfo {
    public String name;
    public String usingLocale;
    public int engineType;
    public int dictType;
    public long size;
}
