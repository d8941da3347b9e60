/*
 * Joins sh.h_2 and FileLister into one interface, adding no members.
 */
package app.decimal;

public interface ResourceFileLister extends sh.h_2, FileLister {
}
