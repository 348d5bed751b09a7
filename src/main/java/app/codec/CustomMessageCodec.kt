/*
 * Encodes and decodes custom message values on top of BaseMessageCodec, with the constructor's
 * type number choosing one of three tag tables. In mode 1, four enum types are written as a tag
 * byte followed by their raw integer, and read back by matching that integer against each enum's
 * raw values. In mode 0, ChannelOptions travels as tag 129 plus a two-element list. Any other mode
 * uses tags 129 and 130 for EnabledState and EnabledResult, each wrapped in a one-element list.
 * Values outside the active table fall through to the base codec, so the reading and writing ends
 * must be built with the same type.
 */
package app.codec

import messagecodec.BaseMessageCodec
import messages.CategoryType
import messages.ModeType
import messages.OptionType
import messages.StatusType
import unnamed.EnabledResult
import unnamed.EnabledState

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/**
 * Tag 129 stands for a different class in each mode, so a codec built with another type number
 * would misread the stream.
 */
open class CustomMessageCodec(@JvmField val type: Int) : BaseMessageCodec() {

    /**
     * The signed literals match the unsigned tags that writeValue emits: (-127).toByte() is the
     * same byte as 129, -126 as 130, -125 as 131 and -124 as 132.
     */
    override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? {
        when (this.type) {
            1 -> return when (type) {
                (-127).toByte() -> {
                    (readValue(buffer) as Long?)?.let {
                        // The raw integer arrives as a Long and is narrowed to Int before
                        // comparing. A raw value with no matching constant gives null instead of
                        // an exception, and so does a null payload.
                        OptionType.values().firstOrNull { t ->

                            t.raw == it.toInt()
                        }
                    }
                }

                (-126).toByte() -> {
                    (readValue(buffer) as Long?)?.let {
                        CategoryType.values().firstOrNull { t ->

                            t.raw == it.toInt()
                        }
                    }
                }

                (-125).toByte() -> {
                    (readValue(buffer) as Long?)?.let {
                        ModeType.values().firstOrNull { t ->

                            t.raw == it.toInt()
                        }
                    }
                }

                (-124).toByte() -> {
                    (readValue(buffer) as Long?)?.let {
                        StatusType.values().firstOrNull { t ->

                            t.raw == it.toInt()
                        }
                    }
                }

                else -> super.readValueOfType(type, buffer)
            }
            // Index 0 may be null, but index 1 is cast to a non-null Boolean, so a null there
            // throws. A list with fewer than two elements throws IndexOutOfBoundsException.
            0 -> return when (type) {
                (-127).toByte() -> (readValue(buffer) as? List<*>)?.let {
                    ChannelOptions(
                        it[0] as String?,
                        it[1] as Boolean

                    )
                }

                else -> super.readValueOfType(type, buffer)
            }
            else -> return when (type) {
                (-127).toByte() -> (readValue(buffer) as? List<*>)?.let {
                    // Only index 0 is read, and the Boolean may be null.
                    EnabledState(
                        it[0] as Boolean?
                    )
                }

                (-126).toByte() -> (readValue(buffer) as? List<*>)?.let {
                    EnabledResult(
                        it[0] as Boolean?
                    )
                }

                else -> super.readValueOfType(type, buffer)
            }
        }
    }

    /**
     * Every tag here must equal the one readValueOfType checks for the same mode. The nested
     * writeValue call then writes the raw Int or the list, which this codec does not match, so the
     * base codec handles it.
     */
    override fun writeValue(
        output: ByteArrayOutputStream,
        value: Any?
    ) {
        when (this.type) {
            1 -> when (value) {
                is OptionType -> {
                    output.write(129)
                    writeValue(output, value.raw)
                }

                is CategoryType -> {
                    output.write(130)
                    writeValue(output, value.raw)
                }

                is ModeType -> {
                    output.write(131)
                    writeValue(output, value.raw)
                }

                is StatusType -> {
                    output.write(132)
                    writeValue(output, value.raw)
                }

                else -> super.writeValue(output, value)
            }
            0 ->
                when (value) {
                    is ChannelOptions -> {
                        output.write(129)
                        // Name first and flag second, which matches the indices 0 and 1 that
                        // readValueOfType reads.
                        writeValue(output, listOf(value.name, value.enabled))
                    }

                    else -> super.writeValue(output, value)
                }
            else ->
                when (value) {
                    is EnabledState -> {
                        output.write(129)
                        writeValue(output, listOf(value.value))
                    }

                    is EnabledResult -> {
                        output.write(130)
                        writeValue(output, listOf(value.value))
                    }

                    else -> super.writeValue(output, value)
                }
        }
    }
}
