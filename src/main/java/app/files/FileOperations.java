/*
 * Holds file deletion and replacement helpers, with a shared default instance in DEFAULT. Deletion
 * treats a file that is already gone as success. Replacing a file first removes the target, then
 * renames the source onto it. Checked IOExceptions from single-file calls are rethrown unchecked
 * through sneakyThrow, so callers see them without a throws clause.
 */
package app.files;

import java.io.File;
import java.io.IOException;

public interface FileOperations {
     DefaultFileOperations DEFAULT = new DefaultFileOperations();

     final class DefaultFileOperations implements FileOperations {
        public void deleteFile(File file) {
            try {
                // A false return counts as failure only if the file still exists, so deleting an
                // absent file does nothing.
                if (!file.delete()) {
                    if (file.exists()) {
                        throw new IOException("failed to delete " + file);
                    }
                }
            } catch (IOException e) {
                throw sneakyThrow(e);
            }
        }

        public void deleteRecursively(File file) throws IOException {
            File[] listFiles = file.listFiles();
            // listFiles returns null for a non-directory or an unreadable directory, so this fails
            // instead of iterating nothing.
            if (listFiles == null) {
                throw new IOException("not a readable directory: " + file);
            }
            for (File child : listFiles) {
                // Children of a subdirectory are removed first because File.delete fails on a
                // non-empty directory; the directory passed in is emptied but not itself deleted.
                if (child.isDirectory()) {
                    deleteRecursively(child);
                }
                if (!child.delete()) {
                    throw new IOException("failed to delete " + child);
                }
            }
        }

        public void replaceFile(File file, File target) {
            try {
                // The target is cleared first because renameTo may fail when the destination
                // exists.
                deleteFile(target);
                if (!file.renameTo(target)) {
                    throw new IOException("failed to rename " + file + " to " + target);
                }
            } catch (IOException e) {
                throw sneakyThrow(e);
            }
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // Generics are erased, so this cast never fails and the checked exception escapes
            // as-is.
            throw (T) thrown;
        }
    }
}
