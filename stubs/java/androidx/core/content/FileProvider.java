/* Stand-in for androidx.core.content.FileProvider: a small working replacement that maps files under the roots named in the provider's android.support.FILE_PROVIDER_PATHS XML to content://<authority>/<name>/<file> and serves them. */
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FileProvider extends ContentProvider {
    private static final String META_DATA_FILE_PROVIDER_PATHS = "android.support.FILE_PROVIDER_PATHS";
    // Roots per authority (and files dir), read once from the provider's meta-data.
    private static final HashMap<String, HashMap<String, File>> ROOTS = new HashMap<>();

    private String authority;

    /** The content URI for a file under one of the provider's configured roots. */
    public static Uri getUriForFile(Context context, String authority, File file) {
        Map<String, File> roots = rootsFor(context, authority);
        String path;
        try {
            path = file.getCanonicalPath();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
        }
        // The longest root that contains the file names it.
        Map.Entry<String, File> best = null;
        for (Map.Entry<String, File> root : roots.entrySet()) {
            String rootPath = root.getValue().getPath();
            if (contains(rootPath, path) && (best == null || rootPath.length() > best.getValue().getPath().length())) {
                best = root;
            }
        }
        if (best == null) {
            throw new IllegalArgumentException("Failed to find configured root that contains " + path);
        }
        String rootPath = best.getValue().getPath();
        String relative = rootPath.endsWith("/") ? path.substring(rootPath.length()) : path.substring(Math.min(path.length(), rootPath.length() + 1));
        String encoded = Uri.encode(best.getKey()) + '/' + Uri.encode(relative, "/");
        return new Uri.Builder().scheme("content").encodedAuthority(authority).encodedPath(encoded).build();
    }

    private static boolean contains(String rootPath, String path) {
        return path.equals(rootPath) || path.startsWith(rootPath.endsWith("/") ? rootPath : rootPath + "/");
    }

    private static Map<String, File> rootsFor(Context context, String authority) {
        // Keyed by the app's files dir too: under Robolectric each test gets its own app dirs in one class loader.
        String key = authority + "|" + context.getFilesDir();
        synchronized (ROOTS) {
            HashMap<String, File> roots = ROOTS.get(key);
            if (roots == null) {
                try {
                    roots = parseRoots(context, authority);
                } catch (IOException | org.xmlpull.v1.XmlPullParserException e) {
                    throw new IllegalArgumentException("Failed to parse " + META_DATA_FILE_PROVIDER_PATHS + " meta-data", e);
                }
                ROOTS.put(key, roots);
            }
            return roots;
        }
    }

    private static HashMap<String, File> parseRoots(Context context, String authority) throws IOException, org.xmlpull.v1.XmlPullParserException {
        PackageManager pm = context.getPackageManager();
        ProviderInfo info = pm.resolveContentProvider(authority, PackageManager.GET_META_DATA);
        if (info == null) {
            throw new IllegalArgumentException("Couldn't find meta-data for provider with authority " + authority);
        }
        XmlResourceParser in = info.loadXmlMetaData(pm, META_DATA_FILE_PROVIDER_PATHS);
        if (in == null) {
            throw new IllegalArgumentException("Missing " + META_DATA_FILE_PROVIDER_PATHS + " meta-data");
        }
        HashMap<String, File> roots = new HashMap<>();
        int type;
        while ((type = in.next()) != XmlPullParser.END_DOCUMENT) {
            if (type != XmlPullParser.START_TAG) {
                continue;
            }
            String tag = in.getName();
            String name = in.getAttributeValue(null, "name");
            String path = in.getAttributeValue(null, "path");
            File base = baseFor(context, tag);
            if (base != null && !TextUtils.isEmpty(name)) {
                File root = path != null ? new File(base, path) : base;
                roots.put(name, root.getCanonicalFile());
            }
        }
        in.close();
        return roots;
    }

    private static File baseFor(Context context, String tag) {
        switch (tag) {
            case "root-path":
                return new File("/");
            case "files-path":
                return context.getFilesDir();
            case "cache-path":
                return context.getCacheDir();
            case "external-path":
                return Environment.getExternalStorageDirectory();
            case "external-files-path":
                return context.getExternalFilesDir(null);
            case "external-cache-path":
                return context.getExternalCacheDir();
            case "external-media-path": {
                File[] dirs = context.getExternalMediaDirs();
                return dirs.length > 0 ? dirs[0] : null;
            }
            default:
                return null;
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        super.attachInfo(context, info);
        // Files are shared only through granted URIs, as in the library.
        if (info.exported) {
            throw new SecurityException("Provider must not be exported");
        }
        if (!info.grantUriPermissions) {
            throw new SecurityException("Provider must grant uri permissions");
        }
        this.authority = info.authority.split(";")[0];
    }

    private File fileFor(Uri uri) throws FileNotFoundException {
        List<String> segments = uri.getPathSegments();
        if (segments.isEmpty()) {
            throw new FileNotFoundException("No root in " + uri);
        }
        File root = rootsFor(getContext(), this.authority).get(segments.get(0));
        if (root == null) {
            throw new IllegalArgumentException("Unable to find configured root for " + uri);
        }
        String encodedPath = uri.getEncodedPath();
        String relative = Uri.decode(encodedPath.substring(encodedPath.indexOf('/', 1) + 1));
        File file = new File(root, relative);
        try {
            file = file.getCanonicalFile();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
        }
        if (!contains(root.getPath(), file.getPath())) {
            throw new SecurityException("Resolved path jumped beyond configured root");
        }
        return file;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file;
        try {
            file = fileFor(uri);
        } catch (FileNotFoundException e) {
            return null;
        }
        String[] columns = projection != null ? projection : new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
        String[] cols = new String[columns.length];
        Object[] values = new Object[columns.length];
        int n = 0;
        for (String column : columns) {
            if (OpenableColumns.DISPLAY_NAME.equals(column)) {
                cols[n] = column;
                values[n++] = file.getName();
            } else if (OpenableColumns.SIZE.equals(column)) {
                cols[n] = column;
                values[n++] = file.length();
            }
        }
        MatrixCursor cursor = new MatrixCursor(java.util.Arrays.copyOf(cols, n), 1);
        cursor.addRow(java.util.Arrays.copyOf(values, n));
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        String name = uri.getLastPathSegment();
        int dot = name != null ? name.lastIndexOf('.') : -1;
        if (dot >= 0) {
            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1));
            if (mime != null) {
                return mime;
            }
        }
        return "application/octet-stream";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        try {
            return fileFor(uri).delete() ? 1 : 0;
        } catch (FileNotFoundException e) {
            return 0;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileFor(uri), ParcelFileDescriptor.parseMode(mode));
    }
}
