/*
 * Gathers device, network, package and storage facts as static helpers, turning Android system
 * services, sysfs files and a network lookup into strings, ints, booleans or JSON. The only shared
 * state is the hex digit table behind toHexString, which both MD5 helpers use to render digests.
 * Several helpers read package data through MyApp.instance, so that instance must exist before
 * they are called. getPublicIp falls back first to getWifiIpAddress, which formats through
 * formatIpAddress, and then to getLocalIpAddress. getCellInfo reads the SIM MCC through getMcc and
 * packs every cell through buildCellObject. Many failures are logged through ErrorLogger and
 * become null, empty or -1 results rather than exceptions.
 */
package util;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.ErrorLogger;
import app.prefs.FileUtils;

import top.a1024bytes.mockloc.application.MyApp;

public class DeviceInfoHelper {

    /**
     * Lookup table indexed by a 4-bit value (0 to 15) to give one lowercase hex character.
     */
    static char[] hexDigits = "0123456789abcdef".toCharArray();

    /**
     * Encodes each byte as two lowercase hex characters, high nibble first, so the output is
     * always twice the input length. For example, byte -1 masks to 255, and 255 >>> 4 = 15 and 255
     * & 0xF = 15 give "ff", while 0x0A gives "0a".
     */
    public static String toHexString(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for(int i=0; i<bytes.length; i++) {
            // Masking with 0xFF removes sign extension; without it a negative byte would shift to
            // a negative index.
            int byt = bytes[i] & 0xFF;
            chars[i * 2] = hexDigits[byt >>> 4];
            chars[i * 2 + 1] = hexDigits[byt & 0xF];
        }
        return new String(chars);
    }

