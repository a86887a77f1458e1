/*
 * Groups an account session, that account's library data and a list of failures. equals, hashCode
 * and toString cover the three fields in that order.
 */
package app.series;

import java.util.ArrayList;

public final class AccountLibraryRead {

   public final AccountSession session;

   public final AccountLibraryData data;

   public final ArrayList failures;

   public AccountLibraryRead(AccountSession account, AccountLibraryData libraryData, ArrayList failureList) {
      this.session = account;
      this.data = libraryData;
      this.failures = failureList;
   }

   @Override
   public final boolean equals(Object obj) {
      if(this != obj) {
         if(obj instanceof AccountLibraryRead) {
            AccountLibraryRead other = (AccountLibraryRead) obj;
            // Each field's equals is called directly with no null check, so session, data and
            // failures must all be non-null on the receiving instance.
            if(this.session.equals(other.session) && this.data.equals(other.data) && this.failures.equals(other.failures)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // Computes (session * 31 + data) * 31 + failures. hashCode also dereferences all three
      // fields.
      return this.failures.hashCode() + ((this.data.hashCode() + (this.session.hashCode() * 31)) * 31);
   }

   @Override
   public final String toString() {
      return "AccountLibraryRead(session=" + this.session + ", data=" + this.data + ", failures=" + this.failures + ")";
   }
}
