package com.kika.kikaguide.moduleBussiness.theme.model;

import java.util.List;

/**
 * A page of web API themes.
 */
public class ThemeList {
    public List<Theme> themeList;
}
