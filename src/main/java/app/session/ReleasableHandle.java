/*
 * Holds a volatile released flag; checkNotReleased throws IllegalStateException once the flag is
 * set.
 */
package app.session;

public final class ReleasableHandle {
   public volatile boolean released;

   public final void checkNotReleased() {
      if(this.released) {
         throw new IllegalStateException("Already released");
      }
   }
}