	/**
	 * True only when Wi-Fi is enabled and the current connection reports a nonzero IPv4 address; a
	 * null context gives false.
	 */
	public static boolean isWifiConnected(Context context) {
		if (context == null)
			return false;

		WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo ni = null;

		// A failure here leaves ni null and ip at 0, so the method returns false even if Wi-Fi is
		// on.
		try {
			ni = wm.getConnectionInfo();
		} catch (Exception e) {
			ErrorLogger.log(e);

		}

		int ip = 0;
		if (null != ni)
			ip = ni.getIpAddress();

		boolean enable = false;

		try {
			enable = wm.isWifiEnabled();
		} catch (Exception e) {
			ErrorLogger.log(e);
		}

		// An enabled radio that is not associated reports IP 0, so both conditions are needed to
		// mean connected.
		if (enable && ip != 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Reports whether the active network is connected; no active network, a null context or an
	 * exception while querying all give false.
	 */
	public static boolean isNetworkConnected(Context context) {
		if (context == null)
			return false;

		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = null;
		try {
			activeNetwork = cm.getActiveNetworkInfo();
		} catch (Exception e) {
			ErrorLogger.log(e);
		}

		return (activeNetwork != null && activeNetwork.isConnected());
	}

	/**
	 * Treats any resolvable package name as installed; the lookup throws NameNotFoundException for
	 * unknown names, which becomes false.
	 */
	public static boolean isPackageInstalled(Context context, String appName) {
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(appName, 0);
			return null != packageInfo;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

    /**
     * Returns the 32-character lowercase hex MD5 of data, or null if the MD5 algorithm is
     * unavailable.
     */
    public static String md5Hex(byte[] data) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(data);
            return toHexString(digest);
        } catch (NoSuchAlgorithmException e) {
        }

        return null;
    }

    /**
     * Takes the first signing signature of this app, Base64-encodes its bytes without line breaks,
     * and hashes that ASCII text with MD5. The result therefore differs from an MD5 of the raw
     * signature bytes. Each of the three stages logs and returns null on failure, as does a
     * package with no signatures.
     */
    public static String getSignatureMd5(Context ctx) {
        PackageInfo info;
        try {
            info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager.GET_SIGNATURES | PackageManager.GET_META_DATA);
        } catch (Exception e) {
			ErrorLogger.log(e);
            return null;
        }

        byte[] sign;
        try {
            Signature[] signatures = info.signatures;
            if (null == signatures || signatures.length == 0)
                return null;

            sign = Base64.encode(signatures[0].toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
			ErrorLogger.log(e);
            return null;
        }

        try {
            return toHexString(MessageDigest.getInstance("MD5").digest(sign));
        } catch (Exception e) {
			ErrorLogger.log(e);
            return null;
        }
    }

    /**
     * Builds "language-country" from the current configuration, for example "en-US"; a locale with
     * no country gives "en-", and a missing context, resources, configuration or locale gives
     * null.
     */
    public static String getLocale(Context context) {
        String locale = null;
        Resources resources = null;
        Configuration configuration = null;
        if (null != context)
            resources = context.getResources();
        if (null != resources)
            configuration = resources.getConfiguration();
        if (null != configuration && null != configuration.locale) {
            locale = configuration.locale.getLanguage() + "-" + configuration.locale.getCountry();
        }
        return locale;
    }

	/**
	 * Returns 1 as soon as a file named su exists in any of the listed directories, checked in
	 * array order, and 0 when none does.
	 */
	public static int checkSuBinary() {
		String[] pathArray = new String[]{"/bin/", "/sbin/", "/system/bin/", "/system/xbin/", "/system/sbin/", "/vendor/bin/", "/su/bin/"};
		for (String path: pathArray) {
			File fileSU = new File(path + "su");
			if (fileSU.exists())
				return 1;
		}
		return 0;
	}

	/**
	 * Returns this app's versionCode, or -1 when the package lookup fails.
	 */
	public static int getVersionCode() {
		PackageInfo packageInfo;
		try {
			packageInfo = MyApp.instance.getPackageManager().getPackageInfo(MyApp.instance.getPackageName(), PackageManager.GET_ACTIVITIES);
		} catch (Exception e) {
			ErrorLogger.log(e);
			return -1;
		}

		try {
			return packageInfo.versionCode;
		} catch (Exception e) {
			ErrorLogger.log(e);
		}

		return -1;
	}

	/**
	 * Returns this app's versionName, or an empty string when the lookup fails.
	 */
	public static String getVersionName() {

		String nameString = "";
		PackageInfo packageInfo;
		try {
			packageInfo = MyApp.instance.getPackageManager().getPackageInfo(MyApp.instance.getPackageName(), 0);
		} catch (Exception e) {
			ErrorLogger.log(e);
			return nameString;
		}

		try {
			nameString = packageInfo.versionName;
		} catch (Exception e) {
			ErrorLogger.log(e);
			return "";
		}

		return nameString;
	}

    /**
     * The SIM operator string holds MCC then MNC; the first three characters are the MCC, e.g.
     * "310260" gives "310". Strings shorter than three characters give null.
     */
    public static String getMcc(Context context) {
        if (context == null) {
            return null;
        }

        TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String simOperator = mTelephonyManager.getSimOperator();
        if ((null != simOperator) && (simOperator.length() >= 3)) {
            return simOperator.substring(0, 3);
        }

        return null;
    }

    /**
     * Takes only characters 3 and 4 of the SIM operator string, so "310260" gives "26" and any
     * sixth digit is dropped; strings shorter than five characters give null.
     */
    public static String getMnc(Context context) {
        if (context == null) {
            return null;
        }

        TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String simOperator = mTelephonyManager.getSimOperator();
        if ((null != simOperator) && (simOperator.length() >= 5)) {
            return simOperator.substring(3, 5);
        }

        return null;
    }

    /**
     * convert from int ip to string ip
     *
     * @param i IP (int)
     * @return ip(string)
     */
    private static String formatIpAddress(int i) {

        StringBuilder sb = new StringBuilder();
        sb.append((i & 0xFF));
        sb.append(".");
        sb.append(((i >> 8) & 0xFF));
        sb.append(".");
        sb.append(((i >> 16) & 0xFF));
        sb.append(".");
        sb.append(((i >> 24) & 0xFF));

        return sb.toString();
    }

    /**
     * get Wifi info
     *
     * @param context Context
     * @return WifiInfo
     */
    public static WifiInfo getWifiInfo(Context context) {
        // Returns null while Wi-Fi is disabled; otherwise returns the connection info even when no
        // network is joined.
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // check wifi enabled
        if (!wm.isWifiEnabled()) {
            return null;
        }
        return wm.getConnectionInfo();
    }

    /**
     * get Wifi ip address
     *
     * @param context Context
     * @return ip address string
     */
    public static String getWifiIpAddress(Context context) {
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (!wm.isWifiEnabled()) {
            return null;
        }
        return formatIpAddress(wm.getConnectionInfo().getIpAddress());
    }

    /**
     * get bluetooth address
     *
     * @param context
     * @return bluetooth address string
     */
    public static String getBluetoothAddress(Context context) {
        // The context argument is unused; the default adapter is queried directly.
        return BluetoothAdapter.getDefaultAdapter().getAddress();
    }

    /**
     * get hardware mac address
     *
     * @param context
     * @return
     */
    public static String getMacAddress(Context context) {
        // Returns whatever MAC string the current Wi-Fi connection info reports, or null when
        // there is no info object.
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wm.getConnectionInfo();
        if (info == null){
            return null;
        }

        return info.getMacAddress();
    }

    /**
     * get android ID Number
     *
     * @param context
     * @return
     */
    public static String getAndroidId(Context context) {
        // Reads the ANDROID_ID value from secure settings through the context's content resolver.
        String androidId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return androidId;
    }

    /**
     * @return the local IP address
     */
    public static String getLocalIpAddress() {
        // Walks interfaces and their addresses in enumeration order and returns the first
        // non-loopback one, which may be IPv4 or IPv6; null when none exists or enumeration fails.
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException e) {
			ErrorLogger.log(e);
        }

        return null;
    }

