// Stand-in for the outside APK channel reader: the channel written into the APK file, either as
// one ID-value pair of its APK signing block or as the zip file's comment.
package d.h.a.b

import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteOrder
import java.nio.channels.FileChannel
import java.util.zip.ZipFile

object a {

    /** ID of the signing block pair whose value is the channel, in UTF-8. */
    const val CHANNEL_ID = 0x71777777

    /**
     * The channel in the APK signing block, the block that ends in "APK Sig Block 42" right before
     * the central directory; null where there is none.
     */
    fun b(file: File): String? = try {
        RandomAccessFile(file, "r").use { raf ->
            val buf = raf.channel.map(FileChannel.MapMode.READ_ONLY, 0, raf.length()).order(ByteOrder.LITTLE_ENDIAN)
            var eocd = buf.limit() - 22
            while (buf.getInt(eocd) != 0x06054b50) eocd--
            val centralDirectory = buf.getInt(eocd + 16)
            val magic = ByteArray(16)
            buf.position(centralDirectory - 16)
            buf.get(magic)
            var channel: String? = null
            if (String(magic, Charsets.US_ASCII) == "APK Sig Block 42") {
                var pair = centralDirectory - buf.getLong(centralDirectory - 24).toInt()
                while (channel == null && pair < centralDirectory - 24) {
                    val length = buf.getLong(pair).toInt()
                    if (buf.getInt(pair + 8) == CHANNEL_ID) {
                        val value = ByteArray(length - 4)
                        buf.position(pair + 12)
                        buf.get(value)
                        channel = String(value, Charsets.UTF_8)
                    }
                    pair += 8 + length
                }
            }
            channel
        }
    } catch (e: Exception) {
        null
    }

    /** The zip file's comment; null where there is none. */
    fun a(file: File): String? = try {
        ZipFile(file).use { it.comment }
    } catch (e: Exception) {
        null
    }
}
