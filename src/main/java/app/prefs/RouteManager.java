package app.prefs;

import com.baidu.mapapi.model.LatLng;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import prefs.PackageRecord;
import prefs.PackageRecordStore;
import top.a1024bytes.mockloc.db.dao.AppRouteInfoEntityDao;

/**
 * Removes routes: an app's route row with its data file, or a route data file that was replaced.
 * The app also reaches it through ReflectHelper and calls ˊ by that name. It also reads and
 * writes route data files: UTF-8 text, one point a line, "latitude,longitude,label".
 */
public class RouteManager {

    public static void deleteRoute(String pkgName) {
        PackageRecord record = PackageRecordStore.find(pkgName);
        if (record == null) {
            return;
        }
        AppRouteInfoEntityDao dao = DaoManager.getInstance().getAuxDao().getAppRouteInfoEntityDao();
        dao.delete(record);
        if (record.getDataPath() != null) {
            \u02ca(record.getDataPath());
        }
    }

    /**
     * Deletes a route data file.
     *
     * @return true when the file is gone
     */
    public static Boolean \u02ca(String path) {
        File file = new File(path);
        return !file.exists() || file.delete();
    }

    /**
     * @return the points of the route data file at path, with their labels; none when it cannot
     *         be read
     */
    public static List<RouteNode> readRoute(String path) {
        List<RouteNode> nodes = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.split(",", 3);
                RouteNode node = new RouteNode(new LatLng(Double.parseDouble(parts[0]), Double.parseDouble(parts[1])), nodes.size());
                node.setLabel(parts[2]);
                nodes.add(node);
            }
        } catch (IOException e) {
            ErrorLogger.log(e);
        }
        return nodes;
    }

    /**
     * Writes the points to a new route data file in dir.
     *
     * @return the file, or null when it could not be written
     */
    public static File writeRoute(File dir, List<RouteNode> nodes) {
        dir.mkdirs();
        try {
            File file = File.createTempFile("route", ".txt", dir);
            try (Writer out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
                for (RouteNode node : nodes) {
                    LatLng position = node.getPosition();
                    out.write(position.latitude + "," + position.longitude + "," + node.getLabel() + "\n");
                }
            }
            return file;
        } catch (IOException e) {
            ErrorLogger.log(e);
            return null;
        }
    }
}
