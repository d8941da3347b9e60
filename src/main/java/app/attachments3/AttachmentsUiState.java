/*
 * Immutable pair of flags telling whether the attachments limit and the docs limit have been
 * reached. equals, hashCode and toString are built from both flags, so equal pairs compare, hash
 * and print alike.
 */
package app.attachments3;

public final class AttachmentsUiState {
   public final boolean attachmentsLimitReached;
   public final boolean docsLimitReached;


   public AttachmentsUiState(boolean attachmentsLimitReached, boolean docsLimitReached) {
      this.attachmentsLimitReached = attachmentsLimitReached;
      this.docsLimitReached = docsLimitReached;
   }


   /**
    * The same reference gives true; null or any other class gives false; otherwise both flags must
    * match.
    */
   @Override
   public final boolean equals(Object other) {
      boolean same = true;
      if(this != other) {
         boolean matches = other instanceof AttachmentsUiState;
         if(!matches) {
            return matches;
         }

         boolean attachments = this.attachmentsLimitReached;
         AttachmentsUiState that = (AttachmentsUiState)other;
         boolean otherAttachments = that.attachmentsLimitReached;
         if(attachments != otherAttachments) {
            return false;
         }

         boolean docs = this.docsLimitReached;
         boolean otherDocs = that.docsLimitReached;
         if(docs != otherDocs) {
            return false;
         }
      }

      return same;
   }


   /**
    * Each flag maps to 1231 or 1237, as Boolean.hashCode does, and the two are combined as 31*a+b;
    * with both true the result is 1231*31+1231 = 39392.
    */
   @Override
   public final int hashCode() {
      boolean flag = this.attachmentsLimitReached;
      int result;
      if(flag) {
         result = 1231;
      } else {
         result = 1237;
      }

      result *= 31;
      flag = this.docsLimitReached;
      int docsHash;
      if(flag) {
         docsHash = 1231;
      } else {
         docsHash = 1237;
      }

      return result + docsHash;
   }


   /**
    * Prints under the name State, for example State(attachmentsLimitReached=true,
    * docsLimitReached=false).
    */
   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("State(attachmentsLimitReached=");
      boolean flag = this.attachmentsLimitReached;
      builder.append(flag);
      builder.append(", docsLimitReached=");
      flag = this.docsLimitReached;
      builder.append(flag);
      builder.append(")");
      return builder.toString();
   }
}
