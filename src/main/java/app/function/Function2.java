/*
 * Generic callback taking two arguments and returning a result of type R.
 */
package app.function;

public interface Function2<P1, P2, R> {

	R invoke(P1 p1, P2 p2);

}
