/*
 * Rebuilds objects from an Android Parcel, choosing the target type by the int selector passed to
 * the constructor, so one class serves as the creator for about thirty types. In createFromParcel,
 * selectors 0 to 7 hand the parcel to a constructor of the target type. Selectors 8 to 27, and
 * every other value, decode a field-tagged record inline: read an object header that yields an end
 * position, loop over headers and bodies until that end, store each known id in a local and skip
 * the rest, then call ensureAtEnd and the constructor. newArray switches on the same selector to
 * allocate an array of the matching type, so the two switches must map each selector to the same
 * class. The selector is the only state, and neither method changes it.
 */
package androidx.activity.result;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.k1_2;
import androidx.recyclerview.widget.l1_2;
import androidx.recyclerview.widget.y_2;
import androidx.versionedparcelable.ParcelImpl;

import binders.BinderHolder;
import binders.BinderPairHolder;

import checks.Checks;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.internal.ads.as;

import entries.EntryState;

import intents.IntentInfo;

import java.util.ArrayList;

import labels.LabelPair;
import labels.NumberedLabel;

import options.DisplayOptions;

import parcels.ParcelReader;

import requests.ChainedInfo;
import requests.CodeMessageParcel;
import requests.CodeParcel;
import requests.FlagsParcel;
import requests.IntPairParcel;
import requests.NestedSpec;
import requests.RequestParcel;
import requests.ResultInfo;
import requests.StringPair;
import requests.TextParcel;
import requests.TimedEntry;
import requests.ValueParcel;

import states.SavedState;

import statuses.StatusInfo;

/**
 * Implements the raw Parcelable.Creator, so both methods return plain Object values and callers
 * cast to the type the selector picks. A selector that does not match the caller's cast fails only
 * at that cast, not here.
 */
public final class a_2 implements Parcelable.Creator {
    // Selects which parcelable type this creator builds.
    public final int a;

