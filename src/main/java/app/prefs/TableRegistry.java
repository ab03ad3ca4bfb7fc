package app.prefs;

import java.util.Hashtable;

import com.hp.hpl.sparta.Sparta;

public class TableRegistry {

    /**
     * Both hooks are static and shared by the whole process. A setter replaces a hook for every
     * later caller, with no synchronization. Strings are interned by Sparta's own default until
     * setTransformer replaces it.
     */
    private static StringTransformer transformer = Sparta::intern;
    private static TableFactory tableFactory = new DefaultTableFactory();

    public static void setTransformer(StringTransformer transformer2) {
        transformer = transformer2;
    }

    public static void setTableFactory(TableFactory factory) {
        tableFactory = factory;
    }

    static Table createTable() {
        return tableFactory.create();
    }

    public interface Table {
        Object get(Object key);

        Object put(Object key, Object value);

        int size();
    }

    /**
     * Hashtable rejects null, so get or put with a null key, and put with a null value, throw
     * NullPointerException.
     */
    static class DefaultTable extends Hashtable implements Table {
    }

    public interface TableFactory {
        public Table create();
    }

    public interface StringTransformer {
        public String transform(String s);
    }

    public static String transform(String s) {

        return transformer.transform(s);

    }
}
