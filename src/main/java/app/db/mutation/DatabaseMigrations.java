/*
 * Holds four shared schema migrations, each pairing a version hop with a SchemaMigration step: 1
 * to 2 runs step 0, and so on up to 4 to 5 running step 3.
 */
package app.db.mutation;

public abstract class DatabaseMigrations {
    public static final SchemaMigration migration1To2;
    public static final SchemaMigration migration2To3;
    public static final SchemaMigration migration3To4;
    public static final SchemaMigration migration4To5;

    static {
        migration1To2 = new SchemaMigration(1, 2, 0);
        migration2To3 = new SchemaMigration(2, 3, 1);
        migration3To4 = new SchemaMigration(3, 4, 2);
        migration4To5 = new SchemaMigration(4, 5, 3);
    }
}
