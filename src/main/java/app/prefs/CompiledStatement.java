/*
 * Builds write statements through a builder and runs them on the DAO's database. Each statement
 * keeps its own copy of the bind arguments and its creating builder, so rebind can derive a fresh
 * instance. execute() prepares the SQL first and makes sure it always runs inside a transaction.
 */
package app.prefs;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;

public class CompiledStatement extends BaseStatement {
    private final StatementBuilder builder;

    private static final class StatementBuilder extends StatementBuilderBase {
        private StatementBuilder(AbstractDao aTableInfo, String aTarget, String[] aBindArgs) {
            super(aTableInfo, aTarget, aBindArgs);
        }

        @Override
        protected BaseStatement build() {
            return this.createStatement();
        }

        protected CompiledStatement createStatement() {
            // The cloned argument array keeps each statement's arguments apart from the builder's
            // array.
            return new CompiledStatement(this, this.tableInfo, this.sql, (String[]) this.args.clone());
        }
    }

    static CompiledStatement create(AbstractDao aTableInfo, String aSql, Object[] aBindArgs) {
        return (CompiledStatement) new StatementBuilder(aTableInfo, aSql, toStringArray(aBindArgs)).obtain();
    }

    private CompiledStatement(StatementBuilder aBuilder, AbstractDao aTableInfo, String aSql, String[] aBindArgs) {
        super(aTableInfo, aSql, aBindArgs);
        this.builder = aBuilder;
    }

    public CompiledStatement rebind() {
        return (CompiledStatement) this.builder.build(this);
    }

    public void execute() {
        this.prepare();
        Database database = this.dao.getDatabase();
        // If a transaction is already open, the statement joins it, and the outer caller decides
        // whether it commits.
        if (database.inTransaction()) {
            this.dao.getDatabase().execSQL(this.sql, this.args);
        } else {
            // Otherwise the statement gets its own transaction. It is marked successful only after
            // execSQL returns, so an exception leaves the transaction unmarked, and endTransaction
            // in the finally block rolls it back.
            database.beginTransaction();
            try {
                this.dao.getDatabase().execSQL(this.sql, this.args);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
    }
}
