/*
 * Builds small zip files in a temporary folder and checks ChannelUtils.getChannelFromPath against
 * them. A channel in a signing block placed before the central directory wins over the zip
 * comment, and the comment is used when there is no block. An empty comment, a missing file, a
 * null path or an empty path each give an empty string.
 */
package com.sm.mbdcg.sys.utils

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Job 4: the channel written into an APK file, read through the outside reader in stubs/. */
class ChannelFileTest {

    @get:Rule
    val folder = TemporaryFolder()

    /** A zip with the given comment and, when channel is given, an APK signing block holding it. */
    private fun apk(comment: String, channel: String?): String {
        val zip = ByteArrayOutputStream()
        ZipOutputStream(zip).use {
            it.putNextEntry(ZipEntry("classes.dex"))
            it.write(ByteArray(10))
            it.setComment(comment)
        }
        var bytes = zip.toByteArray()
        if (channel != null) {
            val value = channel.toByteArray()
            // Each pair is an 8-byte length, a 4-byte ID and a value. The first pair has length 8,
            // a different ID and four zero bytes, so the reader must step past it. The channel
            // pair follows with length 4 plus the value size; for a 6-byte value that is 28 + 6 =
            // 34 bytes.
            val pairs = ByteBuffer.allocate(28 + value.size).order(ByteOrder.LITTLE_ENDIAN)
                .putLong(8).putInt(0x7109871a).putInt(0)
                .putLong(4L + value.size).putInt(d.h.a.b.a.CHANNEL_ID).put(value).array()
            // The size field counts the pairs plus the trailing size and magic (8 + 16) but not
            // the leading size: 34 + 24 = 58, in a 66-byte block.
            val size = pairs.size + 24L
            val block = ByteBuffer.allocate(pairs.size + 32).order(ByteOrder.LITTLE_ENDIAN)
                .putLong(size).put(pairs).putLong(size).put("APK Sig Block 42".toByteArray()).array()
            val eocd = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
            // The end record is 22 bytes plus the comment, and its offset 16 holds the central
            // directory's start; comment.length works as a byte count only because these comments
            // are ASCII.
            val centralDirectory = eocd.getInt(bytes.size - 22 - comment.length + 16)
            // The block is inserted right before the central directory, which moves it by
            // block.size, so the end record's offset is rewritten to match.
            bytes = bytes.copyOfRange(0, centralDirectory) + block + bytes.copyOfRange(centralDirectory, bytes.size)
            ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
                .putInt(bytes.size - 22 - comment.length + 16, centralDirectory + block.size)
        }
        return folder.newFile().apply { writeBytes(bytes) }.path
    }

    @Test
    fun signingBlockChannelComesBeforeTheZipComment() {
        assertEquals("huawei", ChannelUtils.getChannelFromPath(apk("xiaomi", "huawei")))
        assertEquals("xiaomi", ChannelUtils.getChannelFromPath(apk("xiaomi", null)))
        assertEquals("", ChannelUtils.getChannelFromPath(apk("", null)))
        assertEquals("", ChannelUtils.getChannelFromPath(File(folder.root, "missing.apk").path))
        assertEquals("", ChannelUtils.getChannelFromPath(null))
        assertEquals("", ChannelUtils.getChannelFromPath(""))
    }
}
