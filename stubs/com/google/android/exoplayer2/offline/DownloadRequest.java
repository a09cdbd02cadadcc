// Small replacement for ExoPlayer's DownloadRequest (not served): what to download, as a Parcelable.
package com.google.android.exoplayer2.offline;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only id, uri and mime type are kept and parcelled in this stub; ExoPlayer's request also carries
 * stream keys, key set id, cache key and data.
 */
public class DownloadRequest implements Parcelable {
    public final String id;
    public final Uri uri;
    public final String mimeType;

    DownloadRequest(String id, Uri uri, String mimeType) {
        this.id = id;
        this.uri = uri;
        this.mimeType = mimeType;
    }

    public static class Builder {
        private final String id;
        private final Uri uri;
        private String mimeType;

        public Builder(String id, Uri uri) {
            this.id = id;
            this.uri = uri;
        }

        public Builder setMimeType(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        public DownloadRequest build() {
            return new DownloadRequest(id, uri, mimeType);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeParcelable(uri, flags);
        dest.writeString(mimeType);
    }

    public static final Creator<DownloadRequest> CREATOR = new Creator<DownloadRequest>() {
        @Override
        public DownloadRequest createFromParcel(Parcel in) {
            return new DownloadRequest(in.readString(), in.<Uri>readParcelable(Uri.class.getClassLoader()), in.readString());
        }

        @Override
        public DownloadRequest[] newArray(int size) {
            return new DownloadRequest[size];
        }
    };
}
