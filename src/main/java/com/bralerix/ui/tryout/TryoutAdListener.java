package com.bralerix.ui.tryout;

import listener.NativeAdListener;

/**
 * The try-out page's listener on its native placement; the page only needs to detach it.
 */
public final class TryoutAdListener extends NativeAdListener {
}
