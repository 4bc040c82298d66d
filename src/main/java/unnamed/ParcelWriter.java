/*
 * Each write pairs a begin step, which writes an id or the marker and then a zero length
 * placeholder and returns the position after it, with finishLength, which goes back and fills in
 * the bytes written since. A caller must close every begun object with finishObjectHeader and that
 * same position, after all its fields. readObjectHeader and readEnd turn the stored lengths back
 * into end positions. Typed arrays and lists add a count and a length for each element. The intent
 * helpers rebuild a parcelable from a marshalled byte array.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes and reads the field-tagged parcel layout the app's parcelables use. An object is a
 * header (a marker and its byte length) followed by fields; each field is its id, its byte length
 * and its value. A null value is left out, so the reader keeps its default. Lengths let a reader
 * skip ids it does not know.
 */
public final class ParcelWriter {
    /**
     * Every object starts with this marker, and readObjectHeader rejects any other value.
     */
    private static final int OBJECT_HEADER = 0x4f45;

    private ParcelWriter() {
    }

    public static <T> ArrayList<T> newArrayList() {
        return new ArrayList<>();
    }

    /** Starts an object; the returned position goes to {@link #finishObjectHeader}. */
    public static int beginObjectHeader(Parcel out) {
        out.writeInt(OBJECT_HEADER);
        return beginLength(out);
    }

    public static void finishObjectHeader(Parcel out, int position) {
        finishLength(out, position);
    }

    public static int beginHeader(Parcel out) {
        return beginObjectHeader(out);
    }

    public static void endHeader(Parcel out, int position) {
        finishObjectHeader(out, position);
    }

    /**
     * The zero reserves four bytes. The returned position lies just after them, which lets
     * finishLength find the slot at position - 4.
     */
    private static int beginLength(Parcel out) {
        out.writeInt(0);
        return out.dataPosition();
    }

    private static void finishLength(Parcel out, int position) {
        // For example, a field begun at 8 puts its id at 8 and the placeholder at 12 and returns
        // 16. After an int value the end is 20, so 4 is written at 12 and the position is restored
        // to 20.
        int end = out.dataPosition();
        out.setDataPosition(position - 4);
        out.writeInt(end - position);
        out.setDataPosition(end);
    }

    private static int beginField(Parcel out, int id) {
        out.writeInt(id);
        return beginLength(out);
    }

    /**
     * Fixed-size values are always written, even when zero, unlike the reference types below,
     * which are left out when null.
     */
    public static void writeInt(Parcel out, int id, int value) {
        int position = beginField(out, id);
        out.writeInt(value);
        finishLength(out, position);
    }

    public static void writeBoolean(Parcel out, int id, boolean value) {
        // Stored as an int field holding 1 or 0.
        writeInt(out, id, value ? 1 : 0);
    }

    public static void writeLong(Parcel out, int id, long value) {
        int position = beginField(out, id);
        out.writeLong(value);
        finishLength(out, position);
    }

    public static void writeDouble(Parcel out, int id, double value) {
        int position = beginField(out, id);
        out.writeDouble(value);
        finishLength(out, position);
    }

    public static void writeString(Parcel out, int id, String value) {
        if (value != null) {
            int position = beginField(out, id);
            out.writeString(value);
            finishLength(out, position);
        }
    }

    public static void writeByteArray(Parcel out, int id, byte[] value) {
        if (value != null) {
            int position = beginField(out, id);
            out.writeByteArray(value);
            finishLength(out, position);
        }
    }

    public static void writeBundle(Parcel out, int id, Bundle value) {
        if (value != null) {
            int position = beginField(out, id);
            out.writeBundle(value);
            finishLength(out, position);
        }
    }

    public static void writeStringArray(Parcel out, int id, String[] value) {
        if (value != null) {
            int position = beginField(out, id);
            out.writeStringArray(value);
            finishLength(out, position);
        }
    }

    public static void writeStringList(Parcel out, int id, List<String> value) {
        if (value != null) {
            int position = beginField(out, id);
            out.writeStringList(value);
            finishLength(out, position);
        }
    }

