package app.parse;

import app.util3.HostNames;

/** Phone numbers as the account session stores them. */
public final class PhoneNumbers {
    private PhoneNumbers() {
    }

    public static String normalize(String phone) {
        return HostNames.canonicalize(phone);
    }
}
