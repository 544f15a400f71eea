/*
 * Holds a SQL string, its bind arguments and the database to run them on.
 */
package app.room;

import app.room.x_2;

import java.util.List;

public final class QueryStatement implements l1.f_2 {
    public List<Object> bindArgs;
    public x_2.d_2 database;
    public String sql;
}
