/*
 * Keeps per-package hide rules as HideAppRecord rows, reached through the HideAppEntityDao of
 * DaoManager's aux session and keyed by package name. The update methods first fetch the row with
 * findEntry and return false when none exists, while the insert and copy methods write with
 * insertOrReplace and stamp fresh creation and update times. matchesEntry reads a rule's mode and
 * target text to decide whether a keyword matches. Every method also reads and rewrites two shared
 * static counters, and some results depend on their parity. Throwables caught in the try blocks
 * are rethrown unchecked through sneakyThrow.
 */
package app.prefs;

import java.util.List;

import common.StringUtils;

import top.a1024bytes.mockloc.application.MyApp;
import top.a1024bytes.mockloc.db.dao.DaoSession;
import top.a1024bytes.mockloc.db.dao.HideAppEntityDao;

/**
 * 隐藏应用条目存储类
 * 所有方法均为静态方法
 */
public class HideAppStore {
	
	// 仅用于分支判断的计数器
	private static int evenCounter = 0;
	/**
	 * Starts at 1 while evenCounter starts at 0. Each write takes the other counter plus a
	 * constant modulo 128, so both stay in 0..127. They are static and unsynchronized, so any
	 * parity-based result depends on the history of earlier calls.
	 */
	private static int oddCounter = 1;
	
	/**
	 * Throws the given Throwable as is. T is inferred as an unchecked type, so callers can write
	 * "throw sneakyThrow(t)" without declaring checked exceptions.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T) t;
	}
	
	
	/**
	 * 加载所有条目 并以修改时间升序排序
	 */
	public static List loadAllEntries() {
		int i = evenCounter;
		// (i ^ k) + ((i & k) << 1) equals i + k, so with evenCounter 0 this gives 103.
		int next = (i ^ 0x67) + ((i & 0x67) << 1);
		oddCounter = next % 128;
		// Reads every row, oldest update time first.
		List list = DaoManager.getInstance()
				.getAuxDao()
				.getHideAppEntityDao()
				.queryBuilder()
				.orderAsc(HideAppEntityDao.Properties.updatedAt)
				.list();
		i = evenCounter;
		// ((i | k) << 1) - (i ^ k) is also i + k.
		next = ((i | 0x67) << 1) - (i ^ 0x67);
		oddCounter = next % 128;
		return list;
	}
	
