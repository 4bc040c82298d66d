/*
 * Turns a parcelled object back into one of five types, chosen by the kind given at construction.
 * createFromParcel walks the object's fields into shared locals, keying each field on kind times
 * 100 plus its id so that one switch serves every kind. It then builds the type of that kind from
 * the locals; fields a kind never writes keep their defaults. Any kind other than 12 to 15 yields
 * a SignInResponse, and newArray follows the same choice.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** Reads parcelables back; kind picks the type, the field ids match their writers. */
public final class ObjectCreator implements Parcelable.Creator {
    private final int kind;

    public ObjectCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        // end is where the object stops; the loop reads fields until it reaches it.
        int end = ParcelWriter.readObjectHeader(in);
        String text = null;
        String secondText = null;
        FlagValue value = null;
        List<FlagOverride> overrides = null;
        Intent data = null;
        int first = 0;
        int second = 0;
        boolean enabled = false;
        while (in.dataPosition() < end) {
            int id = in.readInt();
            int fieldEnd = ParcelWriter.readEnd(in);
            // Each case is a kind times 100 plus one of its field ids.
            switch (kind * 100 + id) {
                // Kind 14 reading field 2 keys on 1402 and fills second; the same field under kind
                // 12 keys on 1202 and fills text.
                case 1202:
                case 1502:
                    text = in.readString();
                    break;
                case 1203:
                    secondText = in.readString();
                    break;
                case 1204:
                    // Nested parcelables are read in place; the setDataPosition after the switch
                    // then moves to the field's end.
                    value = FlagValue.CREATOR.createFromParcel(in);
                    break;
                case 1205:
                    // Booleans travel as ints, and any nonzero value is true.
                    enabled = in.readInt() != 0;
                    break;
                case 1302:
                    overrides = ParcelWriter.createTypedList(in, FlagOverride.CREATOR);
                    break;
                case 1401:
                case 1601:
                    first = in.readInt();
                    break;
                case 1402:
                case 1602:
                    second = in.readInt();
                    break;
                case 1603:
                    data = Intent.CREATOR.createFromParcel(in);
                    break;
                default:
                    break;
            }
            // Skips to the field's end whether or not a case read it, so unknown ids are passed
            // over.
            in.setDataPosition(fieldEnd);
        }
        in.setDataPosition(end);
        switch (kind) {
            case 12:
                return new FlagOverride(text, secondText, value, enabled);
            case 13:
                return new FlagOverrides(overrides);
            case 14:
                return new GenericDimension(first, second);
            case 15:
                return new PseudonymousIdToken(text);
            default:
                return new SignInResponse(first, second, data);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 12:
                return new FlagOverride[size];
            case 13:
                return new FlagOverrides[size];
            case 14:
                return new GenericDimension[size];
            case 15:
                return new PseudonymousIdToken[size];
            default:
                return new SignInResponse[size];
        }
    }
}
