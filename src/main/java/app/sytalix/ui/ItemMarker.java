/*
 * Member-less interface that serves as a type tag.
 */
package app.sytalix.ui;

public interface ItemMarker {}
