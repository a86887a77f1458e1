package app.series;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

/**
 * The signed-in user as the account service reports it. hashedUserId is the owner tag stored on
 * pending mutations, so the raw id never lands in the outbox.
 */
public final class AccountIdentity {
    public final String userId;
    // The same user id under the name some callers read.
    public final String id;
    public final String name;
    public final String avatarUrl;

    public AccountIdentity(String userId, String name, String avatarUrl) {
        Objects.requireNonNull(userId, "userId");
        Objects.requireNonNull(name, "name");
        Objects.requireNonNull(avatarUrl, "avatarUrl");
        this.userId = userId;
        this.id = userId;
        this.name = name;
        this.avatarUrl = avatarUrl;
    }

    /** Kotlin callers read the display name as nickname. */
    public String getNickname() {
        return name;
    }

    /** Lowercase hex SHA-256 of the user id: the 64-character owner of outbox entries. */
    public String hashedUserId() {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(userId.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(64);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform ships SHA-256.
            throw new IllegalStateException(e);
        }
    }

    /** The key this account's own library data is stored under (null without a user id). */
    public String storageKey() {
        return userId.isEmpty() ? null : "account-" + hashedUserId();
    }

    /** storageKey under the names other callers use (pending keys, last sync time). */
    public String key() {
        return storageKey();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccountIdentity)) {
            return false;
        }
        AccountIdentity identity = (AccountIdentity) other;
        return userId.equals(identity.userId) && name.equals(identity.name) && avatarUrl.equals(identity.avatarUrl);
    }

    @Override
    public int hashCode() {
        return (userId.hashCode() * 31 + name.hashCode()) * 31 + avatarUrl.hashCode();
    }

    @Override
    public String toString() {
        // The name and avatar are shown; the id is kept out of logs.
        return "AccountIdentity(name=" + name + ", avatarUrl=" + avatarUrl + ")";
    }
}
