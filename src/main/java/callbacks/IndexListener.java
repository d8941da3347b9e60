/*
 * Callback interface with one method that receives an int index.
 */
package callbacks;

public interface IndexListener {
   void onIndexChanged(int index);
}
