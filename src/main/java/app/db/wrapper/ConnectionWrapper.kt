/*
 * Adapts a SqliteDatabase to the SqliteConnection interface by passing statement preparation,
 * closing and transaction state to the wrapped database.
 */
package app.db.wrapper

import app.db.SqliteDatabase
import app.sqlite.SqliteConnection
import app.sqlite.SqliteStatement
import app.sqlite.throwSqlError

class ConnectionWrapper(
    val db: SqliteDatabase
) : SqliteConnection {
    override fun prepare(sql: String): SqliteStatement {
        // A closed database makes prepare throw instead of creating a statement.
        if (!db.isOpen) {
            // 21 is SQLITE_MISUSE
            throwSqlError(21, "connection is closed")
        }

        return SqliteStatements.prepare(
            db,
            sql
        )
    }

    override fun close() {
        db.close()
    }

    override val inTransaction: Boolean
        get() = db.inTransaction()
}
