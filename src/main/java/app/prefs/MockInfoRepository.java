/*
 * Static helpers read and write TransferRecord rows through the DAO taken from DaoManager's aux
 * DAO, fetched afresh on each call. Lookups go by primary key or by the pkgName column. The
 * update, enable, disable and remove methods first find the row by pkgName through findByKey,
 * return false when none matches, and return true after the write. Creating records and deleting
 * by id return true without checking the outcome.
 */
package app.prefs;

import java.util.List;

import top.a1024bytes.mockloc.db.dao.AppMockInfoEntityDao;

public class MockInfoRepository {
	public static long count() {
		AppMockInfoEntityDao appMockInfoDao = DaoManager.getInstance().getAuxDao().getAppMockInfoEntityDao();
		
		// Counts only rows whose data column is not null, so the result can be smaller than the
		// size of loadAll's list.
		return appMockInfoDao.queryBuilder().where(AppMockInfoEntityDao.Properties.dataColumn.isNotNull()).count();
	}
	
	public static List loadAll() {
		AppMockInfoEntityDao appMockInfoDao = DaoManager.getInstance().getAuxDao().getAppMockInfoEntityDao();
		
		return appMockInfoDao.queryBuilder().list();
	}
	
	public static TransferRecord findByKey(String pkgName) {
		AppMockInfoEntityDao appMockInfoDao = DaoManager.getInstance().getAuxDao().getAppMockInfoEntityDao();
		
		// Callers treat a null result as meaning that no record exists for this pkgName.
		return appMockInfoDao.queryBuilder().where(AppMockInfoEntityDao.Properties.pkgNameColumn.eq(pkgName)).unique();
	}
	
	public static TransferRecord loadById(Long id) {
		AppMockInfoEntityDao appMockInfoDao = DaoManager.getInstance().getAuxDao().getAppMockInfoEntityDao();
		
		return appMockInfoDao.load(id);
	}
	
	public static boolean add(String label) {
		TransferRecord mockInfo = new TransferRecord();
		mockInfo.setTitle(label);
		
		// Start time and duration both receive the current millisecond clock reading, taken in two
		// separate calls.
		mockInfo.setStartTime(System.currentTimeMillis());
		mockInfo.setDuration(System.currentTimeMillis());
		
		// New records start disabled.
		mockInfo.setEnabled(false);
		DaoManager.getInstance().getAuxDao().getAppMockInfoEntityDao().save(mockInfo);
		
		return true;
	}
	
	@Deprecated
	public static boolean addRecord(String label, String note, String author, String path, long lastUseTime) {
		TransferRecord mockInfo = new TransferRecord();
		mockInfo.setTitle(label);
		
		mockInfo.setAuthor(author);
		mockInfo.setNote(note);
		mockInfo.setPath(path);
		
		mockInfo.setEndTime(lastUseTime);
		mockInfo.setStartTime(System.currentTimeMillis());
		mockInfo.setDuration(System.currentTimeMillis());
		DaoManager.getInstance().getAuxDao().getAppMockInfoEntityDao().save(mockInfo);
		
		return true;
	}
	
	@Deprecated
	public static boolean updateRecord(String label, String note, String author, String path) {
		// The label argument is matched against the pkgName column here.
		TransferRecord mockInfo = findByKey(label);
		
		if (null == mockInfo) {
			return false;
		}
		
		mockInfo.setAuthor(author);
		mockInfo.setNote(note);
		mockInfo.setPath(path);
		mockInfo.setDuration(System.currentTimeMillis());
		DaoManager.getInstance().getAuxDao().getAppMockInfoEntityDao().update(mockInfo);
		
		return true;
	}
	
	/**
	 * 更新记录的详细信息
	 */
	public static boolean updateDetails(String pkgName, String note, String author, String path, String url, String alias, long lastUseTime, String extra) {
		TransferRecord mockInfo = findByKey(pkgName);
		
		if (null == mockInfo) {
			return false;
		}
		
		mockInfo.setAuthor(author);
		mockInfo.setNote(note);
		mockInfo.setUrl(url);
		mockInfo.setPath(path);
		// lastUseTime goes into the end time, alias into the label field and extra into the token
		// field, while duration is reset to the current time.
		mockInfo.setEndTime(lastUseTime);
		mockInfo.setLabel(alias);
		mockInfo.setDuration(System.currentTimeMillis());
		mockInfo.setToken(extra);
		DaoManager.getInstance().getAuxDao().getAppMockInfoEntityDao().update(mockInfo);
		
		return true;
	}
	
	public static boolean deleteById(Long id) {
		AppMockInfoEntityDao appMockInfoDao = DaoManager.getInstance().getAuxDao().getAppMockInfoEntityDao();
		
		// Returns true whether or not a row with this id existed.
		appMockInfoDao.deleteByKey(id);
		return true;
	}
	
	//设置启用
	
	public static boolean enable(String pkgName) {
		return setFlag(pkgName, true);
	}
	
	//设置禁用
	
	public static boolean disable(String pkgName) {
		return setFlag(pkgName, false);
	}
	
	/**
	 * Shared by enable and disable: it looks up the row by pkgName, changes only the enabled flag
	 * and writes the row back.
	 */
	private static boolean setFlag(String pkgName, boolean enabled) {
		TransferRecord mockInfo = findByKey(pkgName);
		
		if (null == mockInfo) {
			return false;
		}
		
		mockInfo.setEnabled(enabled);
		AppMockInfoEntityDao appMockInfoDao = DaoManager.getInstance().getAuxDao().getAppMockInfoEntityDao();
		appMockInfoDao.update(mockInfo);
		
		return true;
	}
	
	//删除记录
	
	public static boolean remove(String pkgName) {
		TransferRecord mockInfo = findByKey(pkgName);
		
		if (null == mockInfo) {
			return false;
		}
		
		AppMockInfoEntityDao appMockInfoDao = DaoManager.getInstance().getAuxDao().getAppMockInfoEntityDao();
		// Deletes the entity found above, so an unknown pkgName returns false rather than
		// reporting success.
		appMockInfoDao.delete(mockInfo);
		
		return true;
	}
}
