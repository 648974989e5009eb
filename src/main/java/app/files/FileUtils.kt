/*
 * Copies one source entry to a target path, replacing any existing target. A missing source or a
 * target that can't be deleted raises FileCopyException. For a directory source the target
 * directory is created, and DirectoryCreateException is raised if that fails. Any other source is
 * streamed into a new file in 8 KB chunks.
 */
package app.files

import app.compat2.CompatUtils
import app.dispatch.DirectoryCreateException
import com.ironsource.sd
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

abstract class FileUtils : CompatUtils() {
    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun copyFile(source: sd, target: File) {
            if (!source.exists()) {
                throw FileCopyException(
                    sourceFile = source,
                    targetFile = null,
                    message = "The source file doesn't exist."
                )
            } else if (target.exists() && !target.delete()) {
                throw FileCopyException(
                    sourceFile = source,
                    targetFile = target,
                    message = "Tried to overwrite the destination, but failed to delete it."
                )
            } else if (!source.isDirectory) {
                // Missing parent folders are created first, and the result is ignored, so a
                // failure here shows up as an exception from FileOutputStream.
                target.parentFile?.mkdirs()
                FileInputStream(source).use { inStream ->
                    FileOutputStream(target).use { output ->
                        val buffer = ByteArray(8 * 1024)
                        var byteCount = inStream.read(buffer)
                        // read returns -1 at the end of the stream, which ends the loop; use
                        // closes both streams even if a write throws.
                        while (byteCount >= 0) {
                            output.write(buffer, 0, byteCount)
                            byteCount = inStream.read(buffer)
                        }
                    }
                }
            } else if (!target.mkdirs()) {
                throw DirectoryCreateException(
                    sourceFile = source,
                    targetFile = target,
                    message = "Failed to create target directory."
                )
            }
        }
    }
}
