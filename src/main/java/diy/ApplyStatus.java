package diy;

/**
 * The DIY save page's state: the theme is locked until a rewarded ad is watched, then it can be applied.
 */
public enum ApplyStatus {
    PURCHASE,
    APPLY
}
