/*
 * Empty marker interface; implementing it adds no members.
 */
package app.sytalix.ui;

public interface FormItemMarker
{
}
