// Stands in for kotlin.jvm.functions.Function0 under the short package T2.
package T2;

public interface Function0 extends kotlin.jvm.functions.Function0, F2.c_2 {
}
