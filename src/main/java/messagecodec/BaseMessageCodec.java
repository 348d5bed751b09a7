/*
 * Encodes values to tagged bytes and decodes them back: each value is one tag byte followed by its
 * payload, and lists and maps are written as a four-byte count followed by their elements,
 * recursively. encodeMessage serializes one value into a direct buffer, and decodeMessage reads
 * exactly one value and rejects any bytes left over. Supported types are null, booleans, integral
 * and floating numbers, character sequences, byte arrays, lists and maps; anything else throws
 * IllegalArgumentException.
 */
package messagecodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseMessageCodec implements app.channel.MessageCodec {
    /**
     * One tag byte per written value; readValueOfType switches on these same constants, so
     * changing one breaks decoding of data already encoded.
     */
    private static final byte NULL = 0, TRUE = 1, FALSE = 2, LONG = 4, DOUBLE = 6, STRING = 7, BYTES = 8,
            LIST = 12, MAP = 13;

    /**
     * A null message gives no buffer at all, not the one-byte NULL tag. The bytes are copied into
     * a direct buffer, and flip() sets position 0 and the limit to their length so the buffer is
     * ready to read.
     */
    public ByteBuffer encodeMessage(Object message) {
        if (message == null) {
            return null;
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        this.writeValue(output, message);
        byte[] bytes = output.toByteArray();
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
        buffer.put(bytes);
        buffer.flip();
        return buffer;
    }

    /**
     * The buffer must hold exactly one value: a null tag followed by anything else throws. Reading
     * advances the caller's buffer position and sets its byte order to big-endian.
     */
    public Object decodeMessage(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        Object value = this.readValue(message);
        if (message.hasRemaining()) {
            throw new IllegalArgumentException("Message corrupted");
        }
        return value;
    }

    // Every integral number is written as 64 bits and read back as a Long; numbers are big-endian.
    public void writeValue(ByteArrayOutputStream output, Object value) {
        if (value == null) {
            output.write(NULL);
        } else if (value instanceof Boolean) {
            output.write((Boolean) value ? TRUE : FALSE);
        } else if (value instanceof Byte || value instanceof Short || value instanceof Integer
                || value instanceof Long) {
            // Example: Integer 5 becomes tag 4 then eight bytes 00 00 00 00 00 00 00 05, nine
            // bytes in all, and it decodes as Long 5.
            output.write(LONG);
            writeBytes(output, ByteBuffer.allocate(8).putLong(((Number) value).longValue()));
        } else if (value instanceof Float || value instanceof Double) {
            // Floats widen to double, so 1.5f comes back as Double 1.5.
            output.write(DOUBLE);
            writeBytes(output, ByteBuffer.allocate(8).putDouble(((Number) value).doubleValue()));
        } else if (value instanceof CharSequence) {
            output.write(STRING);
            // Example: the string hi becomes tag 7, the length 00 00 00 02, then its two UTF-8
            // bytes, seven bytes in all.
            writeBlob(output, value.toString().getBytes(StandardCharsets.UTF_8));
        } else if (value instanceof byte[]) {
            output.write(BYTES);
            writeBlob(output, (byte[]) value);
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            output.write(LIST);
            // The count comes first so the reader knows how many values follow; each item is
            // written through this method, so nested lists and maps work too.
            writeSize(output, list.size());
            for (Object item : list) {
                this.writeValue(output, item);
            }
        } else if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            output.write(MAP);
            writeSize(output, map.size());
            // Entries go out in the map's own iteration order, key before value.
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                this.writeValue(output, entry.getKey());
                this.writeValue(output, entry.getValue());
            }
        } else {
            // Types not matched above, such as Character or Set, end here.
            throw new IllegalArgumentException("Unsupported value: '" + value + "' of type '" + value.getClass() + "'");
        }
    }

    public Object readValue(ByteBuffer buffer) {
        // Set on every read, because nested values come back through this method; an empty buffer
        // throws the corrupted-message error here instead of failing inside get().
        buffer.order(ByteOrder.BIG_ENDIAN);
        if (!buffer.hasRemaining()) {
            throw new IllegalArgumentException("Message corrupted");
        }
        return this.readValueOfType(buffer.get(), buffer);
    }

    public Object readValueOfType(byte type, ByteBuffer buffer) {
        switch (type) {
            case NULL:
                return null;
            case TRUE:
                return true;
            case FALSE:
                return false;
            case LONG:
                // Too few bytes left for a payload makes these reads throw
                // BufferUnderflowException, not the corrupted-message error.
                return buffer.getLong();
            case DOUBLE:
                return buffer.getDouble();
            case STRING:
                return new String(readBlob(buffer), StandardCharsets.UTF_8);
            case BYTES:
                return readBlob(buffer);
            case LIST: {
                int size = buffer.getInt();
                // A negative count makes the ArrayList constructor throw IllegalArgumentException.
                List<Object> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(this.readValue(buffer));
                }
                return list;
            }
            case MAP: {
                int size = buffer.getInt();
                // Decoded maps are HashMaps, so entry order is not kept, and a repeated key keeps
                // its last value.
                Map<Object, Object> map = new HashMap<>();
                for (int i = 0; i < size; i++) {
                    // Arguments are evaluated left to right, so the key is read before its value,
                    // matching the order they were written.
                    map.put(this.readValue(buffer), this.readValue(buffer));
                }
                return map;
            }
            default:
                throw new IllegalArgumentException("Message corrupted");
        }
    }

    private static void writeBytes(ByteArrayOutputStream output, ByteBuffer bytes) {
        // Writes only the bytes put so far: eight after putLong or putDouble, four after putInt.
        output.write(bytes.array(), 0, bytes.position());
    }

    private static void writeSize(ByteArrayOutputStream output, int size) {
        writeBytes(output, ByteBuffer.allocate(4).putInt(size));
    }

    private static void writeBlob(ByteArrayOutputStream output, byte[] bytes) {
        writeSize(output, bytes.length);
        output.write(bytes, 0, bytes.length);
    }

    private static byte[] readBlob(ByteBuffer buffer) {
        // The four-byte length prefix sizes the array; a negative length throws
        // NegativeArraySizeException, and a length beyond the remaining bytes throws
        // BufferUnderflowException.
        byte[] bytes = new byte[buffer.getInt()];
        buffer.get(bytes);
        return bytes;
    }
}
