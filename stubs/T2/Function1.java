// Stands in for kotlin.jvm.functions.Function1 under the short package T2.
package T2;

public interface Function1 extends kotlin.jvm.functions.Function1, F2.c_2 {
}
