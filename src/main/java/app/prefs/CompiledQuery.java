/*
 * Builds read queries through a builder. Each CompiledQuery gets its own copy of the bind
 * arguments and keeps the builder that made it, so rebind can derive a fresh instance. query()
 * prepares the statement and then runs it as a raw SQL query on the DAO's database.
 */
package app.prefs;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;

public class CompiledQuery extends BaseQuery {
    private final QueryBuilder builder;

    /**
     * Holds the offset and limit next to the inherited SQL and arguments, so that each query it
     * builds carries the same paging values.
     */
    private static final class QueryBuilder extends StatementBuilderBase {
        private final int limit;
        private final int offset;

        QueryBuilder(AbstractDao aTableInfo, String aTarget, String[] aBindArgs, int aOffset, int aLimit) {
            super(aTableInfo, aTarget, aBindArgs);
            this.offset = aOffset;
            this.limit = aLimit;
        }

        @Override
        protected BaseStatement build() {
            return this.createQuery();
        }

        protected CompiledQuery createQuery() {
            // Cloning the argument array stops later changes to one query's arguments from
            // reaching the builder or other queries.
            return new CompiledQuery(this, this.tableInfo, this.sql, (String[]) this.args.clone(), this.offset, this.limit);
        }
    }

    public static CompiledQuery query(AbstractDao aTableInfo, String aSql, Object[] aBindArgs) {
        // An offset and limit of -1 are passed for a query with no paging.
        return CompiledQuery.create(aTableInfo, aSql, aBindArgs, -1, -1);
    }

    static CompiledQuery create(AbstractDao aTableInfo, String aSql, Object[] aBindArgs, int aOffset, int aLimit) {
        return (CompiledQuery) new QueryBuilder(aTableInfo, aSql, toStringArray(aBindArgs), aOffset, aLimit).obtain();
    }

    private CompiledQuery(QueryBuilder aBuilder, AbstractDao aTableInfo, String aSql, String[] aBindArgs, int aOffset, int aLimit) {
        super(aTableInfo, aSql, aBindArgs, aOffset, aLimit);
        this.builder = aBuilder;
    }

    public CompiledQuery rebind() {
        // Goes back through the builder that created this query.
        return (CompiledQuery) this.builder.build(this);
    }

    public Cursor query() {
        this.prepare();
        // The returned cursor belongs to the caller, who must close it.
        return this.dao.getDatabase().rawQuery(this.sql, this.args);
    }
}
