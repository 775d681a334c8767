/*
 * Wraps every Gson type adapter so a JSON null is read as a default: 0 for primitive int, an empty
 * string for String, false for primitive boolean, and null for anything else, with each null
 * logged. Non-null values and all writing go to the adapter Gson would have chosen without this
 * factory.
 */
package app.network;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class NullSafeAdapterFactory implements TypeAdapterFactory {
    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // getDelegateAdapter skips this factory and returns the next adapter in line; getting the
        // adapter through this factory again would wrap it in itself without end.
        TypeAdapter<T> delegateAdapter = gson.getDelegateAdapter(this, type);
        return new NullSafeTypeAdapter<T>(type, delegateAdapter);
    }

    public static final class NullSafeTypeAdapter<T> extends TypeAdapter<T> {
        public final TypeAdapter<T> delegate;
        public final TypeToken<T> typeToken;

        NullSafeTypeAdapter(TypeToken<T> typeToken, TypeAdapter<T> delegate) {
            this.delegate = delegate;
            this.typeToken = typeToken;
        }

        @Override
        @SuppressWarnings("unchecked")
        public final T read(JsonReader reader) throws IOException {
            // The null token has to be consumed with nextNull so the reader moves past it before
            // the enclosing object or array continues.
            if (reader.peek() != JsonToken.NULL) {
                return this.delegate.read(reader);
            } else {
                reader.nextNull();
                Log.e("Gson", "Found null for type: " + this.typeToken.getRawType());
                Class<? super T> type = this.typeToken.getRawType();
                Object result;
                // Integer.TYPE and Boolean.TYPE match only primitive int and boolean, so boxed
                // Integer or Boolean and other primitives such as long still get null. For
                // example, {"count": null} read into an int field gives 0.
                if (Integer.TYPE.equals(type)) {
                    result = 0;
                } else if (String.class.equals(type)) {
                    result = "";
                } else if (Boolean.TYPE.equals(type)) {
                    result = false;
                } else
                    result = null;
                return (T) result;
            }
        }

        @Override
        public final void write(JsonWriter out, T value) throws IOException {
            // Writing is passed through unchanged, so nulls are written however the delegate
            // writes them.
            this.delegate.write(out, value);
        }
   }
}