	/**
	 * 统计条目总计数
	 */
	public static long countEntries() {
		try {
			int i = evenCounter;
			int next = (i & 0x13) + (i | 0x13);
			oddCounter = next % 128;
			// Counts all rows, enabled or not.
			long count = DaoManager.getInstance()
					.getAuxDao()
					.getHideAppEntityDao()
					.queryBuilder()
					.count();
			next = evenCounter + 47;
			oddCounter = next % 128;
			if (next % 2 == 0) {
				int trap = 54 / 0;
			}
			return count;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	
	/**
	 * 寻找指定条目，找不到时返回 null
	 * @param entryId
	 */
	public static HideAppRecord findEntry(String entryId) {
		int next = evenCounter + 49;
		oddCounter = next % 128;
		DaoSession session = DaoManager.getInstance().getAuxDao();
		HideAppEntityDao dao = session.getHideAppEntityDao();
		// Loads by primary key, the package name that insertEntry stores and deleteEntry deletes
		// by. The result is null when no row has that key.
		HideAppRecord record = dao.load(entryId);
		next = evenCounter + 69;
		oddCounter = next % 128;
		int i = evenCounter;
		next = ((i | 0x2d) << 1) - (i ^ 0x2d);
		oddCounter = next % 128;
		if (next % 2 == 0) {
			int trap = 55 / 0;
		}
		return record;
	}
	
	/**
	 * 直接添加隐藏条目 <b>需要校验存在性</b>
	 * @param hidePkgName
	 * @return 操作结果
	 */
	public static boolean addEntry(String hidePkgName) {
		int next = evenCounter + 107;
		oddCounter = next % 128;
		// The mode depends on parity: with evenCounter 0, next is 107, which is odd, so mode 0 is
		// stored, a mode that matchesEntry never matches.
		boolean result = insertEntry(hidePkgName, next % 2 == 0? 1: 0, null);
		next = evenCounter + 117;
		oddCounter = next % 128;
		if (next % 2 == 0) {
			int length = ((Object[]) null).length;
		}
		return result;
	}
	
	/**
	 * 插入条目 <b>需要校验存在性</b>
	 * @param hidePkgName
	 * @param mode
	 * @param activator
	 */
	public static boolean insertEntry(String hidePkgName, int mode, String activator) {
		try {
			HideAppRecord record = new HideAppRecord();
			record.setPackageName(hidePkgName);
			// oddCounter + 115. With oddCounter 103 this gives 218, and 218 % 128 is 90.
			int next = oddCounter + 116 - 1;
			evenCounter = next % 128;
			long now;
			if (next % 2 != 0) {
				record.setMode(mode);
				record.setTargets(activator);
				now = System.currentTimeMillis();
				int trap = 6 / 0;
			} else {
				record.setMode(mode);
				record.setTargets(activator);
				now = System.currentTimeMillis();
			}
			// Creation and update times come from separate clock reads, so they can differ by a
			// millisecond.
			record.setCreatedAt(now);
			record.setUpdatedAt(System.currentTimeMillis());
			// New rows start disabled and with no caller package.
			record.setEnabled(false);
			int i = evenCounter;
			next = (i & 0x7b) + (i | 0x7b);
			oddCounter = next % 128;
			DaoSession session;
			if (next % 2 != 0) {
				record.setCallerPackage(null);
				session = DaoManager.getInstance().getAuxDao();
			} else {
				record.setCallerPackage(null);
				session = DaoManager.getInstance().getAuxDao();
				((Object) null).hashCode();
			}
			// Replaces any row with the same package name, losing its enabled flag and creation
			// time, which is why callers must check existence first.
			session.getHideAppEntityDao().insertOrReplace(record);
			next = evenCounter + 76 - 1;
			oddCounter = next % 128;
			if (next % 2 == 0) {
				int trap = 19 / 0;
			}
			// Failures propagate as exceptions instead of a false result.
			return true;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	
	/**
	 * 直接更新产生的隐藏条目 <b>需要校验新条目记录是否存在</b>
	 * @param hidePkgName
	 * @param mode
	 * @param activator
	 * @param state
	 * @param callPkgName 调用者的包名
	 * @return 操作结果
	 */
	public static boolean updateEntry(String hidePkgName, int mode, String activator, boolean state, String callPkgName) {
		try {
			int i = oddCounter;
			int next = (i & 0x15) + (i | 0x15);
			evenCounter = next % 128;
			// Returns false without writing when no rule exists for the package.
			HideAppRecord entry = findEntry(hidePkgName);
			if (null == entry) {
				next = evenCounter + 44 - 1;
				oddCounter = next % 128;
				return false;
			}
			entry.setMode(mode);
			entry.setTargets(activator);
			next = evenCounter + 17;
			oddCounter = next % 128;
			if (next % 2 == 0) {
				entry.setUpdatedAt(System.currentTimeMillis());
				entry.setEnabled(state);
				int length = ((Object[]) null).length;
			} else {
				entry.setUpdatedAt(System.currentTimeMillis());
				entry.setEnabled(state);
			}
			// Unlike refreshEntry, this path also overwrites the enabled flag and caller package.
			entry.setCallerPackage(callPkgName);
			HideAppEntityDao dao = DaoManager.getInstance().getAuxDao().getHideAppEntityDao();
			next = evenCounter + 15;
			oddCounter = next % 128;
			// update writes an existing row only, matched by its key.
			dao.update(entry);
			i = evenCounter;
			next = ((i | 0x13) << 1) - (i ^ 0x13);
			oddCounter = next % 128;
			if (next % 2 == 0) {
				((Object) null).hashCode();
			}
			return true;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	
	/**
	 * 更新用户输入产生的隐藏条目 <b>需要校验新条目记录是否存在</b>
	 * @param hidePkgName
	 * @param mode
	 * @param activator
	 * @return 操作结果
	 */
	public static boolean refreshEntry(String hidePkgName, int mode, String activator) {
		try {
			int next = evenCounter + 33;
			oddCounter = next % 128;
			HideAppRecord entry = findEntry(hidePkgName);
			if (next % 2 == 0) {
				((Object) null).hashCode();
			}
			if (null == entry) {
				next = evenCounter + 124 - 1;
				oddCounter = next % 128;
				return false;
			}
			// Mode, targets and update time change, while the enabled flag and caller package keep
			// their stored values.
			entry.setMode(mode);
			entry.setTargets(activator);
			long now = System.currentTimeMillis();
			next = evenCounter + 16 - 1;
			oddCounter = next % 128;
			entry.setUpdatedAt(now);
			HideAppEntityDao dao = DaoManager.getInstance().getAuxDao().getHideAppEntityDao();
			int i = oddCounter;
			next = (i & 0x1f) + (i | 0x1f);
			evenCounter = next % 128;
			dao.update(entry);
			// next is (evenCounter + 15) % 128 + 31, whose parity equals evenCounter's, so the
			// result is true exactly when evenCounter is even here. With 0, next is 46 and the
			// result is true.
			return next % 2 == 0;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	
	/**
	 * 修改条目状态（开启/关闭）
	 * @param hidePkgName
	 * @param state
	 * @param activator
	 * @return 操作结果
	 */
	public static boolean updateEntryState(String hidePkgName, boolean state, String activator) {
		try {
			int i = oddCounter;
			int next = (i ^ 0x45) + ((i & 0x45) << 1);
			evenCounter = next % 128;
			HideAppRecord entry = findEntry(hidePkgName);
			if (next % 2 != 0) {
				int trap = 12 / 0;
			}
			if (null == entry) {
				i = oddCounter;
				next = (i ^ 0x35) + ((i & 0x35) << 1);
				evenCounter = next % 128;
				next = evenCounter + 81;
				oddCounter = next % 128;
				if (next % 2 == 0) {
					((Object) null).hashCode();
				}
				return false;
			}
			// Only the enabled flag, caller package and update time change, while mode and targets
			// stay as stored.
			entry.setEnabled(state);
			entry.setCallerPackage(activator);
			entry.setUpdatedAt(System.currentTimeMillis());
			i = evenCounter;
			next = ((i | 0xd) << 1) - (i ^ 0xd);
			oddCounter = next % 128;
			DaoManager.getInstance().getAuxDao().getHideAppEntityDao().update(entry);
			next = oddCounter + 63;
			evenCounter = next % 128;
			return true;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	
	/**
	 * 删除条目
	 * @param hidePkgName
	 * @return 操作结果
	 */
	public static boolean deleteEntry(String hidePkgName) {
		int i = evenCounter;
		int next = (i & 0x51) + (i | 0x51);
		oddCounter = next % 128;
		// true is returned without checking whether a row was removed.
		DaoManager.getInstance()
				.getAuxDao()
				.getHideAppEntityDao()
				.deleteByKey(hidePkgName);
		next = oddCounter + 14 - 1;
		evenCounter = next % 128;
		if (next % 2 != 0) {
			((Object) null).hashCode();
		}
		return true;
	}
	
	/**
	 * 判断是否检索条件匹配
	 * @param entryId
	 * @param keyword
	 */
	public static boolean matchesEntry(String entryId, String keyword) {
		try {
			int next = oddCounter + 53;
			evenCounter = next % 128;
			HideAppRecord entry = findEntry(entryId);
			// No rule means no match.
			if (null == entry) {
				int i = evenCounter;
				next = (i ^ 0xb) + ((i & 0xb) << 1);
				oddCounter = next % 128;
				return false;
			}
			// Mode 0 never matches.
			if (entry.getMode() == 0) {
				return false;
			}
			String name;
			// A null or empty target text is searched as an empty string.
			if (!StringUtils.isEmpty(entry.getTargets())) {
				name = entry.getTargets();
			} else {
				int i = oddCounter;
				next = ((i | 0x79) << 1) - (i ^ 0x79);
				evenCounter = next % 128;
				name = "";
				next = evenCounter + 105;
				oddCounter = next % 128;
			}
			// Mode 2 matches when the target text contains the keyword. With targets "com.x com.y"
			// and keyword "com.y", indexOf gives 6 and the result is true. Otherwise control falls
			// through to return false.
			if (entry.getMode() == 2) {
				int i = oddCounter;
				next = (i ^ 0x3f) + ((i & 0x3f) << 1);
				evenCounter = next % 128;
				if (next % 2 != 0) {
					int index = name.indexOf(keyword);
					int length = ((Object[]) null).length;
					if (index != -1) {
						return true;
					}
				} else if (name.indexOf(keyword) != -1) {
					return true;
				}
			}
			// A null keyword makes indexOf throw, and the throw reaches the caller through
			// sneakyThrow.
			if (entry.getMode() == 1) {
				// 不包含关键字时视为匹配
				return name.indexOf(keyword) == -1;
			}
			return false;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	
	/**
	 * 创建并复制条目并用新的id进行存储
	 * @see #insertEntry
	 * @param copyId
	 * @param newId
	 */
	public static HideAppRecord copyEntryWithKey(String copyId, String newId) {
		// The source row must exist. Without one, source is null and the first getter throws, with
		// no try block here to catch it.
		HideAppRecord source = findEntry(copyId);
		HideAppRecord record = new HideAppRecord();
		int i = evenCounter;
		int next = (i & 0x1f) + (i | 0x1f);
		oddCounter = next % 128;
		record.setPackageName(newId);
		// Mode, targets, enabled flag and caller package are copied, while both timestamps are
		// fresh.
		record.setMode(source.getMode());
		i = evenCounter;
		next = (i ^ 7) + ((i & 7) << 1);
		oddCounter = next % 128;
		record.setTargets(source.getTargets());
		boolean enabled = source.isEnabled();
		next = oddCounter + 82 - 1;
		evenCounter = next % 128;
		long now;
		if (next % 2 == 0) {
			record.setEnabled(enabled);
			record.setCallerPackage(source.getCallerPackage());
			now = System.currentTimeMillis();
		} else {
			record.setEnabled(enabled);
			record.setCallerPackage(source.getCallerPackage());
			now = System.currentTimeMillis();
			((Object) null).hashCode();
		}
		record.setCreatedAt(now);
		record.setUpdatedAt(System.currentTimeMillis());
		DaoManager manager = DaoManager.getInstance();
		i = evenCounter;
		next = (i ^ 0x45) + ((i & 0x45) << 1);
		oddCounter = next % 128;
		HideAppEntityDao dao = manager.getAuxDao().getHideAppEntityDao();
		if (next % 2 == 0) {
			// Overwrites any existing row stored under newId.
			dao.insertOrReplace(record);
			int length = ((Object[]) null).length;
		} else {
			dao.insertOrReplace(record);
		}
		next = evenCounter + 9;
		oddCounter = next % 128;
		return record;
	}

	/**
	 * The app reaches the methods below through ReflectHelper. The app lists put a package first
	 * when this store holds a rule for it.
	 */
	public static Boolean \u02ce(String pkgName) {
		// True for any stored rule, whether enabled or not. The result is boxed as Boolean.
		return findEntry(pkgName) != null;
	}

	/**
	 * True while a rule for this app's own package is on, i.e. the app hides itself: the settings
	 * screen then hides its contact, about, points, exit and store rows.
	 */
	public static Boolean \u02cb() {
		// Needs MyApp.instance to be set before the call.
		HideAppRecord own = findEntry(MyApp.instance.getPackageName());
		return own != null && own.isEnabled();
	}

	/**
	 * The same answer for the root check: while the app hides itself, a missing root is told by a
	 * toast instead of the dialog with its download link.
	 */
	public static Boolean \u02bd() {
		// Delegates, so both answers always agree.
		return \u02cb();
	}
}
