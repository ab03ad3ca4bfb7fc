/*
 * Default TableRegistry factory; each call returns a new, empty Hashtable-backed DefaultTable.
 */
package app.prefs;

class DefaultTableFactory implements TableRegistry.TableFactory {
    @Override
    public TableRegistry.Table create() {
        return new TableRegistry.DefaultTable();
    }
}
