/*
 * A Serializable holder of one theme's name, package name, key, preview images and download URL,
 * all kept as strings.
 */
package com.kika.kikaguide.moduleBussiness.theme.model;

import java.io.Serializable;

/**
 * A theme of the web API.
 */
public class Theme implements Serializable {
    public String name;
    public String pkg_name;
    public String key;
    public String preview;
    public String previewCompress;
    public String download_url;
}
