/*
 * Holds one account's favorites, likes and history lists together with two boolean flags,
 * favoritesComplete and likesComplete. The four-argument constructor sets both flags to true. The
 * copy helper builds a new instance from an existing one: it always keeps the source's account id
 * and both flags, and a bit mask picks which lists come from the source. Equality, hashing and
 * toString cover all six fields in declaration order, so two instances holding equal lists compare
 * equal.
 */
package app.series;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AccountLibraryData {

   public final String accountId;

   public final List favorites;

   public final List likes;

   public final List history;

   public final boolean favoritesComplete;

   public final boolean likesComplete;

   /**
    * Use this form when both lists are known to be whole; it passes true for both flags.
    */
   public AccountLibraryData(String accountId, List favorites, List likes, List history) {
      this(accountId, favorites, likes, history, true, true);
   }

   public AccountLibraryData(String accountId, List favorites, List likes, List history, boolean favoritesComplete, boolean likesComplete) {
      // Only accountId and history are null-checked here. hashCode later calls hashCode on
      // favorites and likes as well, so those two must also be non-null for the instance to be
      // hashed.
      Intrinsics.checkNotNullParameter(accountId, "accountId");
      Intrinsics.checkNotNullParameter(history, "history");
      this.accountId = accountId;
      this.favorites = favorites;
      this.likes = likes;
      this.history = history;
      this.favoritesComplete = favoritesComplete;
      this.likesComplete = likesComplete;
   }

   // Bits 2, 4 and 8 of the mask keep the current favorites, likes and history instead of the given lists.
   public static AccountLibraryData copy(AccountLibraryData accountLibraryData, List favorites, List likes, List history, int mask) {
      // The account id and both flags are taken from the source every time; only the lists can be
      // replaced. For example, mask 6 (bits 2 and 4) keeps the source's favorites and likes and
      // uses the history argument, because bit 8 is clear.
      String accountId = accountLibraryData.accountId;
      if((mask & 2) != 0) {
         favorites = accountLibraryData.favorites;
      }
      if((mask & 4) != 0) {
         likes = accountLibraryData.likes;
      }
      if((mask & 8) != 0) {
         history = accountLibraryData.history;
      }
      boolean favoritesComplete = accountLibraryData.favoritesComplete;
      boolean likesComplete = accountLibraryData.likesComplete;
      // All three lists are null-checked after the mask is applied. A null argument is therefore
      // accepted for any list whose bit is set, since the source's list replaces it before the
      // check.
      Intrinsics.checkNotNullParameter(accountId, "accountId");
      Intrinsics.checkNotNullParameter(favorites, "favorites");
      Intrinsics.checkNotNullParameter(likes, "likes");
      Intrinsics.checkNotNullParameter(history, "history");
      return new AccountLibraryData(accountId, favorites, likes, history, favoritesComplete, likesComplete);
   }

   @Override
   public final boolean equals(Object obj) {
      if(this == obj) {
         return true;
      }
      if(!(obj instanceof AccountLibraryData)) {
         return false;
      }
      AccountLibraryData accountLibraryData = (AccountLibraryData) obj;
      if(!Intrinsics.areEqual(this.accountId, accountLibraryData.accountId)) {
         return false;
      }
      if(!Intrinsics.areEqual(this.favorites, accountLibraryData.favorites)) {
         return false;
      }
      if(!Intrinsics.areEqual(this.likes, accountLibraryData.likes)) {
         return false;
      }
      if(!Intrinsics.areEqual(this.history, accountLibraryData.history)) {
         return false;
      }
      if(this.favoritesComplete != accountLibraryData.favoritesComplete) {
         return false;
      }
      return this.likesComplete == accountLibraryData.likesComplete;
   }

   @Override
   public final int hashCode() {
      // Each field is folded in with multiplier 31 in declaration order. Reordering these steps
      // changes hash values but not equality.
      int result = this.accountId.hashCode() * 31;
      result = (this.favorites.hashCode() + result) * 31;
      result = (this.likes.hashCode() + result) * 31;
      result = (this.history.hashCode() + result) * 31;
      result = (Boolean.hashCode(this.favoritesComplete) + result) * 31;
      return Boolean.hashCode(this.likesComplete) + result;
   }

   @Override
   public final String toString() {
      return "AccountLibraryData(accountId=" + this.accountId + ", favorites=" + this.favorites + ", likes=" + this.likes + ", history=" + this.history
            + ", favoritesComplete=" + this.favoritesComplete + ", likesComplete=" + this.likesComplete + ")";
   }
}
