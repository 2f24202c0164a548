/*
 * Reads a stream's text into one string and deletes a file or a whole directory tree. deleteFile
 * checks that the path exists before passing it to deleteRecursively, which removes children
 * depth-first before their directory. Both loops branch on ChatServer.flag; the behaviour
 * described here is the one taken when it is false. Failures while reading propagate unchecked
 * through sneakyThrow.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileUtils {
    
    /**
     * Lines are appended without separators, so a stream holding "a\nb" yields "ab"; the reader is
     * closed once readLine returns null.
     */
    public static String readStream(final InputStream is) {
        try {
            final boolean flag = ChatServer.flag;
            final StringBuilder sb = new StringBuilder();
            // No charset is passed to InputStreamReader, so bytes are decoded with the platform
            // default charset.
            final BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            String line = reader.readLine();
            int checking;
            if (flag) {
                checking = 0;
            }
            else {
                checking = 1;
            }
            // A nonzero checking value means test the pending line, where null ends the read; zero
            // means append that line and fetch the next one.
            while (true) {
                String next;
                if (checking != 0) {
                    if (line != null) {
                        checking = 0;
                        continue;
                    }
                    reader.close();
                    next = sb.toString();
                    if (!flag) {
                        return next;
                    }
                }
                else {
                    sb.append(line);
                    next = reader.readLine();
                }
                line = next;
                checking = 1;
            }
        }
        catch (Throwable thrown) {
            // Any Throwable, including IOException, reaches the caller unchanged even though
            // readStream declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    public static void deleteFile(final String path) {
        final File file = new File(path);
        if (file.exists()) {
            deleteRecursively(file);
        }
    }

    public static void deleteRecursively(final File file) {
        final boolean flag = ChatServer.flag;
        if (file.isDirectory()) {
            // An empty directory is deleted at once, and with the flag false the method returns
            // here.
            if (file.list().length == 0) {
                file.delete();
                if (!flag) {
                    return;
                }
            }
            // For a non-empty directory, each child named in this listing is removed recursively
            // before the directory itself is considered.
            final String[] children = file.list();
            final int length = children.length;
            int index = 0;
            int checking;
            if (flag) {
                checking = 0;
            }
            else {
                checking = 1;
            }
            while (true) {
                String[] list;
                if (checking != 0) {
                    if (index < length) {
                        checking = 0;
                        continue;
                    }
                    // The directory is listed again after its children are handled, and it is
                    // deleted only if that new listing is empty, so any child that remains keeps
                    // it in place.
                    list = file.list();
                    if (!flag) {
                        if (list.length == 0) {
                            file.delete();
                            if (flag) {
                                break;
                            }
                        }
                        return;
                    }
                }
                else {
                    list = children;
                }
                final String name = list[index];
                deleteRecursively(new File(file, name));
                index++;
                checking = 1;
            }
        }
        // Anything that is not a directory is deleted directly.
        file.delete();
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
