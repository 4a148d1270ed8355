/*
 * Declares no members, so subclasses implement both SupportSQLiteOpenHelper and Identified.
 */
package sqlite.helper;

import app.identity.Identified;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public abstract class SqliteOpenHelperBase implements SupportSQLiteOpenHelper, Identified {
}
