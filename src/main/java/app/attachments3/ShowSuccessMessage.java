/*
 * Success counterpart of ShowErrorMessage: one int field, with equality, hashing and printing all
 * based on it.
 */
package app.attachments3;


public final class ShowSuccessMessage implements AttachmentsMessage {
   public final int message;


   public ShowSuccessMessage(int message) {
      this.message = message;
   }


   /**
    * A ShowErrorMessage holding the same int is not equal, because the instanceof check requires
    * this exact class; null also fails that check.
    */
   @Override
   public final boolean equals(Object other) {
      boolean same = true;
      if(this != other) {
         same = other instanceof ShowSuccessMessage;
         if(!same) {
            return same;
         }

         int message = this.message;
         ShowSuccessMessage that = (ShowSuccessMessage)other;
         int otherMessage = that.message;
         if(message != otherMessage) {
            return false;
         }
      }

      return same;
   }


   @Override
   public final int hashCode() {
      return this.message;
   }


   /**
    * Prints the raw int, for example ShowSuccessMessage(message=5), not any text it may refer to.
    */
   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ShowSuccessMessage(message=");
      int message = this.message;
      return builder.append(message).append(")").toString();
   }
}
