// Stand-in for EasyPhotos' Photo (JitPack only): one picked file.
package com.huantansheng.easyphotos.models.album.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries only path and type, while the real Photo also has uri, name, size, width and height.
 */
public class Photo implements Parcelable {
    public String path;
    /** Mime type, e.g. image/jpeg. */
    public String type;

    public Photo(String path, String type) {
        this.path = path;
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(type);
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel source) {
            return new Photo(source.readString(), source.readString());
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
}
