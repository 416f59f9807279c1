/*
 * Parcelable bundle of display options for an ad request: size in dp, timeout, skippability,
 * translucency, click state, orientation and entry animation. The Parcel constructor and
 * writeToParcel must handle the fields in the same order, because the parcel carries no field
 * names.
 */
package ads.core;

import android.os.Parcel;
import android.os.Parcelable;

public class AdRequestData implements Parcelable {
    public int timeoutSeconds;
    public boolean clicked;
    public boolean translucent;
    public int heightDp;
    public static final Creator<AdRequestData> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new AdRequestData(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return new AdRequestData[i];
        }
    };
    public boolean skippable;
    public AdOrientation orientation;
    public int widthDp;

    public AdAnimation animation = AdAnimation.NONE;

    private AdRequestData(Parcel parcel) {
        this.widthDp = parcel.readInt();
        this.skippable = parcel.readByte() != 0;
        AdAnimation parsedMode = null;
        String modeName = parcel.readString();
        // An absent or unrecognised animation name leaves the field null rather than at the NONE
        // default. valueOf throws IllegalArgumentException for unknown names, and that exception
        // is swallowed here.
        if (modeName != null) {
            try {
                parsedMode = AdAnimation.valueOf(modeName);
            } catch (Exception ignored) {
            }
        }
        this.animation = parsedMode;
        this.timeoutSeconds = parcel.readInt();
        this.heightDp = parcel.readInt();
        this.translucent = parcel.readByte() != 0;
        this.clicked = parcel.readByte() != 0;
        // Orientation is parsed from its serialized string, which is the last value written by
        // writeToParcel.
        this.orientation = AdOrientation.parse(parcel.readString());
    }

    public AdRequestData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isTranslucent() {
        return this.translucent;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order is width, skippable, animation, timeout, height, translucent, clicked,
        // orientation. Booleans travel as one byte each, 1 for true and 0 for false.
        parcel.writeInt(this.widthDp);
        parcel.writeByte((byte) (this.skippable ? 1 : 0));
        parcel.writeString(AdAnimation.serialize(this.animation));
        parcel.writeInt(this.timeoutSeconds);
        parcel.writeInt(this.heightDp);
        parcel.writeByte((byte) (this.translucent ? 1 : 0));
        parcel.writeByte((byte) (this.clicked ? 1 : 0));
        parcel.writeString(AdOrientation.serialize(this.orientation));
    }
}
