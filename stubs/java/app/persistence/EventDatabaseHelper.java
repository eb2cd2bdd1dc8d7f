// Stand-in for datatransport's SchemaManager (not served): the events database's name and schema version.
package app.persistence;

import android.content.Context;

public final class EventDatabaseHelper {
    public static final int SCHEMA_VERSION = 1;

    public final int schemaVersion;
    public final Context context;
    public final String databaseName;

    public EventDatabaseHelper(int schemaVersion, Context context, String databaseName) {
        this.schemaVersion = schemaVersion;
        this.context = context;
        this.databaseName = databaseName;
    }
}
