/*
 * An abstract type joining SupportSQLiteOpenHelper and Identified that adds no members of its own.
 */
package sqlite.helper;

import app.identity.Identified;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public abstract class SqliteOpenHelperAdapter implements SupportSQLiteOpenHelper, Identified {
}
