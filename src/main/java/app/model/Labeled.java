/*
 * Abstract base for items that give a text label and an enabled flag.
 */
package app.model;

abstract public class Labeled {
  abstract public String getLabel();
  abstract public boolean isEnabled();
}
