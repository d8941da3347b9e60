/*
 * Returns a list of files for a given File.
 */
package app.decimal;

import java.io.File;
import java.util.List;

public interface FileLister {
    List listFiles(File file);
}
