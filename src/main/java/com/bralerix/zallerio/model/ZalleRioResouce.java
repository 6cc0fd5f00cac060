package com.bralerix.zallerio.model;

/**
 * A cool font: its name and the preview text written in it.
 */
public class ZalleRioResouce {
    public String mName;
    public String mPreview;
}
