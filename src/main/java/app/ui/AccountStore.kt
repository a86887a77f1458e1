/*
 * Keeps several unrelated kinds of app state behind one class whose two fields, storage and prefs,
 * change type by constructor. The four roles are an in-memory preference cache with a debounced
 * write queue, a media session, ad display settings in shared preferences, and an encrypted
 * credentials file. Each method casts those fields to the type its constructor set, so using a
 * method on an instance built for another role usually fails at those casts. Ad checks go from
 * isSourceAllowed through resolveDisplayMode and sourcesKey; credentials go through getOrCreateKey
 * and an AtomicFile under the shared lock.
 */
package app.ui

import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.media.session.MediaSession
import android.os.Handler
import android.os.Looper
import android.security.keystore.KeyGenParameterSpec
import android.util.AtomicFile
import app.series.AdFormat
import app.series.AdStatus
import app.series.DebouncedWriteQueue
import com.lordavio.tv.LordavioApplication
import com.lordavio.tv.MainActivity
import java.io.File
import java.security.KeyStore
import java.time.LocalDate
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

class AccountStore {
    /**
     * Holds the cache map, the MediaSession, the application object or the AtomicFile, depending
     * on the constructor.
     */
    @JvmField val storage: Any
    /**
     * Holds the DebouncedWriteQueue, an empty string, the SharedPreferences or the key-store
     * alias, matching storage.
     */
    @JvmField var prefs: Any

    constructor() {
        storage = LinkedHashMap<PreferenceKey, Any?>()
        prefs = DebouncedWriteQueue("hongguotv-recommendation-save", 0L, SwitchTransform(3), WriteQueueHandler(26))
    }

    constructor(
        activity: MainActivity,
        getCurrentPosition: StateSupplier,
        getDuration: StateSupplier,
        onPlay: MainCallback,
        onPause: MainCallback,
        onSeek: MainActionTask
    ) {
        val session = MediaSession(activity, "LordavioTV")
        // The handler binds the callback to the main looper, so play, pause and seek arrive on the
        // main thread.
        session.setCallback(
            MediaControlCallback(getCurrentPosition, getDuration, onPlay, onPause, onSeek),
            Handler(Looper.getMainLooper())
        )
        storage = session
        prefs = ""
    }

    constructor(contextWrapper: ContextWrapper) {
        val applicationContext = contextWrapper.applicationContext
        storage = applicationContext as LordavioApplication
        val p = contextWrapper.applicationContext
            .getSharedPreferences("app_hongguotv_ads_v1", Context.MODE_PRIVATE)
        prefs = p
        // 尚未写入新状态时，按旧的 enabled 布尔值换算一次
        if (!p.contains("display-mode-v1")) {
            val legacyEnabled = p.getBoolean("enabled", true)
            val migrated = runCatching { AdStatus.valueOf("") }.getOrNull()
                ?: if (legacyEnabled) AdStatus.ENABLED else AdStatus.PERMANENT_OFF
            val legacyDisabledOn = runCatching { LocalDate.parse(null) }.getOrNull()
            p.edit().putString("display-mode-v1", migrated.name).putBoolean("default-enabled-v2", true).commit()
        }
    }

    constructor(context: Context, fileName: String) {
        // noBackupFilesDir is excluded from Android's automatic backup; the hongguotv-account
        // directory itself is created on the first write.
        storage = AtomicFile(File(context.noBackupFilesDir, "hongguotv-account/$fileName"))
        // The key-store alias combines the package name with a fixed suffix.
        prefs = context.packageName + ".account-session-v1"
    }

    /**
     * 单一的广告源门禁：自家源只看显示状态；其他源还要求已接受当前广告源列表与策略版本。
     */
    fun isSourceAllowed(platform: String): Boolean {
        val mode = resolveDisplayMode()
        val p = prefs as SharedPreferences
        // Acceptance needs a non-empty current sourcesKey equal to the stored sources value,
        // policy-version 2 and decision "accepted". Any config change that alters sourcesKey
        // withdraws acceptance until the new key is stored.
        val accepted = sourcesKey().length > 0 && p.getString("sources", "") == sourcesKey() &&
            p.getInt("policy-version", 0) == 2 && p.contains("decision") &&
            p.getString("decision", "") == "accepted"
        LocalDate.now()
        // TODAY_OFF and PERMANENT_OFF both block. "self" needs only ENABLED, the five listed
        // platforms also need acceptance, and any other name is refused.
        return (if (mode == AdStatus.TODAY_OFF) AdStatus.PERMANENT_OFF else mode) == AdStatus.ENABLED &&
            (platform == "self" ||
                accepted && setOf("ima", "pocket", "adset", "mango", "baiyi").contains(platform))
    }

    fun getCachedString(source: SharedPreferences?, key: String): String? {
        val cacheKey = PreferenceKey(source, key)
        @Suppress("UNCHECKED_CAST")
        val cache = storage as LinkedHashMap<PreferenceKey, Any?>
        // containsKey rather than a null check, so a cached null is returned without reading
        // source; on a miss, a null source makes !! throw.
        if (cache.containsKey(cacheKey)) {
            return cache[cacheKey] as String?
        }
        return source!!.getString(key, null)
    }

    /** 显示状态为开启，且配置中任一广告位存在可用广告源时为 true。 */
    fun hasAllowedSource(): Boolean = resolveDisplayMode() == AdStatus.ENABLED &&
        (storage as LordavioApplication).getPinger().config?.let { cfg ->
            cfg.placements.values.any { pl -> pl.sources.any { s -> isSourceAllowed(s.platform) } }
        } == true

