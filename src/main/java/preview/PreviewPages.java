package preview;

/**
 * The preview pager repeats WhatsApp, Telegram and general previews, in that order.
 */
public final class PreviewPages {
    public static boolean isWhatsApp(int position) {
        return position % 3 == 0;
    }

    public static boolean isTelegram(int position) {
        return position % 3 == 1;
    }
}
