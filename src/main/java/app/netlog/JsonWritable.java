/*
 * Lets an object write itself to an Android JsonWriter and passes on any IOException from the
 * writer.
 */
package app.netlog;

import android.util.JsonWriter;

import java.io.IOException;

public interface JsonWritable {
    void writeTo(JsonWriter writer) throws IOException;
}
