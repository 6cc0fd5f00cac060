/*
 * Holds a wallpaper's image, thumbnail, author and lock flag. It travels between screens as a
 * Parcelable that writes four values and reads them back in the same order.
 */
package com.bralerix.data.model.wallpaper;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A wallpaper of the web API: its image, thumbnail, author and whether a rewarded ad unlocks it.
 */
public final class Wallpaper implements Parcelable {
    /**
     * Starts non-null so that createFromParcel can write imageUrl straight into it.
     */
    public Content content = new Content();
    public String thumbUrl;
    public Author author;
    public boolean locked;

    /** The full image. */
    public static final class Content {
        public String imageUrl = "";

        public String getImageUrl() {
            return imageUrl;
        }
    }

    public Content getContent() {
        return content;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public Author getAuthor() {
        return author;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is image URL, thumbnail, author name, lock flag, and createFromParcel must
        // read in exactly that order, or values land in the wrong fields.
        dest.writeString(content.imageUrl);
        dest.writeString(thumbUrl);
        // A missing author is written as a null name, which the reader turns back into no author.
        dest.writeString(author != null ? author.name : null);
        // The flag is written as an int, 1 for locked and 0 for not, and reading compares it with
        // 1.
        dest.writeInt(locked ? 1 : 0);
    }

    public static final Creator<Wallpaper> CREATOR = new Creator<Wallpaper>() {
        @Override
        public Wallpaper createFromParcel(Parcel in) {
            Wallpaper wallpaper = new Wallpaper();
            wallpaper.content.imageUrl = in.readString();
            wallpaper.thumbUrl = in.readString();
            String authorName = in.readString();
            if (authorName != null) {
                wallpaper.author = new Author();
                wallpaper.author.name = authorName;
            }
            wallpaper.locked = in.readInt() == 1;
            return wallpaper;
        }

        @Override
        public Wallpaper[] newArray(int size) {
            return new Wallpaper[size];
        }
    };
}
