/*
 * Implements the VersionedParcel field protocol on top of an Android Parcel. To write,
 * setOutputField opens a field with two header ints, a size placeholder and the key, and
 * closeField later writes the field's total size over that placeholder. To read, readField hops
 * from header to header by those sizes until it reaches the wanted key or endPosition. Value
 * methods pass straight through to the Parcel, so within a field values must be read in the order
 * and with the types they were written.
 */
package parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;
import androidx.versionedparcelable.VersionedParcel;

import java.lang.reflect.Method;

public final class ParcelVersionedParcel extends VersionedParcel {
    /**
     * Shared with every sub-parcel, so a read or write by any of them moves the data position that
     * all of them see.
     */
    public final Parcel parcel;
    public final int startPosition;
    public final int endPosition;

    public final String indent;

    /**
     * Maps each opened field key to the offset of its size placeholder, which closeField
     * overwrites.
     */
    public final SparseIntArray positions = new SparseIntArray();
    /**
     * Key of the field most recently opened by setOutputField; -1 means none has been opened.
     */
    public int markedKey = -1;
    /**
     * Key of the header last read by readField; -1 before any header is read.
     */
    public int readKey = -1;
    /**
     * Offset of the next unread header during reading; readField advances it by each field's size.
     */
    public int position;

    /**
     * 创建共用同一 Parcel 的子对象
     */
    @Override
    public ParcelVersionedParcel createSubParcel() {
        // The child starts at the current data position. It ends at the end of the field being
        // read, or at this object's own end if readField has not moved yet.
        return new ParcelVersionedParcel(parcel,
                (parcel.dataPosition()),
                (position == startPosition) ? endPosition : position,
                indent + "  ",
                mReadCache, mWriteCache, mParcelizerCache);
    }

    /**
     * 根对象构造函数
     */
    public ParcelVersionedParcel(Parcel parcel) {
        // A root covers the Parcel from its current data position to its data size and starts with
        // empty maps.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(),
                new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    /**
     * 子对象构造函数
     */
    public ParcelVersionedParcel(Parcel parcel,
                                 int offset,
                                 int endPosition,
                                 String indent,
                                 ArrayMap<String, Method> readMethods,
                                 ArrayMap<String, Method> writeMethods,
                                 ArrayMap<String, Class> classes) {
        super(readMethods, writeMethods, classes);
        this.parcel = parcel;
        this.startPosition = offset;
        this.endPosition = endPosition;
        this.position = offset;
        this.indent = indent;
    }

    @Override
    public boolean readBoolean() {
        // Any non-zero int reads as true, matching the 1 or 0 that writeBoolean writes.
        return parcel.readInt() != 0;
    }

    @Override
    public byte[] readByteArray() {
        byte[] bytes;
        int length = parcel.readInt();
        // A length of -1, which writeByteArray writes for null, yields null.
        if (length < 0) return null;
        bytes = new byte[length];
        parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    @Override
    public boolean readField(int fieldNumber) {
        while (position < endPosition) {
            if (readKey == fieldNumber) return true;
            if (String.valueOf(readKey).compareTo(String.valueOf(fieldNumber)) > 0) return false;

            // Each header is two ints, size then key. The Parcel is left just after the header,
            // and position jumps by the size to the next header, so with a header at 100 holding
            // 12 the next one is read at 112.
            int currentPos = position;
            parcel.setDataPosition(currentPos);
            int length = parcel.readInt();
            readKey = parcel.readInt();
            position += length;
        }
        // Reaching endPosition without a match returns false, unless the last key read is the one
        // asked for.
        return readKey == fieldNumber;
    }

    @Override
    public int readInt() {
        return parcel.readInt();
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        return parcel.readParcelable(ParcelVersionedParcel.class.getClassLoader());
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    @Override
    public void setOutputField(int fieldNumber) {
        // Opening a field closes the previous one, so each size is written when the next field
        // starts; the last field still needs a direct closeField call.
        closeField();
        markedKey = fieldNumber;
        positions.put(fieldNumber, parcel.dataPosition());

        // The 0 is a placeholder. A field opened at 100 whose data ends at 112 gets 12 written
        // over it, a size that counts both header ints.
        writeInt(0);
        writeInt(fieldNumber);
    }

    @Override
    public void writeBoolean(boolean value) {
        parcel.writeInt((value) ? 1 : 0);
    }

    @Override
    public void writeByteArray(byte[] array) {
        final Parcel parcel = this.parcel;
        if (array != null) {
            parcel.writeInt(array.length);
            parcel.writeByteArray(array);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public void writeCharSequence(CharSequence value) {
        TextUtils.writeToParcel(value, parcel, 0);
    }

    @Override
    public void writeInt(int value) {
        parcel.writeInt(value);
    }

    @Override
    public void writeParcelable(Parcelable value) {
        parcel.writeParcelable(value, 0);
    }

    @Override
    public void writeString(String value) {
        parcel.writeString(value);
    }

    @Override
    public long readLong() {
        return parcel.readLong();
    }

    @Override
    public float readFloat() {
        return parcel.readFloat();
    }

    @Override
    public double readDouble() {
        return parcel.readDouble();
    }

    @Override
    public IBinder readStrongBinder() {
        return parcel.readStrongBinder();
    }

    @Override
    public Bundle readBundle() {
        return parcel.readBundle(ParcelVersionedParcel.class.getClassLoader());
    }

    @Override
    public void writeByteArray(byte[] array, int offset, int length) {
        if (array != null) {
            // The count written is the one Parcel writes, so readByteArray reads it back whole.
            parcel.writeInt(length);
            parcel.writeByteArray(array, offset, length);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public void writeLong(long value) {
        parcel.writeLong(value);
    }

    @Override
    public void writeFloat(float value) {
        parcel.writeFloat(value);
    }

    @Override
    public void writeDouble(double value) {
        parcel.writeDouble(value);
    }

    @Override
    public void writeStrongBinder(IBinder value) {
        parcel.writeStrongBinder(value);
    }

    @Override
    public void writeStrongInterface(IInterface value) {
        parcel.writeStrongInterface(value);
    }

    @Override
    public void writeBundle(Bundle value) {
        parcel.writeBundle(value);
    }

    public void closeField() {
        int key = markedKey;
        // If ≥ 0, a field was opened previously
        if (key >= 0) {
            // Position saved when the key was written
            final int position = positions.get(key);

            final Parcel parcel = this.parcel;
            // Despite its name, this is the current end of written data, and the size is measured
            // up to it.
            final int length = parcel.dataPosition();
            // Move to the position saved when we wrote the key
            parcel.setDataPosition(position);
            // Write the size of the field data
            parcel.writeInt(length - position);
            // Move back to where we were before we wrote the size.
            parcel.setDataPosition(length);
        }
    }
}