    /**
     * get Public ip address
     *
     * @return address string
     */
    public static String getPublicIp(Context mContext) {
        // Fetches JSON from a public IP lookup service and returns its "ip" field. Any exception,
        // including a network call made on the main thread, is logged and the method falls back to
        // the Wi-Fi address and then to the first local non-loopback address.
        try {
            URL infoUrl = new URL("http://ipinfo.io/json");
            InputStream inStream = infoUrl.openConnection().getInputStream();
            // Lines are concatenated without separators, which is enough for parsing the JSON
            // body.
            BufferedReader reader = new BufferedReader(new InputStreamReader(inStream, "UTF-8"));
            StringBuffer strber = new StringBuffer();
            String line = null;
            while ((line = reader.readLine()) != null) {
                strber.append(line);
            }
            reader.close();
            JSONObject jsObject = new JSONObject(strber.toString());
            String ip = jsObject.getString("ip");
            if (null != ip) {
                return ip;
            }
        } catch (Exception e) {
			ErrorLogger.log(e);
        }

        // Reached only when the lookup failed; getWifiIpAddress gives null while Wi-Fi is off,
        // which moves on to the interface scan.
        String ip = getWifiIpAddress(mContext);
        if (null != ip)
            return ip;

        return getLocalIpAddress();
    }

    /**
     * get IMEI/device id
     *
     * @param mContext
     * @return
     */
    public static String getImei(Context mContext) {

        // Returns the telephony device identifier, or null for a null context.
        if (mContext == null) {
            return null;
        }

        TelephonyManager mTelephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        return mTelephonyManager.getDeviceId();
    }

    /**
     * Returns null unless external storage is mounted. When mounted, the literal "/sdcard" path is
     * preferred if it exists, otherwise the absolute external storage directory is used.
     */
    public static String getExternalStoragePath()
    {
        String sdPath = null;

        // first check availability of external storage
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file = Environment.getExternalStorageDirectory();
            File sdCardFile = new File("/sdcard");
            if (sdCardFile.exists()) // if "/sdcard" exists, use it
                sdPath = "/sdcard";
            else // if not, use the external storage directory
                sdPath = file.getAbsolutePath();
        }