    /** Writes a list whose elements name their own classes, as Parcel.writeList does. */
    public static void writeList(Parcel out, int id, List value) {
        if (value != null) {
            int position = beginField(out, id);
            out.writeList(value);
            finishLength(out, position);
        }
    }

    public static void writeParcelable(Parcel out, int id, Parcelable value, int flags) {
        if (value != null) {
            int position = beginField(out, id);
            // The nested object writes its own header inside this field, so its bytes are counted
            // both by its header length and by the field length.
            value.writeToParcel(out, flags);
            finishLength(out, position);
        }
    }

    /** Writes elements of one type, each behind its length; a null element is length -1. */
    public static <T extends Parcelable> void writeParcelableArray(Parcel out, int id, T[] value, int flags) {
        if (value != null) {
            int position = beginField(out, id);
            // The count comes first so createTypedArray can size the array before it reads any
            // element.
            out.writeInt(value.length);
            for (T element : value) {
                writeElement(out, element, flags);
            }
            finishLength(out, position);
        }
    }

    public static <T extends Parcelable> void writeTypedList(Parcel out, int id, List<T> value) {
        if (value != null) {
            int position = beginField(out, id);
            out.writeInt(value.size());
            for (T element : value) {
                writeElement(out, element, 0);
            }
            finishLength(out, position);
        }
    }

    private static void writeElement(Parcel out, Parcelable element, int flags) {
        if (element == null) {
            // -1 marks a null element; readElement returns null for any negative length.
            out.writeInt(-1);
        } else {
            // Each element gets its own length so the reader can jump past it, whatever the
            // creator consumes.
            int position = beginLength(out);
            element.writeToParcel(out, flags);
            finishLength(out, position);
        }
    }

    /** Reads an object header; returns the position where the object ends. */
    static int readObjectHeader(Parcel in) {
        int marker = in.readInt();
        // A wrong marker means the parcel is not at the start of an object; the message shows the
        // value found, in hex.
        if (marker != OBJECT_HEADER) {
            throw new IllegalArgumentException("Not an object header: " + Integer.toHexString(marker));
        }
        return readEnd(in);
    }

    /** Reads a field's length after its id; returns the position where the field ends. */
    static int readEnd(Parcel in) {
        int length = in.readInt();
        // The length counts from the position after the length itself, the same base finishLength
        // used when writing it.
        return in.dataPosition() + length;
    }

    static <T> T[] createTypedArray(Parcel in, Parcelable.Creator<T> creator) {
        // The count read first sets the array length, and each slot is then filled in order, null
        // where the element length was negative.
        T[] array = creator.newArray(in.readInt());
        for (int i = 0; i < array.length; i++) {
            array[i] = readElement(in, creator);
        }
        return array;
    }

    static <T> ArrayList<T> createTypedList(Parcel in, Parcelable.Creator<T> creator) {
        int size = in.readInt();
        ArrayList<T> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            list.add(readElement(in, creator));
        }
        return list;
    }

    private static <T> T readElement(Parcel in, Parcelable.Creator<T> creator) {
        int length = in.readInt();
        if (length < 0) {
            return null;
        }
        int end = in.dataPosition() + length;
        T element = creator.createFromParcel(in);
        // Moves to the end given by the element's length, so the next element is read from its own
        // start even if the creator read less.
        in.setDataPosition(end);
        return element;
    }

    /** Reads a parcelable that was marshalled into a byte array extra; null if there is none. */
    public static <T> T deserializeFromIntentExtra(Intent intent, String name, Parcelable.Creator<T> creator) {
        byte[] bytes = intent.getByteArrayExtra(name);
        if (bytes == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            // unmarshall leaves the position at the end of the copied bytes, so it is reset to 0
            // before the creator reads.
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            // Recycled in finally, so the pooled parcel is returned even when the creator throws.
            parcel.recycle();
        }
    }

    public static <T> T readFromIntent(Intent intent, String name, Parcelable.Creator<T> creator) {
        return deserializeFromIntentExtra(intent, name, creator);
    }
}
