/*
 * Maps a URL to a local file under a cache directory and checks, deletes or moves such files. The
 * directory comes from Pref.getCachePath, which is given the app's external files directory when
 * storage is mounted and its internal files directory otherwise. fileExists and deleteFile both
 * find the file by the URL's last path segment. moveFile moves .mp3 files between directories,
 * deleteCache clears the whole cache tree, and deleteDatabase drops the database that Pref names.
 */
package com.norvotia.crazyenglish.helper

import android.content.Context
import android.net.Uri
import android.os.Environment
import com.app.module.preferences.Pref
import java.io.File

object FileHelper {

    fun fileExists(context: Context, urlString: String): Boolean {
        val file = File(filePath(context, urlString))
        return file.exists()
    }

    private fun filePath(context: Context, urlString: String): String {
        return dirPath(context) + "/" + fileName(urlString)
    }

    /**
     * Example: "a/b/lesson1.mp3" gives "lesson1.mp3". Without a path segment this returns null,
     * which the concatenation in filePath turns into the text "null".
     */
    private fun fileName(urlString: String): String? {
        val uri = Uri.parse(urlString)
        return uri.lastPathSegment
    }

    private fun getFileDir(context: Context): File {
        val state = Environment.getExternalStorageState()

        val dir = if (Environment.MEDIA_MOUNTED == state)
            context.getExternalFilesDir(null)
        else
            context.filesDir

        // mkdir creates only the last level, so this relies on the parent already existing.
        if (dir != null && !dir.exists()) {
            dir.mkdir()
        }
        // Throws if getExternalFilesDir returned null.
        return dir!!
    }

    private fun dirPath(context: Context): String {
        return Pref.getCachePath( context, getFileDir(context).path )
    }

    fun moveFile(oldPath: String, newPath: String) {
        val oldDir = File(oldPath)
        if (oldDir.exists() && oldDir.isDirectory) {
            // listFiles returns null if the directory cannot be read, and the !! then throws.
            for (file in oldDir.listFiles()!!) {
                if (file.exists() && file.isFile && file.name.endsWith(".mp3")) {
                    val newFile = File("$newPath/${file.name}")
                    // An existing file of the same name in the target is replaced.
                    if (newFile.exists())
                        newFile.delete()
                    // A rename across filesystems fails; the file is copied then, and copyTo throws
                    // before the delete if that fails too.
                    if (!file.renameTo(newFile)) file.copyTo(newFile, true)
                    file.delete()
                }
            }
            // File.delete refuses a non-empty directory, so any file that is not an .mp3 keeps the
            // old directory in place.
            oldDir.delete()
        }
    }

    fun deleteCache(context: Context): Boolean {
        return deleteDir( File(dirPath(context)))
    }

    fun deleteFile(context: Context, urlString: String) {
        val file = File(filePath(context, urlString))
        if (file.exists() && file.isFile) {
            file.delete()
        }
    }

    fun deleteDatabase(context: Context): Boolean {
        return context.deleteDatabase( Pref.getDatabaseName(context ))
    }

    /**
     * Deletes depth first, children before their directory. It stops at the first failure and
     * returns false, leaving the rest in place.
     */
    private fun deleteDir( dir: File?) :Boolean{
        if (dir != null && dir.isDirectory) {
            dir.list()?.let{
                if( it.isNotEmpty()) {
                    for (child in it) {
                        if (!deleteDir(File(dir, child))) {
                            return false
                        }
                    }
                }
            }
            return dir.delete()
        } else if (dir != null && dir.isFile) {
            return dir.delete()
        } else {
            // A null or missing path gives false, so deleteCache reports false when there is no
            // cache directory.
            return false
        }
    }
}