    /**
     * Any int is accepted. Only 0 through 27 have their own branches; every other value, including
     * negatives, falls to the default branch of both switches and produces GoogleSignInAccount
     * objects.
     */
    public a_2(int i) {
        this.a = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Each branch reads from the parcel's current data position onward. For selectors 8 and
        // up, the loop exits once the position reaches or passes the end from the object header,
        // and ensureAtEnd then receives that same end.
        switch (this.a) {
            // Selectors 0 to 7 pass the whole parcel to a constructor of the target type. The
            // field layout for those types is defined in their own code, and nothing in this class
            // reads their fields.
            case 0:
                return new b_2(parcel);
            case 1:
                return new k_2(parcel);
            case 2:
                return new SavedState(parcel);
            case 3:
                // Only this branch passes the parcel to Checks.checkNotNull, labelled inParcel,
                // before constructing. The other constructor branches hand the parcel straight
                // through.
                Checks.checkNotNull("inParcel", parcel);
                return new EntryState(parcel);
            case 4:
                return new y_2(parcel);
            case 5:
                return new k1_2(parcel);
            case 6:
                return new l1_2(parcel);
            case 7:
                return new ParcelImpl(parcel);
            case 8: {
                // Each field starts with a header whose low 16 bits are the field id; unknown ids are skipped.
                int end = ParcelReader.readObjectHeader(parcel);
                // The locals start at false and null, so an id missing from the parcel leaves that
                // default in the BinderHolder that is returned.
                boolean flag = false;
                IBinder binder = null;
                // The loop is driven by position, not by a field count. Each pass reads one int
                // header and hands it to exactly one reader or to skipField. A record with nothing
                // after its object header yields a holder made only of defaults.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting to char keeps the low 16 bits, the same as masking with 65535. For
                    // example, a header of 0x00080001 gives field id 1, so the high half never
                    // decides which branch runs.
                    char field = (char) header;
                    if (field == 1) {
                        flag = ParcelReader.readBoolean(parcel, header);
                    } else if (field != 2) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        binder = ParcelReader.readBinder(parcel, header);
                    }
                }
                // This runs once after the loop with the same end used as the loop bound, so any
                // check of the final position happens per object, not per field.
                ParcelReader.ensureAtEnd(parcel, end);
                return new BinderHolder(flag, binder);
            }
            // Same scheme as selector 8, plus a third id. Ids 2 and 3 both hold binders, kept in
            // separate locals and passed to the constructor in id order.
            case 9: {
                int end = ParcelReader.readObjectHeader(parcel);
                boolean flag = false;
                IBinder binder = null;
                IBinder secondBinder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        flag = ParcelReader.readBoolean(parcel, header);
                    } else if (field == 2) {
                        binder = ParcelReader.readBinder(parcel, header);
                    } else if (field != 3) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        secondBinder = ParcelReader.readBinder(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new BinderPairHolder(flag, binder, secondBinder);
            }
            // Two strings under ids 1 and 2. Selector 26 decodes the identical layout but builds
            // LabelPair instead of StringPair, so only the selector tells the two apart.
            case 10: {
                int end = ParcelReader.readObjectHeader(parcel);
                String first = null;
                String second = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        first = ParcelReader.readString(parcel, header);
                    } else if (field != 2) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        second = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new StringPair(first, second);
            }
            // One int under id 2; id 1 and every other id are skipped. Selector 21 has the same
            // layout and differs only in building ValueParcel.
            case 11: {
                int end = ParcelReader.readObjectHeader(parcel);
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Masking with 65535 takes the same low 16 bits as the char casts used in
                    // other branches. For example, 0x00040002 & 65535 is 2, so a header with that
                    // value is read as the int.
                    if ((65535 & header) != 2) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        value = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new CodeParcel(value);
            }
            // Ints under ids 1 and 2 and a string under id 3, passed to the constructor in id
            // order. An empty record gives 0, 0 and null.
            case 12: {
                int end = ParcelReader.readObjectHeader(parcel);
                int intField1 = 0;
                int intField2 = 0;
                String stringField3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        intField1 = ParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        intField2 = ParcelReader.readInt(parcel, header);
                    } else if (field != 3) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        stringField3 = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new CodeMessageParcel(intField1, intField2, stringField3);
            }
            // Five ids map to an int, two strings, a nested ChainedInfo and a binder. The
            // constructor takes them in id order 1 to 5, which differs from the order the locals
            // are declared in.
            case 13: {
                int end = ParcelReader.readObjectHeader(parcel);
                String stringField2 = null;
                String stringField3 = null;
                ChainedInfo nested = null;
                IBinder binder = null;
                int intField1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        intField1 = ParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        stringField2 = ParcelReader.readString(parcel, header);
                    } else if (field == 3) {
                        stringField3 = ParcelReader.readString(parcel, header);
                    } else if (field == 4) {
                        // The nested value is read through ChainedInfo.CREATOR, so a chain of
                        // ChainedInfo objects is rebuilt as deep as the parcel nests it. Each
                        // level has its own object header and end, separate from this record's
                        // end.
                        nested = (ChainedInfo) ParcelReader.readParcelable(parcel, header, ChainedInfo.CREATOR);
                    } else if (field != 5) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        binder = ParcelReader.readBinder(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ChainedInfo(intField1, stringField2, stringField3, nested, binder);
            }
            // Two ints under ids 1 and 2, in id order. An empty record yields IntPairParcel(0, 0).
            case 14: {
                int end = ParcelReader.readObjectHeader(parcel);
                int first = 0;
                int second = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        first = ParcelReader.readInt(parcel, header);
                    } else if (field != 2) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        second = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new IntPairParcel(first, second);
            }
            // Only id 15 is read; ids 1 to 14 and all others are skipped. A string written under
            // any other id leaves text null.
            case 15: {
                int end = ParcelReader.readObjectHeader(parcel);
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((65535 & header) != 15) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        text = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new TextParcel(text);
            }
            // Booleans under ids 2, 3 and 4. Id 1 has no branch and is skipped, and each missing
            // id stays false in the FlagsParcel.
            case 16: {
                int end = ParcelReader.readObjectHeader(parcel);
                boolean boolField2 = false;
                boolean boolField3 = false;
                boolean boolField4 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        boolField2 = ParcelReader.readBoolean(parcel, header);
                    } else if (field == 3) {
                        boolField3 = ParcelReader.readBoolean(parcel, header);
                    } else if (field != 4) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        boolField4 = ParcelReader.readBoolean(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new FlagsParcel(boolField2, boolField3, boolField4);
            }
            // Twenty-four ids, 1 through 24, each with its own local. The constructor call lists
            // them in id order, so a new id needs a local, a case and a constructor argument at
            // the matching position.
            case 17: {
                int end = ParcelReader.readObjectHeader(parcel);
                Bundle bundleField3 = null;
                ArrayList stringListField5 = null;
                String stringField9 = null;
                TextParcel textField10 = null;
                Location location = null;
                String stringField12 = null;
                Bundle bundleField13 = null;
                Bundle bundleField14 = null;
                ArrayList stringListField15 = null;
                String stringField16 = null;
                String stringField17 = null;
                StringPair stringPairField19 = null;
                String stringField21 = null;
                ArrayList stringListField22 = null;
                String stringField24 = null;
                int intField1 = 0;
                int intField4 = 0;
                int intField7 = 0;
                int intField20 = 0;
                int intField23 = 0;
                boolean boolField6 = false;
                boolean boolField8 = false;
                boolean boolField18 = false;
                // Zero for the long and the ints, false for the booleans and null for the objects
                // are the values RequestParcel receives for every id the parcel omits.
                long longField2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids in the control-character range appear as char literals: '\b' is 8, '\t'
                    // is 9, '\n' is 10, '\f' is 12 and '\r' is 13. The cases therefore run 1 to 24
                    // without gaps.
                    switch ((char) header) {
                        case 1:
                            intField1 = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            longField2 = ParcelReader.readLong(parcel, header);
                            break;
                        case 3:
                            bundleField3 = ParcelReader.readBundle(parcel, header);
                            break;
                        case 4:
                            intField4 = ParcelReader.readInt(parcel, header);
                            break;
                        case 5:
                            stringListField5 = ParcelReader.readStringList(parcel, header);
                            break;
                        case 6:
                            boolField6 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 7:
                            intField7 = ParcelReader.readInt(parcel, header);
                            break;
                        case '\b':
                            boolField8 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case '\t':
                            stringField9 = ParcelReader.readString(parcel, header);
                            break;
                        case '\n':
                            // Ids 10, 11 and 19 are nested parcelables read through the CREATOR of
                            // TextParcel, Location and StringPair. TextParcel and StringPair are
                            // the types selectors 15 and 10 build, and the cast after each read
                            // assumes the creator returns that type.
                            textField10 = (TextParcel) ParcelReader.readParcelable(parcel, header, TextParcel.CREATOR);
                            break;
                        case 11:
                            location = (Location) ParcelReader.readParcelable(parcel, header, Location.CREATOR);
                            break;
                        case '\f':
                            stringField12 = ParcelReader.readString(parcel, header);
                            break;
                        case '\r':
                            bundleField13 = ParcelReader.readBundle(parcel, header);
                            break;
                        case 14:
                            bundleField14 = ParcelReader.readBundle(parcel, header);
                            break;
                        case 15:
                            stringListField15 = ParcelReader.readStringList(parcel, header);
                            break;
                        case 16:
                            stringField16 = ParcelReader.readString(parcel, header);
                            break;
                        case 17:
                            stringField17 = ParcelReader.readString(parcel, header);
                            break;
                        case 18:
                            boolField18 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 19:
                            stringPairField19 = (StringPair) ParcelReader.readParcelable(parcel, header, StringPair.CREATOR);
                            break;
                        case 20:
                            intField20 = ParcelReader.readInt(parcel, header);
                            break;
                        case 21:
                            stringField21 = ParcelReader.readString(parcel, header);
                            break;
                        case 22:
                            stringListField22 = ParcelReader.readStringList(parcel, header);
                            break;
                        case 23:
                            intField23 = ParcelReader.readInt(parcel, header);
                            break;
                        case 24:
                            stringField24 = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            // Id 0, ids above 24 and any other low-16 value without a case are
                            // skipped. A record carrying extra ids still decodes, and those ids
                            // are ignored.
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The arguments follow ids 1 to 24 exactly, so each local's number suffix equals
                // its position in this call.
                return new RequestParcel(intField1, longField2, bundleField3, intField4, stringListField5, boolField6, intField7, boolField8, stringField9, textField10, location, stringField12, bundleField13, bundleField14, stringListField15, stringField16, stringField17, boolField18, stringPairField19, intField20, stringField21, stringListField22, intField23, stringField24);
            }
            // Ids 2 through 16. There is no id 1, so the constructor's first argument is the id-2
            // string, and an id-1 field, if present, is skipped.
            case 18: {
                int end = ParcelReader.readObjectHeader(parcel);
                int intField3 = 0;
                int intField4 = 0;
                int intField6 = 0;
                int intField7 = 0;
                boolean boolField5 = false;
                String stringField2 = null;
                NestedSpec[] children = null;
                boolean boolField9 = false;
                boolean boolField10 = false;
                boolean boolField11 = false;
                boolean boolField12 = false;
                boolean boolField13 = false;
                boolean boolField14 = false;
                boolean boolField15 = false;
                boolean boolField16 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            stringField2 = ParcelReader.readString(parcel, header);
                            break;
                        case 3:
                            intField3 = ParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            intField4 = ParcelReader.readInt(parcel, header);
                            break;
                        case 5:
                            boolField5 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 6:
                            intField6 = ParcelReader.readInt(parcel, header);
                            break;
                        case 7:
                            intField7 = ParcelReader.readInt(parcel, header);
                            break;
                        case '\b':
                            // Id 8 is an array of NestedSpec read through NestedSpec.CREATOR, so a
                            // spec holds child specs to whatever depth the parcel encodes. If id 8
                            // is absent, children stays null rather than becoming an empty array.
                            children = (NestedSpec[]) ParcelReader.readTypedArray(parcel, header, NestedSpec.CREATOR);
                            break;
                        case '\t':
                            boolField9 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case '\n':
                            boolField10 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 11:
                            boolField11 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case '\f':
                            boolField12 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case '\r':
                            boolField13 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 14:
                            boolField14 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 15:
                            boolField15 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 16:
                            boolField16 = ParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new NestedSpec(stringField2, intField3, intField4, boolField5, intField6, intField7, children, boolField9, boolField10, boolField11, boolField12, boolField13, boolField14, boolField15, boolField16);
            }
            // Ids 1 to 4 hold two ints, a string and a long. The constructor takes the long from
            // id 4 before the string from id 3, so the call order here is 1, 2, 4, 3, not id
            // order.
            case 19: {
                int end = ParcelReader.readObjectHeader(parcel);
                long longField4 = 0;
                String stringField3 = null;
                int intField1 = 0;
                int intField2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        intField1 = ParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        intField2 = ParcelReader.readInt(parcel, header);
                    } else if (field == 3) {
                        stringField3 = ParcelReader.readString(parcel, header);
                    } else if (field != 4) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        longField4 = ParcelReader.readLong(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new TimedEntry(intField1, intField2, longField4, stringField3);
            }
            // Ids 1 to 8 map to a string, a long, a nested ChainedInfo, a bundle and four strings,
            // all passed to ResultInfo in id order.
            case 20: {
                int end = ParcelReader.readObjectHeader(parcel);
                String stringField1 = null;
                ChainedInfo infoField3 = null;
                Bundle bundleField4 = null;
                String stringField5 = null;
                String stringField6 = null;
                String stringField7 = null;
                String stringField8 = null;
                long longField2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            stringField1 = ParcelReader.readString(parcel, header);
                            break;
                        case 2:
                            longField2 = ParcelReader.readLong(parcel, header);
                            break;
                        case 3:
                            // Id 3 reads through ChainedInfo.CREATOR, the same creator used for
                            // the nested link in selector 13.
                            infoField3 = (ChainedInfo) ParcelReader.readParcelable(parcel, header, ChainedInfo.CREATOR);
                            break;
                        case 4:
                            bundleField4 = ParcelReader.readBundle(parcel, header);
                            break;
                        case 5:
                            stringField5 = ParcelReader.readString(parcel, header);
                            break;
                        case 6:
                            stringField6 = ParcelReader.readString(parcel, header);
                            break;
                        case 7:
                            stringField7 = ParcelReader.readString(parcel, header);
                            break;
                        case '\b':
                            stringField8 = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ResultInfo(stringField1, longField2, infoField3, bundleField4, stringField5, stringField6, stringField7, stringField8);
            }
            // Same single-int layout as selector 11, with the value under id 2, building
            // ValueParcel.
            case 21: {
                int end = ParcelReader.readObjectHeader(parcel);
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((65535 & header) != 2) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        value = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ValueParcel(value);
            }
            // Ids 2 to 11; id 1 is not read. Seven strings come first, then an Intent read through
            // Intent.CREATOR, a binder and a boolean, all passed in id order.
            case 22: {
                int end = ParcelReader.readObjectHeader(parcel);
                String stringField2 = null;
                String stringField3 = null;
                String stringField4 = null;
                String stringField5 = null;
                String stringField6 = null;
                String stringField7 = null;
                String stringField8 = null;
                Intent intent = null;
                IBinder binder = null;
                boolean boolField11 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            stringField2 = ParcelReader.readString(parcel, header);
                            break;
                        case 3:
                            stringField3 = ParcelReader.readString(parcel, header);
                            break;
                        case 4:
                            stringField4 = ParcelReader.readString(parcel, header);
                            break;
                        case 5:
                            stringField5 = ParcelReader.readString(parcel, header);
                            break;
                        case 6:
                            stringField6 = ParcelReader.readString(parcel, header);
                            break;
                        case 7:
                            stringField7 = ParcelReader.readString(parcel, header);
                            break;
                        case '\b':
                            stringField8 = ParcelReader.readString(parcel, header);
                            break;
                        case '\t':
                            intent = (Intent) ParcelReader.readParcelable(parcel, header, Intent.CREATOR);
                            break;
                        case '\n':
                            binder = ParcelReader.readBinder(parcel, header);
                            break;
                        case 11:
                            boolField11 = ParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new IntentInfo(stringField2, stringField3, stringField4, stringField5, stringField6, stringField7, stringField8, intent, binder, boolField11);
            }
            // Ids 2 to 27 are read except 15, which has no case and is skipped like any unknown
            // id. Every other id has its own local, most of them binders.
            case 23: {
                int end = ParcelReader.readObjectHeader(parcel);
                IntentInfo intentInfo = null;
                IBinder binderField3 = null;
                IBinder binderField4 = null;
                IBinder binderField5 = null;
                IBinder binderField6 = null;
                String stringField7 = null;
                String stringField9 = null;
                IBinder binderField10 = null;
                String stringField13 = null;
                as versionField14 = null;
                String stringField16 = null;
                DisplayOptions options = null;
                IBinder binderField18 = null;
                String stringField19 = null;
                IBinder binderField20 = null;
                IBinder binderField21 = null;
                IBinder binderField22 = null;
                IBinder binderField23 = null;
                String stringField24 = null;
                String stringField25 = null;
                IBinder binderField26 = null;
                IBinder binderField27 = null;
                boolean boolField8 = false;
                int intField11 = 0;
                int intField12 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            // Id 2 is an IntentInfo, the type selector 22 builds, read through
                            // IntentInfo.CREATOR with its own object header and end.
                            intentInfo = (IntentInfo) ParcelReader.readParcelable(parcel, header, IntentInfo.CREATOR);
                            break;
                        case 3:
                            binderField3 = ParcelReader.readBinder(parcel, header);
                            break;
                        case 4:
                            binderField4 = ParcelReader.readBinder(parcel, header);
                            break;
                        case 5:
                            binderField5 = ParcelReader.readBinder(parcel, header);
                            break;
                        case 6:
                            binderField6 = ParcelReader.readBinder(parcel, header);
                            break;
                        case 7:
                            stringField7 = ParcelReader.readString(parcel, header);
                            break;
                        case '\b':
                            boolField8 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case '\t':
                            stringField9 = ParcelReader.readString(parcel, header);
                            break;
                        case '\n':
                            binderField10 = ParcelReader.readBinder(parcel, header);
                            break;
                        case 11:
                            intField11 = ParcelReader.readInt(parcel, header);
                            break;
                        case '\f':
                            intField12 = ParcelReader.readInt(parcel, header);
                            break;
                        case '\r':
                            stringField13 = ParcelReader.readString(parcel, header);
                            break;
                        case 14:
                            // Id 14 is read through as.CREATOR and cast to as. Nothing else in
                            // this branch looks inside that value.
                            versionField14 = (as) ParcelReader.readParcelable(parcel, header, as.CREATOR);
                            break;
                        // No case exists for 15, so a header whose low 16 bits equal 15 reaches
                        // skipField in the default branch.
                        case 16:
                            stringField16 = ParcelReader.readString(parcel, header);
                            break;
                        case 17:
                            // Id 17 is a DisplayOptions read through its CREATOR, the same type
                            // selector 25 builds.
                            options = (DisplayOptions) ParcelReader.readParcelable(parcel, header, DisplayOptions.CREATOR);
                            break;
                        case 18:
                            binderField18 = ParcelReader.readBinder(parcel, header);
                            break;
                        case 19:
                            stringField19 = ParcelReader.readString(parcel, header);
                            break;
                        case 20:
                            binderField20 = ParcelReader.readBinder(parcel, header);
                            break;
                        case 21:
                            binderField21 = ParcelReader.readBinder(parcel, header);
                            break;
                        case 22:
                            binderField22 = ParcelReader.readBinder(parcel, header);
                            break;
                        case 23:
                            binderField23 = ParcelReader.readBinder(parcel, header);
                            break;
                        case 24:
                            stringField24 = ParcelReader.readString(parcel, header);
                            break;
                        case 25:
                            stringField25 = ParcelReader.readString(parcel, header);
                            break;
                        case 26:
                            binderField26 = ParcelReader.readBinder(parcel, header);
                            break;
                        case 27:
                            binderField27 = ParcelReader.readBinder(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The arguments follow id order 2 through 27 with 15 left out, twenty-five in all.
                // Inserting a new one means matching its position in the constructor.
                return new AdOverlayInfoParcel(intentInfo, binderField3, binderField4, binderField5, binderField6, stringField7, boolField8, stringField9, binderField10, intField11, intField12, stringField13, versionField14, stringField16, options, binderField18, stringField19, binderField20, binderField21, binderField22, binderField23, stringField24, stringField25, binderField26, binderField27);
            }
            // Reads the string at id 1 and the int at id 2, then passes the int first. Selector 27
            // uses the same layout and the same reversal.
            case 24: {
                int end = ParcelReader.readObjectHeader(parcel);
                String text = null;
                int code = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        text = ParcelReader.readString(parcel, header);
                    } else if (field != 2) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        code = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new StatusInfo(code, text);
            }
            // Ids 2 to 10; id 1 is skipped. Id 6 is a float, the only field in this class read
            // without a matching ParcelReader reader.
            case 25: {
                int end = ParcelReader.readObjectHeader(parcel);
                boolean boolField2 = false;
                boolean boolField3 = false;
                String stringField4 = null;
                boolean boolField5 = false;
                float floatField6 = 0.0f;
                int intField7 = 0;
                boolean boolField8 = false;
                boolean boolField9 = false;
                boolean boolField10 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            boolField2 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 3:
                            boolField3 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 4:
                            stringField4 = ParcelReader.readString(parcel, header);
                            break;
                        case 5:
                            boolField5 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 6:
                            // The header and 4 go to checkSize before the raw readFloat, because
                            // there is no float reader here. The 4 is the byte width of a float.
                            ParcelReader.checkSize(parcel, header, 4);
                            floatField6 = parcel.readFloat();
                            break;
                        case 7:
                            intField7 = ParcelReader.readInt(parcel, header);
                            break;
                        case '\b':
                            boolField8 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case '\t':
                            boolField9 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case '\n':
                            boolField10 = ParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new DisplayOptions(boolField2, boolField3, stringField4, boolField5, floatField6, intField7, boolField8, boolField9, boolField10);
            }
            // Strings at ids 1 and 2, the same layout as selector 10, built into LabelPair.
            case 26: {
                int end = ParcelReader.readObjectHeader(parcel);
                String first = null;
                String second = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        first = ParcelReader.readString(parcel, header);
                    } else if (field != 2) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        second = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new LabelPair(first, second);
            }
            // String at id 1 and int at id 2, the layout of selector 24, passed to NumberedLabel
            // with the int first.
            case 27: {
                int end = ParcelReader.readObjectHeader(parcel);
                String text = null;
                int number = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        text = ParcelReader.readString(parcel, header);
                    } else if (field != 2) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        number = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new NumberedLabel(number, text);
            }
            // Reached for any selector outside 0 to 27, including negative ones. It decodes ids 1
            // to 12 into a GoogleSignInAccount.
            default: {
                int end = ParcelReader.readObjectHeader(parcel);
                int intField1 = 0;
                String stringField2 = null;
                String stringField3 = null;
                String stringField4 = null;
                String stringField5 = null;
                Uri uri = null;
                String stringField7 = null;
                long longField8 = 0;
                String stringField9 = null;
                ArrayList scopes = null;
                String stringField11 = null;
                String stringField12 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intField1 = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            stringField2 = ParcelReader.readString(parcel, header);
                            break;
                        case 3:
                            stringField3 = ParcelReader.readString(parcel, header);
                            break;
                        case 4:
                            stringField4 = ParcelReader.readString(parcel, header);
                            break;
                        case 5:
                            stringField5 = ParcelReader.readString(parcel, header);
                            break;
                        case 6:
                            uri = (Uri) ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 7:
                            stringField7 = ParcelReader.readString(parcel, header);
                            break;
                        case '\b':
                            longField8 = ParcelReader.readLong(parcel, header);
                            break;
                        case '\t':
                            stringField9 = ParcelReader.readString(parcel, header);
                            break;
                        case '\n':
                            // Id 10 is a list of Scope read without a ParcelReader list reader.
                            // readSize gives the byte length of the field body, and the current
                            // position is saved before the list is read.
                            Parcelable.Creator<Scope> creator = Scope.CREATOR;
                            int size = ParcelReader.readSize(parcel, header);
                            int dataPosition = parcel.dataPosition();
                            // A size of 0 yields a null list rather than an empty one, so code
                            // that uses scopes has to allow for null.
                            if (size != 0) {
                                scopes = parcel.createTypedArrayList(creator);
                                // After createTypedArrayList, the position is set to the saved
                                // start plus size, so the cursor lands at the field's end however
                                // many bytes the list read took. For a 40-byte body starting at
                                // position 120, the next header is read at 160.
                                parcel.setDataPosition(dataPosition + size);
                                break;
                            } else {
                                scopes = null;
                                break;
                            }
                        case 11:
                            stringField11 = ParcelReader.readString(parcel, header);
                            break;
                        case '\f':
                            stringField12 = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The arguments follow ids 1 to 12 in order, with the Scope list in tenth
                // position.
                return new GoogleSignInAccount(intField1, stringField2, stringField3, stringField4, stringField5, uri, stringField7, longField8, stringField9, scopes, stringField11, stringField12);
            }
        }
    }

    /**
     * Allocates an empty array of length i whose element type matches what createFromParcel builds
     * for this selector. A negative i makes the array allocation throw NegativeArraySizeException.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // This mapping must match createFromParcel branch for branch. Parcel.createTypedArray
        // fills the array returned here with objects from createFromParcel, and a mismatched
        // element type surfaces as an ArrayStoreException.
        switch (this.a) {
            case 0:
                return new b_2[i];
            case 1:
                return new k_2[i];
            case 2:
                return new SavedState[i];
            case 3:
                return new EntryState[i];
            case 4:
                return new y_2[i];
            case 5:
                return new k1_2[i];
            case 6:
                return new l1_2[i];
            case 7:
                return new ParcelImpl[i];
            case 8:
                return new BinderHolder[i];
            case 9:
                return new BinderPairHolder[i];
            case 10:
                return new StringPair[i];
            case 11:
                return new CodeParcel[i];
            case 12:
                return new CodeMessageParcel[i];
            case 13:
                return new ChainedInfo[i];
            case 14:
                return new IntPairParcel[i];
            case 15:
                return new TextParcel[i];
            case 16:
                return new FlagsParcel[i];
            case 17:
                return new RequestParcel[i];
            case 18:
                return new NestedSpec[i];
            case 19:
                return new TimedEntry[i];
            case 20:
                return new ResultInfo[i];
            case 21:
                return new ValueParcel[i];
            case 22:
                return new IntentInfo[i];
            case 23:
                return new AdOverlayInfoParcel[i];
            case 24:
                return new StatusInfo[i];
            case 25:
                return new DisplayOptions[i];
            case 26:
                return new LabelPair[i];
            case 27:
                return new NumberedLabel[i];
            // Any selector outside 0 to 27 gives a GoogleSignInAccount array, matching the default
            // branch of createFromParcel.
            default:
                return new GoogleSignInAccount[i];
        }
    }
}
