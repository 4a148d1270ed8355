// Stands in for WorkManager's WorkSpec under its short name: a = the work's id, t = its generation.
package l2;

public class o_2 {
    public String a;
    public int t;
}
