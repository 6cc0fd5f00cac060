package com.bralerix.zallerio.model;

import java.util.List;

/**
 * The web API's page of fonts.
 */
public class ZalleRioEntity {
    public List<ZalleRioResouce> list;

    public List<ZalleRioResouce> getList() {
        return list;
    }
}
