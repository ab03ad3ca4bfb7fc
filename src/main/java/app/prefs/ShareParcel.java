/*
 * Parcelable record of a topic, user id, platform, a long time and two ints, count and type.
 * writeToParcel and CREATOR.readFrom must keep the same field order, because a Parcel stores
 * values by position rather than by name.
 */
package app.prefs;

import android.os.Parcelable;

public class ShareParcel implements android.os.Parcelable {
    private String topic;
    private String userId;
    private String platform;
    private long time;
    private int count;
    private int type;

    /**
     * Copies every field from other. The strings are shared rather than duplicated, as String is
     * immutable.
     */
    public void copyFrom(ShareParcel other) {
        this.topic = other.topic;
        this.userId = other.userId;
        this.platform = other.platform;
        this.time = other.time;
        this.count = other.count;
        this.type = other.type;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Android calls createFromParcel with data written by writeToParcel, and calls newArray when
     * it needs a typed array.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public ShareParcel[] newArray(int size) {
            return newArrayOf(size);
        }

        public ShareParcel[] newArrayOf(int size) {
            return new ShareParcel[size];
        }

        @Override
        public ShareParcel createFromParcel(android.os.Parcel source) {
            return readFrom(source);
        }

        public ShareParcel readFrom(android.os.Parcel source) {
            ShareParcel p = new ShareParcel();
            // Reads three strings, a long and then two ints, matching the write order. readString
            // gives null back wherever null was written.
            p.topic = source.readString();
            p.userId = source.readString();
            p.platform = source.readString();
            p.time = source.readLong();
            p.count = source.readInt();
            p.type = source.readInt();
            return p;
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Any change to this order must be mirrored in readFrom, or each field will read another
        // field's bytes.
        dest.writeString(topic);
        dest.writeString(userId);
        dest.writeString(platform);
        dest.writeLong(time);
        dest.writeInt(count);
        dest.writeInt(type);
    }
}
