/*
 * Immutable message carrying one int, whose equals, hashCode and toString depend on that int
 * alone.
 */
package app.attachments3;


public final class ShowErrorMessage implements AttachmentsMessage {
   public final int message;


   public ShowErrorMessage(int message) {
      this.message = message;
   }


   /**
    * The same reference, or another ShowErrorMessage with the same int, compares equal; null or a
    * ShowSuccessMessage with the same int does not.
    */
   @Override
   public final boolean equals(Object other) {
      boolean same = true;
      if(this != other) {
         same = other instanceof ShowErrorMessage;
         if(!same) {
            return same;
         }

         int message = this.message;
         ShowErrorMessage that = (ShowErrorMessage)other;
         int otherMessage = that.message;
         if(message != otherMessage) {
            return false;
         }
      }

      return same;
   }


   /**
    * The int itself is the hash, so equal messages always hash alike.
    */
   @Override
   public final int hashCode() {
      return this.message;
   }


   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ShowErrorMessage(message=");
      int message = this.message;
      return builder.append(message).append(")").toString();
   }
}
