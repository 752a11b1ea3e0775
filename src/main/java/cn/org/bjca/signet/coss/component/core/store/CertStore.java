/*
 * Keeps per-user, per-app string values in one SQLite table whose key column names the item, such
 * as _SM2_SIGN_CERT or _USER_NAME. getInstance hands out one helper per application context.
 * getValue and saveValue read and upsert single rows, hasCert probes the four certificate keys,
 * and getUserList collects every stored user name for an app. Database failures surface as
 * SignetException with code 0x11000002 for reads and 0x11000003 for writes.
 */
package cn.org.bjca.signet.coss.component.core.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;

import cn.org.bjca.signet.coss.component.core.exception.SignetException;

/**
 * 功能详述：证书、密钥及用户信息的本地存储（SQLite 表 msspId, appId, key, value）
 */
public class CertStore extends SQLiteOpenHelper {

	private static final String DB_NAME = "signet_coss_cert.db";
	private static final String TABLE = "cert_store";
	private static final String[] CERT_SUFFIXES = {"_RSA_SIGN_CERT", "_RSA_AUTH_CERT", "_SM2_SIGN_CERT",
			"_SM2_AUTH_CERT"};
	private static CertStore instance;
	private final Context context;

	private CertStore(Context context) {
		super(context, DB_NAME, null, 1);
		this.context = context;
	}

	/**
	 * Synchronized so concurrent callers share one helper. It keeps the application context rather
	 * than the caller's, and a different application context closes the old helper and replaces
	 * it.
	 */
	public static synchronized CertStore getInstance(Context ctx) {
		Context appContext = ctx.getApplicationContext();
		if (instance == null || instance.context != appContext) {
			if (instance != null) {
				instance.close();
			}
			instance = new CertStore(appContext);
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// UNIQUE (msspId, appId, key) makes each item a single row, which saveValue's
		// replace-on-conflict relies on.
		db.execSQL("CREATE TABLE " + TABLE + " (msspId TEXT NOT NULL, appId TEXT NOT NULL, key TEXT NOT NULL, "
				+ "value TEXT, UNIQUE (msspId, appId, key))");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Opening a writable database runs onCreate on first use, so the table exists before any read.
	 */
	public void init() {
		getWritableDatabase();
	}

	public String getValue(String msspId, String appId, String key) throws SignetException {
		Cursor cursor = null;
		try {
			cursor = getReadableDatabase().query(TABLE, new String[]{"value"},
					"msspId = ? AND appId = ? AND key = ?", new String[]{msspId, appId, key}, null, null, null);
			// A missing row and a NULL value both return an empty string rather than null, so
			// callers test length instead of null.
			if (cursor.moveToFirst() && cursor.getString(0) != null) {
				return cursor.getString(0);
			}
			return "";
		} catch (RuntimeException e) {
			// Only runtime database errors are wrapped. The cursor is still closed in the finally
			// block whether the read succeeds or fails.
			throw new SignetException("0x11000002", "本地数据库读取失败:" + e.getMessage());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	public void saveValue(String msspId, String appId, String key, String value) throws SignetException {
		ContentValues values = new ContentValues();
		values.put("msspId", msspId);
		values.put("appId", appId);
		values.put("key", key);
		values.put("value", value);
		try {
			// CONFLICT_REPLACE removes the row with the same three keys and inserts the new one,
			// so saving twice keeps the last value. A return of -1 means the insert failed.
			if (getWritableDatabase().insertWithOnConflict(TABLE, null, values,
					SQLiteDatabase.CONFLICT_REPLACE) == -1) {
				throw new SignetException("0x11000003", "本地数据库写入失败");
			}
		} catch (RuntimeException e) {
			throw new SignetException("0x11000003", "本地数据库写入失败:" + e.getMessage());
		}
	}

	public boolean hasCert(String msspId, String appId) {
		try {
			for (String suffix : CERT_SUFFIXES) {
				// Returns true as soon as any of the four certificate keys holds a non-empty
				// value. A read error is printed and counted as no certificate.
				if (getValue(msspId, appId, suffix).length() > 0) {
					return true;
				}
			}
		} catch (SignetException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Maps each msspId to its user name for every row of this app keyed _USER_NAME, skipping null
	 * or empty names. It returns an empty map when none exist.
	 */
	public HashMap<String, String> getUserList(Context ctx, String appId) throws SignetException {
		HashMap<String, String> userMap = new HashMap<String, String>();
		Cursor cursor = null;
		try {
			cursor = getReadableDatabase().query(TABLE, new String[]{"msspId", "value"},
					"appId = ? AND key = ?", new String[]{appId, "_USER_NAME"}, null, null, null);
			while (cursor.moveToNext()) {
				String name = cursor.getString(1);
				if (name != null && name.length() > 0) {
					// The unique constraint allows one _USER_NAME row per msspId and app, so map
					// keys never collide within one query.
					userMap.put(cursor.getString(0), name);
				}
			}
			return userMap;
		} catch (RuntimeException e) {
			throw new SignetException("0x11000002", "本地数据库读取失败:" + e.getMessage());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}
}