        return sdPath;
    }

    public static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Returns an empty string when storage is not mounted; otherwise places fileName under a
     * ".config" folder inside the "txrwx" folder on external storage.
     */
    public static String getConfigFilePath(String fileName) {
        if (! isExternalStorageMounted())
            return "";
        return getExternalStoragePath() + "/txrwx/" + ".config/" +  fileName;
    }

    /**
     * fileName is appended straight after "/.tsys" with no separator, so the caller's string
     * decides the final path shape; unmounted storage gives an empty string.
     */
    public static String getTsysFilePath(String fileName) {
        if (! isExternalStorageMounted())
            return "";
        return getExternalStoragePath() + "/.tsys" + fileName;
    }

    /**
     * Looks up key in this app's manifest meta-data and returns the value's toString form; an
     * empty key, no package manager, no meta-data, an absent key or a failed lookup all give def.
     */
    public static String getManifestMetaData(String key, String def) {
        if (TextUtils.isEmpty(key)) {
            return def;
        }

        PackageManager pm = MyApp.instance.getPackageManager();
        if (pm == null) {
            return def;
        }

        try {
            ApplicationInfo appInfo = pm.getApplicationInfo(MyApp.instance.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (appInfo != null && appInfo.metaData != null) {
                if (appInfo.metaData.containsKey(key)) {
                    Object value = appInfo.metaData.get(key);
                    return value.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
			ErrorLogger.log(nameNotFoundException);
        }
        return def;
    }

    /**
     * Same lookup as getManifestMetaData but reads an int; a key present with a non-int value also
     * yields def, since Bundle.getInt falls back to its default.
     */
    public static int getManifestMetaDataInt(String key, int def) {
        if (TextUtils.isEmpty(key)) {
            return def;
        }

        PackageManager pm = MyApp.instance.getPackageManager();
        if (pm == null) {
            return def;
        }

        try {
            ApplicationInfo appInfo = pm.getApplicationInfo(MyApp.instance.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (appInfo != null && appInfo.metaData != null) {
                if (appInfo.metaData.containsKey(key)) {
                    return appInfo.metaData.getInt(key, def);
                }
            }
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
			ErrorLogger.log(nameNotFoundException);
        }
        return def;
    }

    /**
     * Converts the last Wi-Fi scan into a JSON array of objects with ssid, bssid, capb, level and
     * freq; a missing WifiManager or scan list gives an empty array.
     */
    public static JSONArray getWifiScanResults(Context context) {
        JSONArray res = new JSONArray();
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wm == null) {
            return res;
        }

        List<ScanResult> scanResults = wm.getScanResults();
        if (scanResults == null) {
            return res;
        }

        for (ScanResult s : scanResults) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("ssid", s.SSID);
                // Colons are removed from the BSSID, so "aa:bb:cc:dd:ee:ff" is stored as
                // "aabbccddeeff".
                String readableString = s.BSSID.replaceAll(":", "");
                obj.put("bssid", readableString);
                obj.put("capb", s.capabilities);
                obj.put("level", s.level);
                obj.put("freq", s.frequency);
            } catch (JSONException e) {
                // A JSONException is rethrown unchecked, so one bad entry aborts the whole result
                // instead of being skipped.
                throw new RuntimeException(e);
            }
            res.put(obj);
        }

        return res;
    }

    /**
     * Builds a JSON array of cells: first one entry from the legacy cell location, then one per
     * cell from getAllCellInfo, so the serving cell can appear twice. Below API 17 it returns null
     * instead of an array.
     */
    public static JSONArray getCellInfo(Context context) {
        JSONArray res = new JSONArray();

        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)) {
            return null;
        }

        // Used only for CDMA entries, which carry no MCC of their own; stays 460 when the SIM
        // operator is missing or not numeric.
        int mcc = 460;
        try {
            mcc = Integer.parseInt(getMcc(context));
        } catch (Exception e) {
        }

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        try {
            CellLocation cl = tm.getCellLocation();
            if (cl instanceof GsmCellLocation) {
                GsmCellLocation gsmCellLocation = (GsmCellLocation) cl;
                // The legacy GSM location has no MNC or PCI here, so it is stored with mnc 0 and
                // pci -1.
                JSONObject obj = buildCellObject("gsm", mcc, 0, gsmCellLocation.getLac(), gsmCellLocation.getCid(), -1);
                res.put(obj);
            } else if (cl instanceof CdmaCellLocation) {
                CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) cl;
                // CDMA identifiers are mapped into the shared fields: system ID as mnc, network ID
                // as lac and base station ID as cid.
                JSONObject obj = buildCellObject("cdma", mcc, cdmaCellLocation.getSystemId(), cdmaCellLocation.getNetworkId(), cdmaCellLocation.getBaseStationId(), -1);
                res.put(obj);
            }
        } catch (Exception e) {
        }

        List<CellInfo> cellInfoList = null;
        try {
            cellInfoList = tm.getAllCellInfo();
        } catch (SecurityException e) {
        }

        // A denied permission or an unsupported device leaves the list null, and only the legacy
        // entry, if any, is returned.
        if (cellInfoList == null) {
            return res;
        }

        for (CellInfo ci : cellInfoList) {

            if (ci instanceof CellInfoGsm) {
                CellIdentityGsm identityGsm = ((CellInfoGsm) ci).getCellIdentity();
                // Integer.MAX_VALUE is the platform's unknown value, typical for neighbouring
                // cells, so such entries are skipped.
                if (identityGsm.getMcc() == Integer.MAX_VALUE) {
                    continue;
                }

                JSONObject obj = buildCellObject("gsm", identityGsm.getMcc(), identityGsm.getMnc(), identityGsm.getLac(), identityGsm.getCid(), -1);
                res.put(obj);

            } else if (ci instanceof CellInfoCdma) {
                CellIdentityCdma identityCdma = ((CellInfoCdma) ci).getCellIdentity();
                JSONObject obj = buildCellObject("cdma", mcc, identityCdma.getSystemId(), identityCdma.getNetworkId(), identityCdma.getBasestationId(), -1);
                res.put(obj);

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (ci instanceof CellInfoWcdma) {
                    CellInfoWcdma ciWcdma = (CellInfoWcdma) ci;
                    CellIdentityWcdma identityWcdma = ciWcdma.getCellIdentity();
                    if (identityWcdma.getMcc() == Integer.MAX_VALUE) {
                        continue;
                    }
                    JSONObject obj = buildCellObject("wcdma", identityWcdma.getMcc(), identityWcdma.getMnc(), identityWcdma.getLac(), identityWcdma.getCid(), identityWcdma.getPsc());
                    res.put(obj);

                } else if (ci instanceof CellInfoLte) {
                    CellIdentityLte identityLte = ((CellInfoLte) ci).getCellIdentity();
                    if (identityLte.getMcc() == Integer.MAX_VALUE) {
                        continue;
                    }
                    // LTE's tracking area code fills the lac field and its cell identity fills
                    // cid, with the physical cell ID as pci.
                    JSONObject obj = buildCellObject("lte", identityLte.getMcc(), identityLte.getMnc(), identityLte.getTac(), identityLte.getCi(), identityLte.getPci());
                    res.put(obj);
                }
            }
        }

        return res;
    }

    /**
     * Packs one cell into a JSON object with keys type, mcc, mnc, lac, cid and pci; callers pass
     * -1 for pci when the technology has none.
     */
    private static JSONObject buildCellObject(String type, int mcc, int mnc, int lac, int cid, int pci) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("type", type);
            obj.put("mcc", mcc);
            obj.put("mnc", mnc);
            obj.put("lac", lac);
            obj.put("cid", cid);
            obj.put("pci", pci);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return obj;
    }

    /**
     * Tries three sysfs identity files in a fixed order and returns the first existing one decoded
     * as UTF-8 text, or null when none exist.
     */
    public static String getSdCardCid() {
		if (new File("/sys/class/block/mmcblk0/device/cid").exists()) {
			byte[] content = FileUtils.readFileBytes("/sys/class/block/mmcblk0/device/cid");
			return new String(content, StandardCharsets.UTF_8);
		}

		if (new File("/sys/class/mmc_host/mmc0/mmc0:0001/cid").exists()) {
			byte[] content = FileUtils.readFileBytes("/sys/class/mmc_host/mmc0/mmc0:0001/cid");
			return new String(content, StandardCharsets.UTF_8);
		}

		if (new File("/sys/class/scsi_host/host0/unique_number").exists()) {
			byte[] content = FileUtils.readFileBytes("/sys/class/scsi_host/host0/unique_number");
			return new String(content, StandardCharsets.UTF_8);
		}
		return null;
	}
}