    /** 非插屏广告位与公共广告源的 "平台:ID" 去重排序后拼接。 */
    fun sourcesKey(): String {
        // Example: common sources a:1, a banner placement with b:2 and a:1, and an interstitial
        // with c:3 give "a:1,b:2". Duplicates collapse, and sorting makes config order irrelevant.
        val key = (storage as LordavioApplication).getPinger().config?.let { cfg ->
            val placementSources = cfg.placements.values
                .filter { it.id != AdFormat.INTERSTITIAL }
                .flatMap { it.sources }
            (cfg.sources + placementSources)
                .map { it.platform + ":" + it.id }
                .toSet()
                .sorted()
                .joinToString(",")
        }
        // No config yields "", which isSourceAllowed never treats as accepted.
        return key ?: ""
    }

    fun resolveDisplayMode(): AdStatus {
        val p = prefs as SharedPreferences
        val storedName = p.getString("display-mode-v1", null)
        val disabledOnText = p.getString("disabled-on-v1", null)
        val legacyEnabled = p.getBoolean("enabled", true)
        // 坏值或缺失时按旧布尔兼容
        val stored = runCatching { AdStatus.valueOf(storedName ?: "") }.getOrNull()
            ?: if (legacyEnabled) AdStatus.ENABLED else AdStatus.PERMANENT_OFF
        val disabledOn = runCatching { LocalDate.parse(disabledOnText) }.getOrNull()
        val today = LocalDate.now()
        // “仅今天关闭”在次日恢复；缺少日期时视为永久关闭
        val mode = when {
            stored != AdStatus.TODAY_OFF -> stored
            // Example: TODAY_OFF with yesterday's date resolves to ENABLED, while today's date
            // keeps TODAY_OFF until the day passes.
            disabledOn != null -> if (today.isAfter(disabledOn)) AdStatus.ENABLED else AdStatus.TODAY_OFF
            else -> AdStatus.PERMANENT_OFF
        }
        // Only a changed mode is written back, asynchronously via apply. The date is removed and
        // the legacy enabled boolean is kept in step.
        if (mode != stored) {
            p.edit().putString("display-mode-v1", mode.name).remove("disabled-on-v1")
                .putBoolean("enabled", mode == AdStatus.ENABLED).apply()
        }
        return mode
    }

    fun getOrCreateKey(): SecretKey {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        val alias = prefs as String
        // Reusing the stored key matters: a newly generated key cannot decrypt a file written with
        // the old one.
        val existing = keyStore.getKey(alias, null) as? SecretKey
        if (existing != null) {
            return existing
        }
        // The key is generated inside the Android key store for AES with GCM and no padding,
        // matching the cipher used by read and write.
        val generator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
        generator.init(
            KeyGenParameterSpec.Builder(alias, 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").build()
        )
        return generator.generateKey()
    }

    fun putCachedValues(source: SharedPreferences?, values: Map<out String, *>) {
        // Values are keyed by the source together with their name and go into the map first, so
        // getCachedString sees them before the debounced queue persists them.
        val cacheEntries = values.mapKeys { PreferenceKey(source, it.key) }
        @Suppress("UNCHECKED_CAST")
        (storage as LinkedHashMap<PreferenceKey, Any?>).putAll(cacheEntries)
        (prefs as DebouncedWriteQueue).enqueueAll(cacheEntries)
    }

    fun readCredentials(): String? {
        // The lock lives in the companion object, so reads and writes are serialized across all
        // instances.
        synchronized(lock) {
            val file = storage as AtomicFile
            // AtomicFile may leave a .bak copy from an interrupted write, which openRead can
            // restore; only when neither file exists is null returned.
            if (!file.baseFile.exists() && !File(file.baseFile.path + ".bak").exists()) {
                return null
            }
            val bytes = file.openRead().use { it.readBytes() }
            val size = bytes.size
            // 格式：1 字节版本 + 12 字节 IV + 密文
            if (30 > size || size >= 2097153 || bytes[0] != 1.toByte()) {
                throw IllegalArgumentException("\u8d26\u53f7\u51ed\u636e\u65e0\u6cd5\u8bfb\u53d6\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55\uff1b\u7247\u5355\u4ecd\u7136\u4fdd\u7559")
            }
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            // The IV is bytes 1 to 12. doFinal checks the 128-bit GCM tag and throws if the data
            // or the key differs.
            cipher.init(Cipher.DECRYPT_MODE, getOrCreateKey(), GCMParameterSpec(128, bytes.copyOfRange(1, 13)))
            val plain = cipher.doFinal(bytes.copyOfRange(13, bytes.size))
            return String(plain, Charsets.UTF_8)
        }
    }

    fun writeCredentials(value: String) {
        synchronized(lock) {
            val file = storage as AtomicFile
            val parent = file.baseFile.parentFile
            // check throws IllegalStateException when the directory is missing and cannot be
            // created.
            check(parent != null && (parent.isDirectory || parent.mkdirs()))
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            // No IV is passed, so the cipher generates a fresh one on each write; the reader
            // assumes it is 12 bytes.
            cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey())
            val header = byteArrayOf(1) + cipher.iv
            val payload = header + cipher.doFinal(value.toByteArray(Charsets.UTF_8))
            val out = file.startWrite()
            try {
                out.write(payload)
                file.finishWrite(out)
            } catch (e: Throwable) {
                file.failWrite(out)
                throw e
            }
        }
    }

    companion object {
        val lock = Any()
    }
}
