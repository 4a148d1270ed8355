package app.ui;

import kotlin.jvm.internal.Intrinsics;

/**
 * memberName is required because hashCode dereferences it. phoneMasked may be null.
 */
public final class AuthenticationSucceededAction implements ActionIntent {
   public final String memberName;
   public final String phoneMasked;

   public AuthenticationSucceededAction(String memberName, String phoneMasked) {
      this.memberName = memberName;
      this.phoneMasked = phoneMasked;
   }

   public final String getPhoneMasked() {
      return this.phoneMasked;
   }

   public String toString() {
      return "AuthenticationSucceeded(memberName=" + this.memberName + ", phoneMasked=" + this.phoneMasked + ")";
   }

   public int hashCode() {
      int result = this.memberName.hashCode() * 31;
      String phone = this.phoneMasked;
      // A null phone contributes 0, so the hash is then memberName.hashCode() * 31.
      int phoneHash = 0;
      if (phone != null) {
         phoneHash = phone.hashCode();
      }

      return result + phoneHash;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof AuthenticationSucceededAction)) {
            return false;
         }

         AuthenticationSucceededAction that = (AuthenticationSucceededAction)other;
         if (!Intrinsics.areEqual(this.memberName, that.memberName)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.phoneMasked, that.phoneMasked)) {
            return false;
         }
      }

      return true;
   }
}
